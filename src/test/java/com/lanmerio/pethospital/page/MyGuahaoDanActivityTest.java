/*
 * Exercises the registration order screens. Orders are made through the API the booking screen
 * calls, moved on by the payment and hospital sides through StandIn stub calls, then viewed and
 * acted on in MyGuahaoDanActivity and its detail screen. Tests reach the list as the app does,
 * through MainActivity, so the visit types it keeps are in place. book returns the order's result
 * object, and pay and hospital return that same object, so the calls nest. orders(me, "0") reads
 * the customer's orders back for the asserts.
 */
package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenrotor.lib_core.utils.GsonUtil;
import com.google.android.material.tabs.TabLayout;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.localhelper.GuahaoTypeManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.lanmerio.pethospital.StandIn.clickInDialog;
import static com.lanmerio.pethospital.StandIn.open;
import static com.lanmerio.pethospital.StandIn.rows;
import static com.lanmerio.pethospital.StandIn.signIn;
import static com.lanmerio.pethospital.StandIn.text;
import static com.lanmerio.pethospital.page.ChoosePetActivityTest.addPet;
import static com.lanmerio.pethospital.page.ChoosePetActivityTest.pets;
import static com.lanmerio.pethospital.page.GuahaoBookingTest.orders;
import static com.lanmerio.pethospital.page.GuahaoBookingTest.started;
import static org.junit.Assert.assertEquals;

/** My registration orders: the lists by state, the detail, cancel, refund, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyGuahaoDanActivityTest {

    @Test
    public void eachTabListsItsStateAndItsActionsChangeTheOrder() throws Exception {
        JSONObject me = signIn();
        // Four orders, one per tab: unpaid (待付款), paid (待使用), paid then 3 (已使用), and paid then 3
        // then 4 (已完成).
        String unpaid = book(me).getString("ID");
        String paid = pay(book(me)).getString("ID");
        hospital(pay(book(me)), "3");
        hospital(hospital(pay(book(me)), "3"), "4");
        MyGuahaoDanActivity list = openList();
        // rows waits until the list holds that many rows; tab selects a tab and idles the looper
        // before the list is read.
        assertEquals(4, rows(list, R.id.my_guahaodan_all_rcv, 4).getChildCount());
        assertEquals("待付款", status(rows(tab(list, 1), R.id.my_guahaodan_daifukuan_rcv, 1)));
        assertEquals("待使用", status(rows(tab(list, 2), R.id.my_guahaodan_daishiyong_rcv, 1)));
        assertEquals("已使用", status(rows(tab(list, 3), R.id.my_guahaodan_yishiyong_rcv, 1)));
        assertEquals("已完成", status(rows(tab(list, 4), R.id.my_guahaodan_yiwancheng_rcv, 1)));

        // Each act empties its tab: cancel on the unpaid order, refund on the paid one, and delete
        // on the used and finished ones.
        act(tab(list, 1), R.id.my_guahaodan_daifukuan_rcv, R.id.item_myguahaodan_cancle_rl);
        act(tab(list, 2), R.id.my_guahaodan_daishiyong_rcv, R.id.item_myguahaodan_tuikuan_rl);
        act(tab(list, 3), R.id.my_guahaodan_yishiyong_rcv, R.id.item_myguahaodan_delete_rl);
        act(tab(list, 4), R.id.my_guahaodan_yiwancheng_rcv, R.id.item_myguahaodan_delete_rl);
        // The two deleted orders are gone. Newest first, the paid order is at 0 with status 5 and
        // the unpaid one is at 1 with status 7.
        JSONArray all = orders(me, "0");
        assertEquals(2, all.length());
        assertEquals(paid + ":5", all.getJSONObject(0).getString("ID") + ":" + all.getJSONObject(0).getString("Status"));
        assertEquals(unpaid + ":7", all.getJSONObject(1).getString("ID") + ":" + all.getJSONObject(1).getString("Status"));
        // The all list (reopened) shows the new states.
        RecyclerView rv = rows(openList(), R.id.my_guahaodan_all_rcv, 2);
        // Status 5 shows as 待退款 and status 7 as 已取消.
        assertEquals("待退款", status(rv));
        assertEquals("已取消", text(rv.getChildAt(1), R.id.item_myguahaodan_status_tv));
    }

    @Test
    public void detailPaysThenCancelOfThePaidOrderIsRefused() throws Exception {
        JSONObject me = signIn();
        JSONObject order = book(me);
        // openDetail expects the list to hold exactly one order.
        GuahaoDaifukuanDetailActivity detail = openDetail();
        StandIn.waitUntil(() -> order.optString("OrderNo").equals(text(detail, R.id.guahao_orderinfo_no_tv)));
        assertEquals("待付款", text(detail, R.id.guahao_detail_typerl_tv1));

        // Pay opens a dialog; choosing tv_zhifubao and confirming starts WxPayResultActivity.
        detail.findViewById(R.id.guahao_dan_bottom_pay_rl).performClick();
        ShadowLooper.idleMainLooper();
        Dialog payDialog = ShadowDialog.getLatestDialog();
        payDialog.findViewById(R.id.tv_zhifubao).performClick();
        ShadowLooper.idleMainLooper();
        payDialog.findViewById(R.id.btn_confirm).performClick();
        started(detail, WxPayResultActivity.class);
        // Starting the payment alone leaves the order at status 1; only the payment side's notice
        // moves it on.
        assertEquals("1", orders(me, "0").getJSONObject(0).getString("Status"));

        // The payment side pays it, by the channel of the app's unified order (2 Alipay).
        assertEquals("2", StandIn.call("/stub/pay", "OrderNo", order.getString("OrderNo")).getJSONObject("result").getString("PayMode"));
        // Cancel on the paid order gets the server's refusal toast, and the status stays at 2.
        detail.findViewById(R.id.guahao_dan_bottom_cancle_rl).performClick();
        StandIn.waitUntil(() -> "订单当前状态不允许此操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", orders(me, "0").getJSONObject(0).getString("Status"));
    }

    @Test
    public void detailCancelsThenDeletes() throws Exception {
        JSONObject me = signIn();
        book(me);
        GuahaoDaifukuanDetailActivity detail = openDetail();
        StandIn.waitUntil(() -> "待付款".equals(text(detail, R.id.guahao_detail_typerl_tv1)));
        // No dialog is answered here: the unpaid order is cancelled and the detail shows 已取消 and
        // the delete button.
        detail.findViewById(R.id.guahao_dan_bottom_cancle_rl).performClick();
        StandIn.waitUntil(() -> "已取消".equals(text(detail, R.id.guahao_detail_typerl3_tv1)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.guahao_dan_bottom_delete_rl).getVisibility());
        detail.findViewById(R.id.guahao_dan_bottom_delete_rl).performClick();
        // Delete finishes the detail screen and removes the order from orders(me, "0").
        StandIn.waitUntil(detail::isFinishing);
        assertEquals(0, orders(me, "0").length());
    }

    @Test
    public void aDetailWhoseVisitTypeIsNoLongerKeptStillOpens() throws Exception {
        JSONObject order = book(signIn());
        MyGuahaoDanActivity list = openList();
        // Waits until MainActivity has stored the visit types; otherwise keepTypesWithout would
        // start from null.
        StandIn.waitUntil(() -> GuahaoTypeManager.getInstance().getUserInfo(list) != null);
        GetGuahaoTypeBean kept = keepTypesWithout("2");   // the hospital has since retired the order's type
        rows(list, R.id.my_guahaodan_all_rcv, 1).getChildAt(0).findViewById(R.id.item_myguahaodan_all_ll).performClick();
        GuahaoDaifukuanDetailActivity detail = open(started(list, GuahaoDaifukuanDetailActivity.class), GuahaoDaifukuanDetailActivity.class);
        StandIn.waitUntil(() -> order.optString("OrderNo").equals(text(detail, R.id.guahao_orderinfo_no_tv)));
        // With type 2 missing from the kept list, the detail still loads and leaves the price
        // empty.
        assertEquals("", text(detail, R.id.guahao_detail_price_tv));
        // Restores the types that were kept before, so later code sees the full list again.
        GuahaoTypeManager.getInstance().saveUserInfo(list, kept);
    }

    /** Keeps the device's visit types without that one, as a stale list would; returns the types kept before. */
    static GetGuahaoTypeBean keepTypesWithout(String typeId) {
        Context context = ApplicationProvider.getApplicationContext();
        GetGuahaoTypeBean kept = GuahaoTypeManager.getInstance().getUserInfo(context);
        // The Gson round trip makes a separate copy, so removing entries from stale leaves kept as
        // it was for restoring.
        GetGuahaoTypeBean stale = GsonUtil.GsonToBean(GsonUtil.GsonString(kept), GetGuahaoTypeBean.class);
        // removeIf drops every entry with that ID; an ID that is not there changes nothing.
        stale.getResult().getLstT_RegistrationType().removeIf(type -> typeId.equals(type.getID()));
        GuahaoTypeManager.getInstance().saveUserInfo(context, stale);
        return kept;
    }

    @Test
    public void theShippingDetailScreenOpens() {
        // Built with no extras; only the toolbar title is checked.
        Activity screen = Robolectric.buildActivity(GuahaoDaifahuoDetailActivity.class).setup().get();
        assertEquals("订单详情", text(screen, R.id.toolbar_mid_title));
    }

    /** The orders screen as the app opens it: MainActivity (which keeps the visit types), tab 我的, tile 1. */
    private static MyGuahaoDanActivity openList() throws Exception {
        // myTile(1) opens the 我的 tab and taps tile 1; started takes the MyGuahaoDanActivity intent
        // that MainActivity started, and open launches it.
        MainActivity main = StandIn.myTile(1);
        return open(started(main, MyGuahaoDanActivity.class), MyGuahaoDanActivity.class);
    }

    /** The only order's detail, opened from its row in the all list. */
    private static GuahaoDaifukuanDetailActivity openDetail() throws Exception {
        MyGuahaoDanActivity list = openList();
        rows(list, R.id.my_guahaodan_all_rcv, 1).getChildAt(0).findViewById(R.id.item_myguahaodan_all_ll).performClick();
        return open(started(list, GuahaoDaifukuanDetailActivity.class), GuahaoDaifukuanDetailActivity.class);
    }

    private static MyGuahaoDanActivity tab(MyGuahaoDanActivity list, int index) {
        ((TabLayout) list.findViewById(R.id.myguahaodan_tab)).getTabAt(index).select();
        // Idles so the tab switch's posted work runs before the list is read; returns the same
        // activity for chaining.
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static String status(RecyclerView rv) {
        return text(rv.getChildAt(0), R.id.item_myguahaodan_status_tv);
    }

    /** Taps that button of the list's only row, answers "是", and waits for the list to reload empty. */
    private static void act(Activity list, int listId, int button) throws Exception {
        // Waits for exactly one row before tapping, so the tap hits the order meant.
        rows(list, listId, 1).getChildAt(0).findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        clickInDialog("是");
        // Waiting for zero rows confirms the list reloaded after the action.
        rows(list, listId, 0);
    }

    /** An unpaid 专家咨询 order for the customer's pet, made as the booking screen makes it; result {ID, OrderNo}. */
    private static JSONObject book(JSONObject me) throws Exception {
        // Adds a pet only for a customer without one, so every order of a test uses the same first
        // pet.
        if (pets(me).length() == 0) {
            addPet(me, "团团", "1");
        }
        // Type 2 at 49, with no coupon and no images.
        return StandIn.call("/api/v1/RegistrationOrder/AddRegistrationOrder", "LoginToken", me.getString("LoginToken"),
                "CustomerID", me.getJSONObject("CustomerInfo").getString("ID"), "RegistrationTypeID", "2",
                "PetID", pets(me).getJSONObject(0).getString("ID"), "Remark", "咳嗽", "CouponID", "",
                "PayAmount", "49", "ImageList", "").getJSONObject("result");
    }

    /** The payment side's notice: the order is paid. */
    private static JSONObject pay(JSONObject order) throws Exception {
        StandIn.call("/stub/pay", "OrderNo", order.getString("OrderNo"));
        return order;
    }

    /** The hospital side's move: 3 used, 4 finished. */
    private static JSONObject hospital(JSONObject order, String status) throws Exception {
        // Sets the status on the server side directly; tests pass 3 and 4, while 5 and 7 come from
        // the app's refund and cancel.
        StandIn.call("/stub/order", "ID", order.getString("ID"), "Status", status);
        return order;
    }
}
