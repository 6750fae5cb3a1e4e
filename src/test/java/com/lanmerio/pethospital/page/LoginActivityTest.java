/*
 * Checks password login on LoginActivity against the backend. A right password starts MainActivity
 * and stores the user, and a wrong one leaves a dialog from the server. A bad phone or an
 * unchecked agreement is caught before anything is sent. Each test builds its own screen through
 * fill, after Registered has set up the account.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.utils.DES3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Builds a fresh screen, fills in phone and password, sets the first agreement box and taps
     * login. The network answer may arrive after this returns.
     */
    private LoginActivity fill(String phone, String password, boolean agree) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_password_et)).setText(password);
        RadioGroup agreement = activity.findViewById(R.id.login_xieyi_rg);
        ((RadioButton) agreement.getChildAt(0)).setChecked(agree);
        activity.findViewById(R.id.login_loginbtn_rl).performClick();
        return activity;
    }

    @Test
    public void passwordLoginOpensMainAndKeepsTheUser() throws Exception {
        String phone = StandIn.newPhone();
        Registered.setPassword(phone, "abc123");
        LoginActivity activity = fill(phone, "abc123", true);
        // Login is answered asynchronously, so the test waits for a started screen before taking
        // it.
        StandIn.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, UserInfoManager.getInstance().getUserInfo(activity).getResult().getCustomerInfo().getMobilePhone());
    }

    @Test
    public void refusedLoginStaysWithTheServersMessage() throws Exception {
        String phone = StandIn.newPhone();
        Registered.setPassword(phone, "abc123");
        LoginActivity activity = fill(phone, "wrong99", true);
        // The dialog for the refusal is expected to mention 密码.
        StandIn.waitUntil(() -> StandIn.dialogText().contains("密码"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nothingIsSentUntilThePhoneIsValidAndTheAgreementChecked() {
        LoginActivity activity = fill("12345", "abc123", true);
        // With the agreement checked, 12345 fails only the phone-format check.
        assertTrue(StandIn.dialogText().contains("请输入正确的手机格式"));
        activity = fill(StandIn.newPhone(), "abc123", false);
        assertTrue(StandIn.dialogText().contains("请先阅读并同意协议"));
        // Runs pending main-looper work so any start caused by the second tap would be recorded.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A registered user whose password is what this login screen sends for it. */
    private static final class Registered {
        static void setPassword(String phone, String password) throws Exception {
            // Registering gives a token that authorises setting the password.
            String token = StandIn.register(phone).getString("LoginToken");
            // The password is sent DES3-encrypted, the form the login screen is expected to send
            // as well.
            StandIn.call("/api/v1/Customer/SetCustomerPassWord", "LoginToken", token, "Mobile", phone,
                    "NewPassWord", new DES3("YOUR_KEY").encrypt(password));
        }
    }
}
