/*
 * Robolectric tests for the account-management screens, checked both on screen and against the
 * server that StandIn.call reaches. Each test signs in a new phone number and opens the account
 * screen, directly or through settings. It then edits the avatar, nickname, sex, phone or password
 * and checks the result. Server state is confirmed with a fresh SMS login through loginAgain.
 * shownAfterLoggingInAgain rebuilds the account screen after such a login and reads one row. The
 * private helpers open a child screen from an account row, fill the password form, or set a
 * password through the API before the screen changes it.
 */
package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.utils.DES3;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import static com.lanmerio.pethospital.StandIn.keep;
import static com.lanmerio.pethospital.StandIn.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {

    @Test
    public void pickedAvatarIsUploadedAndKept() throws Exception {
        String phone = StandIn.newPhone();
        signIn(phone);
        // The account screen is reached through the settings row, so the Intent it is built from
        // is the one the settings screen actually started.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_account_rl).performClick();
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        account.findViewById(R.id.accountmanage_avatar_rl).performClick();
        // Tapping the avatar row launches the picture selector, whose class name is matched only
        // by substring.
        assertTrue(shadowOf(account).getNextStartedActivity().getComponent().getClassName().contains("PictureSelector"));
        File picture = File.createTempFile("avatar", ".png");
        // A small fixed byte array goes into a temporary .png file; the same bytes must later come
        // back from the server.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        // what the picker hands back for the chosen picture
        PictureSelectionConfig.listener.onResult(Collections.singletonList(LocalMedia.parseLocalMedia(1, picture.getPath(),
                picture.getPath(), picture.getName(), "tmp", 0, 1, "image/png", 8, 8, bytes.length, 1, 0)));
        // The upload runs off the main thread, so the test polls the stored user info until the
        // avatar path has been filled in.
        StandIn.waitUntil(() -> UserInfoManager.getInstance().getUserInfo(account).getResult().getCustomerInfo().getImagerUrl() != null);
        String path = UserInfoManager.getInstance().getUserInfo(account).getResult().getCustomerInfo().getImagerUrl();
        assertTrue(path.endsWith(".png"));
        // Fetching the returned path from the server and comparing it byte for byte shows that the
        // file itself was uploaded, not only that a path was recorded.
        try (InputStream in = new URL("https://api.app.example" + path).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        // A separate SMS login must report the same path, which shows the server kept it and not
        // just the local cache.
        assertEquals(path, loginAgain(phone).getJSONObject("CustomerInfo").getString("ImagerUrl"));
    }

    @Test
    public void nicknameIsSavedButNotEmpty() throws Exception {
        String phone = StandIn.newPhone();
        signIn(phone);
        NickNameActivity nick = fromAccount(NickNameActivity.class, R.id.accountmanage_nickname_rl);
        EditText name = nick.findViewById(R.id.accountmanage_nickname_et);
        // The default nickname is the fixed prefix plus the phone from index 7 on: for
        // "13800001234", substring(7) gives "1234".
        assertEquals("宠友" + phone.substring(7), name.getText().toString());
        nick.findViewById(R.id.accountmanage_nickname_delete).performClick();
        // The save action is the first child of the toolbar's right-hand container, not a view
        // with its own id.
        TextView save = (TextView) ((ViewGroup) nick.findViewById(R.id.toolbar_right_view)).getChildAt(0);
        save.performClick();
        // With the field cleared, saving is refused with the fill-in-nickname message.
        assertTrue(StandIn.dialogText().contains("请填写用户昵称"));
        name.setText("豆豆");
        save.performClick();
        StandIn.waitUntil(() -> StandIn.dialogText().contains("昵称修改成功"));
        // The new nickname has to survive a fresh login and appear in the account screen's name
        // row.
        assertEquals("豆豆", shownAfterLoggingInAgain(phone, R.id.accountmanage_name_tv));
    }

    @Test
    public void sexIsChosenFromTheSheetAndKept() throws Exception {
        String phone = StandIn.newPhone();
        signIn(phone);
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        account.findViewById(R.id.accountmanage_sex_rl).performClick();
        // The sex choice is a dialog with a ListView; its items must be populated before an item
        // click can reach them.
        ListView items = StandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        shadowOf(items).populateItems();
        // Position 1 of the sheet is the female option, as the following waits and asserts show.
        shadowOf(items).performItemClick(1);
        StandIn.waitUntil(() -> "女".equals(StandIn.text(account, R.id.accountmanage_sex_tv)));
        // The choice is kept in the stored user info as well as shown in the row.
        assertEquals("女", UserInfoManager.getInstance().getUserInfo(account).getResult().getCustomerInfo().getSex());
        assertEquals("女", shownAfterLoggingInAgain(phone, R.id.accountmanage_sex_tv));
    }

    @Test
    public void phoneChangesWithTheRightCodeThenRestarts() throws Exception {
        String phone = StandIn.newPhone(), newPhone = StandIn.newPhone();
        // The customer ID is kept so the account can be recognised under its new number at the
        // end.
        String id = signIn(phone).getJSONObject("CustomerInfo").getString("ID");
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        account.findViewById(R.id.accountmanage_phone_rl).performClick();
        UpdatePhoneActivity update = Robolectric.buildActivity(UpdatePhoneActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        ((EditText) update.findViewById(R.id.update_phone_et)).setText(newPhone);
        update.findViewById(R.id.update_getcode_ctb).performClick();
        // The code-sent toast signals that a code exists for smsCode to read.
        StandIn.waitUntil(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = StandIn.smsCode(newPhone, "5");
        ((EditText) update.findViewById(R.id.update_code_et)).setText(code.equals("000000") ? "111111" : "000000");
        update.findViewById(R.id.updatephone_btn_rl).performClick();
        StandIn.waitUntil(() -> StandIn.dialogText().contains("验证码错误"));
        ((EditText) update.findViewById(R.id.update_code_et)).setText(code);
        update.findViewById(R.id.updatephone_btn_rl).performClick();
        // After a correct code the screen starts another activity; the test polls until one is
        // pending.
        StandIn.waitUntil(() -> shadowOf(update).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        // A phone change sends the user back to the splash screen with the stored user info
        // cleared and the account screen finishing.
        assertNull(UserInfoManager.getInstance().getUserInfo(update));
        assertTrue(account.isFinishing());
        // A login with the new number returns the same customer ID, so the number was changed and
        // not a new account made.
        assertEquals(id, loginAgain(newPhone).getJSONObject("CustomerInfo").getString("ID"));
    }

    @Test
    public void passwordChangesWhenTheOldOneIsRight() throws Exception {
        String phone = StandIn.newPhone();
        JSONObject login = signIn(phone);
        // The old password is set directly through the API so that the screen's change has a known
        // old value to check.
        setPassword(login, phone, StandIn.sentPassword("old123"));
        UpdatePasswordActivity update = fromAccount(UpdatePasswordActivity.class, R.id.accountmanage_password_rl);
        fill(update, "old123", "new456");
        StandIn.waitUntil(() -> StandIn.dialogText().contains("更改密码成功"));
        assertNull(shadowOf(update).getNextStartedActivity());   // from the settings: no add-pet screen
        // Code "0" on a password login with the new password shows the server now accepts it.
        assertEquals("0", StandIn.call("/api/v1/Customer/APPLogin", "Mobile", phone, "LoginType", "1", "PassWord", StandIn.sentPassword("new456")).getString("code"));
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() throws Exception {
        String phone = StandIn.newPhone();
        JSONObject login = signIn(phone);
        // Here the old password is set to a known value and the form is then filled with a
        // different one.
        setPassword(login, phone, new DES3("YOUR_KEY").encrypt("old123"));
        UpdatePasswordActivity update = fromAccount(UpdatePasswordActivity.class, R.id.accountmanage_password_rl);
        fill(update, "bad999", "new456");
        StandIn.waitUntil(() -> StandIn.dialogText().contains("原密码错误"));
        // A failed change starts no other screen.
        assertNull(shadowOf(update).getNextStartedActivity());
    }

    /**
     * Builds the account screen, taps the given row and builds the target screen from the Intent
     * that tap started.
     */
    private static <T extends Activity> T fromAccount(Class<T> screen, int row) {
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        account.findViewById(row).performClick();
        return Robolectric.buildActivity(screen, shadowOf(account).getNextStartedActivity()).setup().get();
    }

    /**
     * The new password goes into both the password and the confirm fields, so only the old
     * password decides the outcome.
     */
    private static void fill(UpdatePasswordActivity update, String old, String password) {
        ((EditText) update.findViewById(R.id.updatepass_oldpassword_et)).setText(old);
        ((EditText) update.findViewById(R.id.updatepass_password_et)).setText(password);
        ((EditText) update.findViewById(R.id.updatepassa_password_et)).setText(password);
        update.findViewById(R.id.updatepass_btn_rl).performClick();
    }

    /**
     * Calls the password-setting endpoint with the login's token and the phone, taking the
     * password in whatever form the caller passes.
     */
    private static void setPassword(JSONObject login, String phone, String password) throws Exception {
        StandIn.call("/api/v1/Customer/SetCustomerPassWord", "LoginToken", login.getString("LoginToken"),
                "Mobile", phone, "NewPassWord", password);
    }

    /** Logs in again with an SMS code; returns the login result. */
    private static JSONObject loginAgain(String phone) throws Exception {
        // The code is requested with send type "2" before the login, so StandIn.smsCode reads the
        // code that this request produced.
        StandIn.call("/api/v1/Customer/SendMobileCode", "Mobile", phone, "SendType", "2");
        return StandIn.call("/api/v1/Customer/APPLogin", "Mobile", phone, "LoginType", "2",
                "VerificationCode", StandIn.smsCode(phone, "2")).getJSONObject("result");
    }

    /** What the account screen shows in this row once the user has logged in again. */
    private static String shownAfterLoggingInAgain(String phone, int row) throws Exception {
        // The fresh login is handed to keep before the account screen is built, so the rebuilt
        // screen starts from that login.
        keep(loginAgain(phone));
        ActivityController<AccountManageActivity> again = Robolectric.buildActivity(AccountManageActivity.class).setup();
        return StandIn.text(again.get(), row);
    }
}
