/*
 * Resets the password of a newly registered phone number. The test follows the login screen's
 * forget link, requests a code, reads it back with smsCode(phone, "3"), and enters the new
 * password twice. It expects the screen to close with a success toast.
 */
package com.lanmerio.pethospital.page;

import android.widget.EditText;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Test
    public void resetWithTheSmsCodeClosesTheScreen() throws Exception {
        String phone = StandIn.newPhone();
        StandIn.register(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forgetpass_tv).performClick();
        // Built from the intent the login screen started, so any extras it passes are kept.
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.forget_phone_et)).setText(phone);
        activity.findViewById(R.id.forget_getcode_ctb).performClick();
        // The code is read only after the send-success toast, once the server has issued it.
        StandIn.waitUntil(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.forget_code_et)).setText(StandIn.smsCode(phone, "3"));
        ((EditText) activity.findViewById(R.id.forget_password_et)).setText("new456");
        ((EditText) activity.findViewById(R.id.forget_passwordaga_et)).setText("new456");
        activity.findViewById(R.id.forget_password_rl).performClick();
        // Success closes the screen; the toast is checked after that.
        StandIn.waitUntil(activity::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("密码重置成功"));
    }
}
