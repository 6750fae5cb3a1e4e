/*
 * Registers a new phone number through the register link on the login screen, using another
 * customer's referral code. It then sets a password and follows the flow to the add-pet screen.
 * Each screen is built by Robolectric from the intent the previous screen started. The saved user
 * is checked for the phone number and for the referrer's ID.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registerWithReferrerThenSetPasswordOpensAddPet() throws Exception {
        // A first customer supplies the referral code, and the customer registered below must end
        // up with this customer's ID as referrer.
        JSONObject referrer = StandIn.register(StandIn.newPhone()).getJSONObject("CustomerInfo");
        String phone = StandIn.newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register_tv).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) register.findViewById(R.id.register_phone_et)).setText(phone);
        register.findViewById(R.id.register_getcode_ctb).performClick();
        // The SMS code is read only after the success toast, so the code has surely been issued
        // for this phone.
        StandIn.waitUntil(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) register.findViewById(R.id.register_code_et)).setText(StandIn.smsCode(phone, "1"));
        ((EditText) register.findViewById(R.id.register_tuiguang_et)).setText(referrer.getString("ReferrerCode"));
        ((RadioButton) ((RadioGroup) register.findViewById(R.id.register_xieyi_rg)).getChildAt(0)).setChecked(true);
        register.findViewById(R.id.login_loginbtn_rl).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // take it on the next line.
        StandIn.waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // Registration has already saved the logged-in user, so its phone number and referrer ID
        // show that the code was linked.
        LoginInfoBean.CustomerInfo user = UserInfoManager.getInstance().getUserInfo(register).getResult().getCustomerInfo();
        assertEquals(phone, user.getMobilePhone());
        assertEquals(referrer.getString("ID"), user.getReferrerID());

        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, next).setup().get();
        ((EditText) setPassword.findViewById(R.id.setpass_password_et)).setText("abc123");
        ((EditText) setPassword.findViewById(R.id.setpassa_password_et)).setText("abc123");
        setPassword.findViewById(R.id.setpass_btn_rl).performClick();
        StandIn.waitUntil(() -> shadowOf(setPassword).peekNextStartedActivity() != null);
        next = shadowOf(setPassword).getNextStartedActivity();
        assertEquals(AddPetInfoActivity.class.getName(), next.getComponent().getClassName());
        // The new user's ID travels in the ADDPETINFOBUNDLE extra, and ADDPETINFOFROM tells the
        // add-pet screen which flow opened it.
        assertEquals(user.getID(), next.getStringExtra("ADDPETINFOBUNDLE"));
        assertEquals("ADDPETINFOFROM_P", next.getStringExtra("ADDPETINFOFROM"));
        // Building the add-pet screen from that intent checks that it starts with these extras
        // without throwing.
        Robolectric.buildActivity(AddPetInfoActivity.class, next).setup();
    }
}
