/*
 * Robolectric tests for the add-pet screen, reached from the pet list and from the set-password
 * step after sign-up. form opens the screen from a given Intent and waits until the category list
 * has been stored again. choose taps a row and picks an item in the dialog it shows. The tests
 * check the new pet's details in the pet list, the move on to the main screen whether a pet is
 * added or skipped, and two refusals. One refusal comes from the screen itself and one from the
 * server.
 */
package com.lanmerio.pethospital.page;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.localhelper.PetTypeInfoManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static com.lanmerio.pethospital.StandIn.open;
import static com.lanmerio.pethospital.StandIn.rows;
import static com.lanmerio.pethospital.StandIn.signIn;
import static com.lanmerio.pethospital.StandIn.text;
import static com.lanmerio.pethospital.page.ChoosePetActivityTest.pets;
import static com.lanmerio.pethospital.page.ChoosePetActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddPetInfoActivityTest {

    /** The add screen once its category list has arrived (it keeps the list for the submit). */
    static AddPetInfoActivity form(Intent intent) throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        // Clearing the stored category info first means the following wait passes only once this
        // screen has fetched the list afresh.
        PetTypeInfoManager.getInstance().delUserInfo(ctx);
        AddPetInfoActivity add = open(intent, AddPetInfoActivity.class);
        // The test polls until the screen has stored the category list, which the submit relies
        // on.
        StandIn.waitUntil(() -> PetTypeInfoManager.getInstance().getUserInfo(ctx) != null);
        return add;
    }

    private static void choose(AddPetInfoActivity add, int row, String item) {
        add.findViewById(row).performClick();
        pick(item);
        // Running the main looper lets the dialog's choice reach the form's fields before the next
        // step.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addFromThePetListShowsTheNewPetThere() throws Exception {
        // A freshly signed-in customer has no pets, which the empty list check relies on.
        signIn();
        ActivityController<ChoosePetActivity> list = Robolectric.buildActivity(ChoosePetActivity.class,
                new Intent().putExtra("PETINFOFROM", "PETINFOFROM_MY")).setup();
        // The list is asked for zero rows before the add, so the single row checked afterwards is
        // the new pet.
        rows(list.get(), R.id.choosepet_rv, 0);
        ((ViewGroup) list.get().findViewById(R.id.toolbar_right_view)).getChildAt(0).performClick();
        // The add button is the first child of the toolbar's right-hand container; the form is
        // built from the Intent it started.
        AddPetInfoActivity add = form(shadowOf(list.get()).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.petinfo_petname_et)).setText("团团");
        choose(add, R.id.petinfo_type_rl, "狗");
        choose(add, R.id.petinfo_petsex_rl, "女");
        choose(add, R.id.petinfo_jueyu_rl, "否");
        add.findViewById(R.id.petinfo_birthday_rl).performClick();
        ((DatePicker) add.findViewById(R.id.petinfo_date_dp)).updateDate(2021, 2, 5);
        ((EditText) add.findViewById(R.id.petinfo_tizhong_et)).setText("3.5");
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.login_loginbtn_rl).performClick();
        StandIn.waitUntil(add::isFinishing);

        // Pausing and resuming the list makes it reload, and one row is then expected.
        View row = rows(list.pause().resume().get(), R.id.choosepet_rv, 1).getChildAt(0);
        assertEquals("团团", text(row, R.id.choosepet_petname_tv));
        assertEquals("狗", text(row, R.id.choosepet_pettype_tv));
        assertEquals("2021-03-05", text(row, R.id.choosepet_petbirth_tv));
        assertEquals("女", text(row, R.id.choosepet_petsex_tv));
        assertEquals("否", text(row, R.id.choosepet_petjueyu_tv));
        // The weight entered as "3.5" is shown with a " KG" suffix.
        assertEquals("3.5 KG", text(row, R.id.choosepet_petweight_tv));
    }

    @Test
    public void afterSettingAPasswordAPetIsAddedOrSkippedOnTheWayToMain() throws Exception {
        JSONObject me = signIn();
        String phone = me.getJSONObject("CustomerInfo").getString("MobilePhone");
        SetPasswordActivity setPassword = open(new Intent().putExtra("COMMONPHONE", phone), SetPasswordActivity.class);
        ((EditText) setPassword.findViewById(R.id.setpass_password_et)).setText("abc123");
        ((EditText) setPassword.findViewById(R.id.setpassa_password_et)).setText("abc123");
        setPassword.findViewById(R.id.setpass_btn_rl).performClick();
        StandIn.waitUntil(() -> shadowOf(setPassword).peekNextStartedActivity() != null);
        // The Intent that the set-password screen starts is kept so the same add screen can be
        // opened twice, once to add and once to skip.
        Intent next = shadowOf(setPassword).getNextStartedActivity();

        AddPetInfoActivity add = form(next);
        ((EditText) add.findViewById(R.id.petinfo_petname_et)).setText("团团");
        choose(add, R.id.petinfo_type_rl, "猫");
        add.findViewById(R.id.login_loginbtn_rl).performClick();
        StandIn.waitUntil(add::isFinishing);
        // Adding from this path moves on to the main screen, and the server then lists exactly one
        // pet.
        assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, pets(me).length());

        // The second screen is opened from the same Intent to test the skip path.
        AddPetInfoActivity skipped = open(next, AddPetInfoActivity.class);
        TextView skip = (TextView) ((ViewGroup) skipped.findViewById(R.id.toolbar_right_view)).getChildAt(0);
        // On this path the toolbar's first right-hand child is the skip action.
        assertEquals("跳过", skip.getText().toString());
        skip.performClick();
        assertTrue(skipped.isFinishing());
        // Skipping also finishes the screen and starts the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNameIsRefusedBeforeAnyRequestAndAnUnknownCategoryByTheServer() throws Exception {
        JSONObject me = signIn();
        // The customer ID is passed in the Intent under the key the screen reads.
        Intent intent = new Intent().putExtra("ADDPETINFOBUNDLE", me.getJSONObject("CustomerInfo").getString("ID"));
        AddPetInfoActivity add = form(intent);
        choose(add, R.id.petinfo_type_rl, "猫");
        add.findViewById(R.id.login_loginbtn_rl).performClick();
        // At once, so from the screen, not from the stand-in (which refuses it in the same words).
        assertTrue(StandIn.dialogText().contains("请输入宠物名称"));

        ((EditText) add.findViewById(R.id.petinfo_petname_et)).setText("团团");
        ((TextView) add.findViewById(R.id.petinfo_pettype_param)).setText("恐龙");
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.login_loginbtn_rl).performClick();
        StandIn.waitUntil(() -> StandIn.dialogText().contains("请选择宠物类别"));
        // Neither refusal leaves a pet on the server.
        assertEquals(0, pets(me).length());
    }
}
