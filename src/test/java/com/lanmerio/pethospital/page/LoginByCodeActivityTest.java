/*
 * Checks code login. LoginByCodeActivity is reached from the login screen's code link, a code is
 * requested for the phone, and the backend's SMS code is typed in. A right code for a registered
 * phone starts MainActivity and stores the user. A wrong code leaves the server's 验证码错误 dialog and
 * starts nothing.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.localhelper.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginByCodeActivityTest {

    /** Asks for a code for the phone (the countdown starts and the SMS goes out), then logs in with the code given. */
    private LoginByCodeActivity logIn(String phone, boolean rightCode) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_code_tv).performClick();
        // Built from the intent the code link started, so it receives whatever extras the login
        // screen passes.
        LoginByCodeActivity activity = Robolectric.buildActivity(LoginByCodeActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.loginbc_phone_et)).setText(phone);
        TextView getCode = activity.findViewById(R.id.loginbycode_getcode_ctb);
        getCode.performClick();
        // The request counts as sent once this toast appears. Only then is the button expected to
        // be disabled and showing 60s.
        StandIn.waitUntil(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(getCode.isEnabled());
        assertEquals("60s", getCode.getText().toString());
        // Reads back the code the backend issued for this phone, with type argument 2.
        String code = StandIn.smsCode(phone, "2");
        ((EditText) activity.findViewById(R.id.loginbc_code_et)).setText(rightCode ? code : wrong(code));
        activity.findViewById(R.id.loginbc_login_rl).performClick();
        return activity;
    }

    /**
     * Returns six digits that differ from the real code: 000000, or 111111 when 000000 is the
     * code.
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void codeLoginOpensMainAndKeepsTheUser() throws Exception {
        String phone = StandIn.newPhone();
        StandIn.register(phone);
        LoginByCodeActivity activity = logIn(phone, true);
        StandIn.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, UserInfoManager.getInstance().getUserInfo(activity).getResult().getCustomerInfo().getMobilePhone());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() throws Exception {
        String phone = StandIn.newPhone();
        // The phone is not registered here, and the refusal checked is the one for the wrong code.
        LoginByCodeActivity activity = logIn(phone, false);
        StandIn.waitUntil(() -> StandIn.dialogText().contains("验证码错误"));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
