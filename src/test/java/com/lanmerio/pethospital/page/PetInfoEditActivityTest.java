/*
 * Robolectric tests of the pet edit screen opened from the pet list. edit() signs in, adds one
 * cat, deletes the kept categories, and opens the list through fromMyGrid. It waits until the
 * categories are kept again, then taps the row's edit view. One test changes the name, type and
 * sex, saves, and reads the row again after resuming the list. The other test clears the name and
 * checks that the stored pet keeps its first name.
 */
package com.lanmerio.pethospital.page;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.localhelper.PetTypeInfoManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static com.lanmerio.pethospital.StandIn.open;
import static com.lanmerio.pethospital.StandIn.rows;
import static com.lanmerio.pethospital.StandIn.signIn;
import static com.lanmerio.pethospital.StandIn.text;
import static com.lanmerio.pethospital.page.ChoosePetActivityTest.addPet;
import static com.lanmerio.pethospital.page.ChoosePetActivityTest.fromMyGrid;
import static com.lanmerio.pethospital.page.ChoosePetActivityTest.pets;
import static com.lanmerio.pethospital.page.ChoosePetActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PetInfoEditActivityTest {

    private JSONObject me;
    /**
     * Kept so the same list can be paused and resumed after the edit screen finishes, and its row
     * read again.
     */
    private ActivityController<ChoosePetActivity> list;

    /** The edit screen of a cat "团团", opened from its row in the pet list once the main screen has kept the categories. */
    private PetInfoEditActivity edit() throws Exception {
        me = signIn();
        addPet(me, "团团", "1");
        Context ctx = ApplicationProvider.getApplicationContext();
        // Deleting the kept categories first means the wait below passes only once they have been
        // saved again in this run.
        PetTypeInfoManager.getInstance().delUserInfo(ctx);
        list = fromMyGrid();
        StandIn.waitUntil(() -> PetTypeInfoManager.getInstance().getUserInfo(ctx) != null);
        // Only one pet was added for this user, so child 0 is the cat just added.
        rows(list.get(), R.id.choosepet_rv, 1).getChildAt(0).findViewById(R.id.choosepet_edit_tv).performClick();
        // getNextStartedActivity takes the intent off the queue, so it is read once and handed
        // straight to open.
        return open(shadowOf(list.get()).getNextStartedActivity(), PetInfoEditActivity.class);
    }

    @Test
    public void editFromThePetListChangesThePet() throws Exception {
        PetInfoEditActivity edit = edit();
        View screen = edit.findViewById(android.R.id.content);
        // Before any change, the fields show the stored pet: type 猫, sex 女 and the birthday given
        // by addPet.
        assertEquals("猫", text(screen, R.id.petinfoedit_pettype_param));
        assertEquals("2020-03-05", text(screen, R.id.petinfoedit_petbirthday_param));
        assertEquals("女", text(screen, R.id.petinfoedit_petsex_param));
        ((EditText) edit.findViewById(R.id.petinfoedit_petname_et)).setText("团子");
        edit.findViewById(R.id.petinfoedit_type_rl).performClick();
        pick("兔");
        // The main looper is idled after each pick so the choice reaches the screen before the
        // next row is tapped.
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.petinfoedit_petsex_rl).performClick();
        pick("男");
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.petinfoedit_btn_rl).performClick();
        // Saving finishes the screen only later, so the test waits for isFinishing instead of
        // checking it at once.
        StandIn.waitUntil(edit::isFinishing);

        View row = rows(list.pause().resume().get(), R.id.choosepet_rv, 1).getChildAt(0);
        // The name is waited for because the list fills again after resuming. Once the new name
        // shows, type and sex must also have changed, and the birthday stays the same.
        StandIn.waitUntil(() -> text(row, R.id.choosepet_petname_tv).equals("团子"));
        assertEquals("兔", text(row, R.id.choosepet_pettype_tv));
        assertEquals("男", text(row, R.id.choosepet_petsex_tv));
        assertEquals("2020-03-05", text(row, R.id.choosepet_petbirth_tv));
    }

    @Test
    public void emptyNameIsRefusedBeforeAnyRequest() throws Exception {
        PetInfoEditActivity edit = edit();
        ((EditText) edit.findViewById(R.id.petinfoedit_petname_et)).setText("");
        edit.findViewById(R.id.petinfoedit_btn_rl).performClick();
        // At once, so from the screen, not from the stand-in (which refuses it in the same words).
        assertTrue(StandIn.dialogText().contains("请输入宠物名称"));
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again only after this
        // Reading the pet back from StandIn shows that no update got through: the name is still
        // 团团.
        assertEquals("团团", pets(me).getJSONObject(0).getString("Name"));
    }
}
