package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChoosePetActivityTest {

    @Test
    public void myGridListsOnlyMyPets() throws Exception {
        JSONObject me = signIn();
        addPet(me, "团团", "1");
        addPet(me, "圆圆", "2");
        addPet(StandIn.register(StandIn.newPhone()), "别人的猫", "1");
        ChoosePetActivity list = fromMyGrid().get();
        RecyclerView rv = rows(list, 2);
        assertEquals("圆圆", text(rv.getChildAt(0), R.id.choosepet_petname_tv));
        assertEquals("狗", text(rv.getChildAt(0), R.id.choosepet_pettype_tv));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.choosepet_select_iv).getVisibility());
    }

    @Test
    public void bookingPicksAPetAndGetsItBack() throws Exception {
        JSONObject me = signIn();
        addPet(me, "团团", "1");
        GuahaoPetInfoActivity booking = Robolectric.buildActivity(GuahaoPetInfoActivity.class).setup().get();
        booking.findViewById(R.id.guahaopetinfo_choosepet_rl).performClick();
        Intent choose = shadowOf(booking).getNextStartedActivityForResult().intent;
        ChoosePetActivity list = open(choose, ChoosePetActivity.class);
        rows(list, 1).getChildAt(0).findViewById(R.id.choosepet_content_ll).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(booking).receiveResult(choose, Activity.RESULT_OK, null);
        assertEquals("团团", text(booking.findViewById(android.R.id.content), R.id.guahao_petinfo_name_tv));
        assertEquals("猫", text(booking.findViewById(android.R.id.content), R.id.guahao_petinfo_type_tv));
    }

    @Test
    public void deleteRemovesThePet() throws Exception {
        JSONObject me = signIn();
        addPet(me, "团团", "1");
        ChoosePetActivity list = open(new Intent().putExtra("PETINFOFROM", "PETINFOFROM_MY"), ChoosePetActivity.class);
        rows(list, 1).getChildAt(0).findViewById(R.id.choosepet_delete_tv).performClick();
        StandIn.waitUntil(() -> list.findViewById(R.id.choosepet_empty_rl).getVisibility() == View.VISIBLE);
        assertEquals(0, pets(me).length());
    }

    // ---- shared by the pet tests

    /** The pet list as the app opens it: main screen, "my" tab, the grid's pet tile. */
    static ActivityController<ChoosePetActivity> fromMyGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_my_rl).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = main.findViewById(R.id.rv_order_subject);
        layOut(grid);
        grid.getChildAt(3).performClick();
        return Robolectric.buildActivity(ChoosePetActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** A new customer, stored as the login screens store it; returns the login result. */
    static JSONObject signIn() throws Exception {
        JSONObject login = StandIn.register(StandIn.newPhone());
        Context ctx = ApplicationProvider.getApplicationContext();
        JSONObject info = login.getJSONObject("CustomerInfo");
        UserInfoManager.getInstance().saveUserInfo(ctx, GsonUtil.GsonToBean(
                new JSONObject().put("code", "0").put("msg", "").put("result", login).toString(), LoginInfoBean.class));
        LocalSpDataManager.getManager(ctx).getSp().put("USER_GUID_TIP", info.getString("GUID"));
        LocalSpDataManager.getManager(ctx).getSp().put("USER_ID_TIP", info.getString("ID"));
        return login;
    }

    static void addPet(JSONObject login, String name, String categoryId) throws Exception {
        String id = login.getJSONObject("CustomerInfo").getString("ID");
        StandIn.call("/api/v1/Pet/AddPet", "LoginToken", login.getString("LoginToken"), "CustomerID", id,
                "Name", name, "CategoryID", categoryId, "Birthday", "2020-3-5", "Sex", "2", "IsSterilization", "1", "Weight", "4");
    }

    static JSONArray pets(JSONObject login) throws Exception {
        return StandIn.call("/api/v1/Pet/GetPetList", "LoginToken", login.getString("LoginToken"),
                "CustomerID", login.getJSONObject("CustomerInfo").getString("ID")).getJSONArray("result");
    }

    static <T extends Activity> T open(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent.setClass(
                ApplicationProvider.getApplicationContext(), type)).setup().get();
    }

    /** The pet list once the server's answer shows that many rows. */
    static RecyclerView rows(ChoosePetActivity list, int count) throws Exception {
        RecyclerView rv = list.findViewById(R.id.choosepet_rv);
        StandIn.waitUntil(() -> rv.getAdapter().getItemCount() == count);
        layOut(rv);
        return rv;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 10000);
    }

    /** Taps the item of that text in the choice dialog showing now. */
    static void pick(String item) {
        ListView items = find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
            }
        }
    }

    private static <V> V find(ViewGroup group, Class<V> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            V found = child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
