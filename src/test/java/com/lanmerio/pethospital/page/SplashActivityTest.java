/*
 * Tests of what the splash screen does at start. On first start it shows the terms dialog. Three
 * seconds after it has decided, it opens LoginActivity when there is no usable saved user, or
 * MainActivity after a saved user has logged in again with the kept password. The
 * PRIVACY_DIALOG_TIP preference records agreement. savedUser prepares a registered customer, saved
 * the way a password login saves one.
 */
package com.lanmerio.pethospital.page;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The application context, so preferences and the saved user are read apart from any one
     * activity.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    /** The screen the splash opens 3 s after it has decided, or null. */
    private static String after3s(SplashActivity splash) {
        // Moving the main looper on by 3 s runs the delayed start, and null means nothing was
        // started in that time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstStartAsksForTheTerms() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(StandIn.dialogText().contains("隐私政策"));
        // Until the terms are agreed, the splash starts nothing, even after 3 s.
        assertNull(after3s(splash));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pt_confirm).performClick();
        // Confirming stores the key's own name as its value, the same value the other tests put in
        // to skip the dialog.
        assertEquals("PRIVACY_DIALOG_TIP", LocalSpDataManager.getManager(app).getStringData("PRIVACY_DIALOG_TIP"));
        assertEquals(LoginActivity.class.getName(), after3s(splash));

        // Clearing the value makes the next splash ask again; cancelling then finishes it and
        // starts nothing.
        LocalSpDataManager.getManager(app).getSp().put("PRIVACY_DIALOG_TIP", "");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pt_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(after3s(splash));
    }

    @Test
    public void agreedWithNoSavedUserGoesToLogin() {
        LocalSpDataManager.getManager(app).getSp().put("PRIVACY_DIALOG_TIP", "PRIVACY_DIALOG_TIP");
        // Saving null clears any user left behind by another test.
        UserInfoManager.getInstance().saveUserInfo(app, null);
        assertEquals(LoginActivity.class.getName(), after3s(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    /** Terms agreed and a user saved as the password login saves it (the password kept in plain). */
    private String savedUser(boolean passwordSet) throws Exception {
        LocalSpDataManager.getManager(app).getSp().put("PRIVACY_DIALOG_TIP", "PRIVACY_DIALOG_TIP");
        String phone = StandIn.newPhone();
        JSONObject result = StandIn.register(phone);
        // Without this step the account has no password, so re-login with the kept password is
        // refused, which refusedLoginClearsTheUserThenLogin relies on.
        if (passwordSet) {
            // The server side gets the password in the form StandIn.sentPassword gives, while the
            // saved user below keeps it in plain text as OPassword.
            StandIn.call("/api/v1/Customer/SetCustomerPassWord", "LoginToken", result.getString("LoginToken"),
                    "Mobile", phone, "NewPassWord", StandIn.sentPassword("abc123"));
        }
        // Wrapping the register result under "result" lets it parse into the same LoginInfoBean
        // shape that getResult reads.
        LoginInfoBean user = GsonUtil.GsonToBean(new JSONObject().put("result", result).toString(), LoginInfoBean.class);
        user.getResult().getCustomerInfo().setOPassword("abc123");
        UserInfoManager.getInstance().saveUserInfo(app, user);
        // The old token is returned so the caller can see the splash replace it with a fresh
        // login.
        return result.getString("LoginToken");
    }

    @Test
    public void savedUserIsLoggedInAgainThenMain() throws Exception {
        String oldToken = savedUser(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A changed token shows that the splash logged in again, and the plain password must
        // survive that new save.
        StandIn.waitUntil(() -> !oldToken.equals(UserInfoManager.getInstance().getUserInfo(app).getResult().getLoginToken()));
        assertEquals("abc123", UserInfoManager.getInstance().getUserInfo(app).getResult().getCustomerInfo().getOPassword());
        assertEquals(MainActivity.class.getName(), after3s(splash));
    }

    @Test
    public void refusedLoginClearsTheUserThenLogin() throws Exception {
        savedUser(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The refusal appears in a dialog. By then the saved user is removed, so the splash falls
        // back to LoginActivity.
        StandIn.waitUntil(() -> StandIn.dialogText().contains("尚未设置密码"));
        assertNull(UserInfoManager.getInstance().getUserInfo(app));
        assertEquals(LoginActivity.class.getName(), after3s(splash));
    }
}
