/*
 * Robolectric tests for the pet list and helpers shared with the add-pet tests. Pets are created
 * and read straight through the Pet API with a login's token and customer ID. The screens are then
 * opened from the main screen's tile, from the booking screen or from an Intent with the "my"
 * flag. The tests cover which pets the grid lists, picking a pet for a booking and sending it
 * back, and deleting a pet.
 */
package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.lanmerio.pethospital.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChoosePetActivityTest {

    @Test
    public void myGridListsOnlyMyPets() throws Exception {
        JSONObject me = StandIn.signIn();
        // Category "1" is shown as 猫 and "2" as 狗, as the assertions in these tests show.
        addPet(me, "团团", "1");
        addPet(me, "圆圆", "2");
        // A pet of another newly registered customer must not appear in this customer's list.
        addPet(StandIn.register(StandIn.newPhone()), "别人的猫", "1");
        ChoosePetActivity list = fromMyGrid().get();
        // Two rows are expected, and the pet added later is shown in the first one.
        RecyclerView rv = StandIn.rows(list, R.id.choosepet_rv, 2);
        assertEquals("圆圆", text(rv.getChildAt(0), R.id.choosepet_petname_tv));
        assertEquals("狗", text(rv.getChildAt(0), R.id.choosepet_pettype_tv));
        // In the "my" list the selection icon of a row is hidden.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.choosepet_select_iv).getVisibility());
    }

    @Test
    public void bookingPicksAPetAndGetsItBack() throws Exception {
        JSONObject me = StandIn.signIn();
        addPet(me, "团团", "1");
        GuahaoPetInfoActivity booking = Robolectric.buildActivity(GuahaoPetInfoActivity.class).setup().get();
        booking.findViewById(R.id.guahaopetinfo_choosepet_rl).performClick();
        // The booking screen starts the list for a result, so the Intent is taken from the
        // for-result record.
        Intent choose = shadowOf(booking).getNextStartedActivityForResult().intent;
        ChoosePetActivity list = StandIn.open(choose, ChoosePetActivity.class);
        // Tapping a row's content area picks that pet, which finishes the list with RESULT_OK.
        StandIn.rows(list, R.id.choosepet_rv, 1).getChildAt(0).findViewById(R.id.choosepet_content_ll).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The result is replayed with no data, and the booking screen then shows the picked pet's
        // name and type.
        shadowOf(booking).receiveResult(choose, Activity.RESULT_OK, null);
        assertEquals("团团", text(booking.findViewById(android.R.id.content), R.id.guahao_petinfo_name_tv));
        assertEquals("猫", text(booking.findViewById(android.R.id.content), R.id.guahao_petinfo_type_tv));
    }

    @Test
    public void deleteRemovesThePet() throws Exception {
        JSONObject me = StandIn.signIn();
        addPet(me, "团团", "1");
        ChoosePetActivity list = StandIn.open(new Intent().putExtra("PETINFOFROM", "PETINFOFROM_MY"), ChoosePetActivity.class);
        StandIn.rows(list, R.id.choosepet_rv, 1).getChildAt(0).findViewById(R.id.choosepet_delete_tv).performClick();
        // Once the only pet is deleted, the list shows its empty view.
        StandIn.waitUntil(() -> list.findViewById(R.id.choosepet_empty_rl).getVisibility() == View.VISIBLE);
        assertEquals(0, pets(me).length());
    }

    // ---- shared by the pet tests

    /** The pet list as the app opens it: main screen, "my" tab, the grid's pet tile. */
    static ActivityController<ChoosePetActivity> fromMyGrid() {
        // The pet list is the fourth tile (index 3) of the main screen's "my" grid.
        MainActivity main = StandIn.myTile(3);
        return Robolectric.buildActivity(ChoosePetActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /**
     * Adds a pet through the API with fixed birthday, sex, sterilisation and weight values; only
     * the name and category vary.
     */
    static void addPet(JSONObject login, String name, String categoryId) throws Exception {
        String id = login.getJSONObject("CustomerInfo").getString("ID");
        StandIn.call("/api/v1/Pet/AddPet", "LoginToken", login.getString("LoginToken"), "CustomerID", id,
                "Name", name, "CategoryID", categoryId, "Birthday", "2020-3-5", "Sex", "2", "IsSterilization", "1", "Weight", "4");
    }

    /**
     * Returns the customer's pets as the server holds them, independent of any screen.
     */
    static JSONArray pets(JSONObject login) throws Exception {
        return StandIn.call("/api/v1/Pet/GetPetList", "LoginToken", login.getString("LoginToken"),
                "CustomerID", login.getJSONObject("CustomerInfo").getString("ID")).getJSONArray("result");
    }

    /** Taps the item of that text in the choice dialog showing now. */
    static void pick(String item) {
        // Finds the ListView in the latest dialog and compares each adapter item with the given
        // text.
        ListView items = StandIn.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(items.getAdapter().getItem(i))) {
                // There is no break, so each item that matches the text is clicked.
                items.performItemClick(null, i, i);
            }
        }
    }
}
