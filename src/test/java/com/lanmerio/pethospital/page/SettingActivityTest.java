/*
 * Tests of the settings screen. Logging out and deleting the account each clear the saved user and
 * start SplashActivity. The message-sound switch is stored in local preferences and read back by a
 * new screen. The after-sales row opens its page. Dialog buttons are pressed by their label
 * through StandIn.clickInDialog.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.fenrotor.lib_core.utils.LocalSpDataManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void logOutClearsTheStoresAndRestartsFromSplash() throws Exception {
        // Signing in first gives logout a saved user to clear.
        StandIn.signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_loginout_rl).performClick();
        StandIn.clickInDialog("退出");
        assertNull(UserInfoManager.getInstance().getUserInfo(setting));
        // Logout also empties USER_ID_TIP, which is read back as the empty string.
        assertEquals("", LocalSpDataManager.getManager(setting).getStringData("USER_ID_TIP"));
        // Besides starting SplashActivity, the screen finishes itself.
        assertTrue(setting.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletedAccountCannotLogInAgain() throws Exception {
        String phone = StandIn.newPhone();
        String token = StandIn.signIn(phone).getString("LoginToken");
        // A password is set so that the later password login would succeed if the account still
        // existed.
        StandIn.call("/api/v1/Customer/SetCustomerPassWord", "LoginToken", token, "Mobile", phone, "NewPassWord", "pw");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_logout_rl).performClick();
        StandIn.clickInDialog("注销");
        // Deletion goes through a request, so the test waits for the next started activity instead
        // of checking at once.
        StandIn.waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserInfoManager.getInstance().getUserInfo(setting));
        // Logging in again with the same phone and password is answered as an unregistered number,
        // so the account was removed and not just logged out.
        JSONObject again = StandIn.call("/api/v1/Customer/APPLogin", "Mobile", phone, "LoginType", "1", "PassWord", "pw");
        assertEquals("该手机号尚未注册", again.getString("msg"));
    }

    @Test
    public void messageSoundSwitchIsKept() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch sound = setting.findViewById(R.id.setting_as_inform_tip);
        // A fresh screen starts with the switch on. One tap turns it off and stores 1, so 1 means
        // off and 0 means on.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertEquals(1, LocalSpDataManager.getManager(setting).getIntData("INFORM_TIP_SOUND"));
        // A new screen reads the stored 1 and shows the switch off; tapping it again stores 0.
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        sound = setting.findViewById(R.id.setting_as_inform_tip);
        assertFalse(sound.isChecked());
        sound.performClick();
        assertEquals(0, LocalSpDataManager.getManager(setting).getIntData("INFORM_TIP_SOUND"));
    }

    @Test
    public void afterSalesPageOpensFromSetting() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_as_service).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        // The page is built from the intent the row started, and is checked by its title and its
        // visible image.
        AsServiceActivity page = Robolectric.buildActivity(AsServiceActivity.class, next).setup().get();
        assertEquals("售后服务", StandIn.text(page, R.id.toolbar_mid_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_as_service).getVisibility());
    }
}
