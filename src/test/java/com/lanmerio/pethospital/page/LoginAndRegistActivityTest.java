/*
 * Exercises the combined login and register screen. Logging in through its login fragment reaches
 * MainActivity and keeps the user. The register tab checks the agreement, opens the agreement
 * screen and survives a full teardown. The login fragment is shown first, while the register
 * fragment appears only once its tab is selected and the main looper has run the switch. The
 * account is set up on the backend before the screen is built.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.tabs.TabLayout;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.utils.DES3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginAndRegistActivityTest {

    @Test
    public void loginTabLogsIn() throws Exception {
        String phone = StandIn.newPhone();
        String token = StandIn.register(phone).getString("LoginToken");
        // The password is stored DES3-encrypted, as the login fragment is expected to send it.
        StandIn.call("/api/v1/Customer/SetCustomerPassWord", "LoginToken", token, "Mobile", phone,
                "NewPassWord", new DES3("YOUR_KEY").encrypt("abc123"));
        LoginAndRegistActivity activity = Robolectric.buildActivity(LoginAndRegistActivity.class).setup().get();
        View login = activity.loginFragment.getView();
        // The login fragment is visible without any tab being selected.
        assertEquals(View.VISIBLE, login.getVisibility());
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password_et)).setText("abc123");
        ((RadioButton) ((RadioGroup) login.findViewById(R.id.login_xieyi_rg)).getChildAt(0)).setChecked(true);
        login.findViewById(R.id.login_loginbtn_rl).performClick();
        // Waits for the asynchronous login answer to start a screen.
        StandIn.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, UserInfoManager.getInstance().getUserInfo(activity).getResult().getCustomerInfo().getMobilePhone());
    }

    @Test
    public void registerTabChecksTheAgreementAndTheScreenClosesCleanly() {
        ActivityController<LoginAndRegistActivity> controller = Robolectric.buildActivity(LoginAndRegistActivity.class).setup();
        LoginAndRegistActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.login_tablayout);
        assertEquals("注册", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // Lets the tab switch run, so the fragments' visibility is settled before it is checked.
        ShadowLooper.idleMainLooper();
        View register = activity.registerFragment.getView();
        assertTrue(activity.registerFragment.isVisible());
        assertTrue(activity.loginFragment.isHidden());
        register.findViewById(R.id.register_register_btn).performClick();
        // Without the agreement, the register button only shows a toast.
        assertEquals("没有选择", ShadowToast.getTextOfLatestToast());
        ((RadioButton) ((RadioGroup) register.findViewById(R.id.register_xieyi_rg)).getChildAt(0)).setChecked(true);
        register.findViewById(R.id.register_register_btn).performClick();
        assertEquals("已经选中可以跳转", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.register_agreement_tv).performClick();
        // The agreement screen is the oldest started intent, so neither register tap started a
        // screen, and nothing was started after it.
        assertEquals(AgreementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Runs the rest of the lifecycle; the test fails if teardown throws.
        controller.pause().stop().destroy();
    }
}
