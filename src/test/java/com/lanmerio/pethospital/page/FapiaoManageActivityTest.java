/*
 * Covers invoicing paid orders: picking and totalling orders, the 300 minimum, the
 * electronic-invoice form with a company or personal title, the email check, the history tab with
 * its detail page, and the explanation page. Orders are booked through the API for one pet and
 * paid with /stub/pay. Invoices are read back from GetInvoiceList. For the form tests, form()
 * skips the list and builds the same extras the list passes.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.lanmerio.pethospital.StandIn.open;
import static com.lanmerio.pethospital.StandIn.rows;
import static com.lanmerio.pethospital.StandIn.signIn;
import static com.lanmerio.pethospital.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FapiaoManageActivityTest {

    @Test
    public void pickedPaidOrdersBecomeAnElectronicInvoiceAndLeaveTheList() throws Exception {
        JSONObject me = signIn();
        // Seven 49 元 orders make 343, which is above the minimum.
        paidOrders(me, 7, "");
        ActivityController<FapiaoManageActivity> manage = Robolectric.buildActivity(FapiaoManageActivity.class).setup();
        RecyclerView orders = rows(manage.get(), R.id.my_fapiao_daikai_rcv, 7);
        orders.getChildAt(0).findViewById(R.id.fapiao_daikai_rl).performClick();
        // All seven end up counted (7 × 49 = 343) even though row 0 was picked first, so
        // select-all selects every row rather than toggling.
        manage.get().findViewById(R.id.fapiao_daikai_quanxaun_ll).performClick();
        // Lets the total update before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("￥ 343.0", text(manage.get(), R.id.fapiao_daikai_allprice));
        manage.get().findViewById(R.id.fapiao_daikai_next_rl).performClick();
        FapiaoDianziActvity form = open(shadowOf(manage.get()).getNextStartedActivity(), FapiaoDianziActvity.class);
        // The form shows the total without a space after ￥, unlike the list.
        assertEquals("￥343.0", text(form, R.id.fapiao_kaipiao_price));
        fill(form, "蓝湾宠物用品有限公司", "91110000MA01ABCD2X", "fp@example.com");
        ((EditText) form.findViewById(R.id.fapiao_kaipiao_phone)).setText("0571-88880000");
        ((EditText) form.findViewById(R.id.fapiao_kaipiao_kaihuhang)).setText("工商银行西湖支行");
        ((EditText) form.findViewById(R.id.fapiao_kaipiao_zhanghao)).setText("6222020200001234567");
        // Submitting shows a confirmation dialog with the entered tax number; only its queren
        // button sends the invoice.
        form.findViewById(R.id.fapiao_kaipiao_btn).performClick();
        assertTrue(StandIn.dialogText().contains("税号：91110000MA01ABCD2X"));
        ShadowDialog.getLatestDialog().findViewById(R.id.fapiao_sure_queren).performClick();
        StandIn.waitUntil(form::isFinishing);
        JSONObject invoice = invoices(me).getJSONObject(0);
        // The amount is stored without decimals, and CompanyType "1" marks a company title.
        assertEquals("343", invoice.getString("Money"));
        assertEquals("1", invoice.getString("CompanyType"));
        assertEquals("0571-88880000", invoice.getString("Phone"));
        assertEquals("工商银行西湖支行", invoice.getString("Bank"));
        assertEquals("6222020200001234567", invoice.getString("BankNum"));
        // Pausing and resuming reloads the list; the invoiced orders are gone, so the empty view
        // shows.
        manage.pause().resume();
        StandIn.waitUntil(() -> manage.get().findViewById(R.id.my_fapiao_daikai_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTotalUnderThreeHundredIsNotInvoiced() throws Exception {
        paidOrders(signIn(), 1, "");
        FapiaoManageActivity manage = Robolectric.buildActivity(FapiaoManageActivity.class).setup().get();
        rows(manage, R.id.my_fapiao_daikai_rcv, 1).getChildAt(0).findViewById(R.id.fapiao_daikai_rl).performClick();
        assertEquals("￥ 49.0", text(manage, R.id.fapiao_daikai_allprice));
        manage.findViewById(R.id.fapiao_daikai_next_rl).performClick();
        ShadowLooper.idleMainLooper();
        // One order totals 49, below 300: a toast refuses it and no activity starts.
        assertEquals("发票金额需大于等于300", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void aPersonalTitleNeedsANameButNoTaxNumber() throws Exception {
        JSONObject me = signIn();
        FapiaoDianziActvity form = form(me, 7);
        form.findViewById(R.id.fapiao_kaipiao_geren_ll).performClick();
        // Choosing a personal title hides the tax-number row.
        assertEquals(View.GONE, form.findViewById(R.id.fapiao_kaipiao_shuihao_ll).getVisibility());
        fill(form, "", "", "fp@example.com");
        form.findViewById(R.id.fapiao_kaipiao_btn).performClick();
        // An empty title is refused in a dialog before any confirmation.
        assertTrue(StandIn.dialogText().contains("请填写发票抬头"));
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the dialog and idling ensure the next latest dialog is the new one.
        ShadowLooper.idleMainLooper();
        fill(form, "张三", "", "fp@example.com");
        form.findViewById(R.id.fapiao_kaipiao_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fapiao_sure_queren).performClick();
        StandIn.waitUntil(form::isFinishing);
        // A personal title is stored as CompanyType "2", with no tax number needed.
        assertEquals("2", invoices(me).getJSONObject(0).getString("CompanyType"));
    }

    @Test
    public void anInvalidEmailIsRefusedAndTheFormStays() throws Exception {
        JSONObject me = signIn();
        FapiaoDianziActvity form = form(me, 7);
        fill(form, "蓝湾宠物用品有限公司", "91110000MA01ABCD2X", "fp-example.com");
        form.findViewById(R.id.fapiao_kaipiao_btn).performClick();
        // The email is checked only after confirmation: the error dialog follows the queren click.
        ShadowDialog.getLatestDialog().findViewById(R.id.fapiao_sure_queren).performClick();
        StandIn.waitUntil(() -> StandIn.dialogText().contains("电子邮箱格式不正确"));
        assertFalse(form.isFinishing());
        // The form stays open and no invoice is stored.
        assertEquals(0, invoices(me).length());
    }

    @Test
    public void historyListsTheInvoiceAndItsDetailOpens() throws Exception {
        JSONObject me = signIn();
        paidOrders(me, 7, "");
        // The invoice is added straight through the API so the history can be tested without the
        // form.
        StandIn.call("/api/v1/Invoice/AddInvoice", "LoginToken", me.getString("LoginToken"), "CustomerID",
                me.getJSONObject("CustomerInfo").getString("ID"), "OrderIDs", orderIds(me), "InvoiceType", "1",
                "CompanyType", "1", "CompanyName", "蓝湾宠物用品有限公司", "CompanyNum", "91110000MA01ABCD2X",
                "InvoiceContent", "宠物用品", "Email", "fp@example.com", "Money", "343");
        FapiaoManageActivity manage = Robolectric.buildActivity(FapiaoManageActivity.class).setup().get();
        TabLayout tabs = manage.findViewById(R.id.myfapiaomanage_tab);
        // Tab 1 is the history; idling lets its list load.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        RecyclerView history = rows(manage, R.id.my_fapiao_lishi_rcv, 1);
        assertEquals("发票抬头：蓝湾宠物用品有限公司", text(history.getChildAt(0), R.id.fapiao_lishi_taitou));
        // History shows the amount without decimals, as the server stores it.
        assertEquals("￥ 343", text(history.getChildAt(0), R.id.fapiao_lishi_price));
        history.getChildAt(0).findViewById(R.id.fapiao_lishi_rl).performClick();
        FapiaoDetailActivity detail = open(shadowOf(manage).getNextStartedActivity(), FapiaoDetailActivity.class);
        String no = invoices(me).getJSONObject(0).getString("InvoiceNo");
        // The detail page loads by itself; InvoiceNo is given by the server, so it is read back
        // for the comparison.
        StandIn.waitUntil(() -> text(detail, R.id.fapiao_detail_orderno).equals("发票订单编号：" + no));
        assertEquals("税号：91110000MA01ABCD2X", text(detail, R.id.fapiao_detail_shuihao));
        assertEquals("发票内容：宠物用品", text(detail, R.id.fapiao_detail_content));
    }

    @Test
    public void bothTabsOpenTheExplanation() throws Exception {
        signIn();
        FapiaoManageActivity manage = Robolectric.buildActivity(FapiaoManageActivity.class).setup().get();
        manage.findViewById(R.id.myfapiaomanage_daikai_shuoming).performClick();
        ShadowLooper.idleMainLooper();
        // Both explanation buttons start the same page, and the loop takes the two started intents
        // in order.
        manage.findViewById(R.id.myfapiaomanage_lishi_shuoming).performClick();
        for (int i = 0; i < 2; i++) {
            FapiaoShuomingActivity page = open(shadowOf(manage).getNextStartedActivity(), FapiaoShuomingActivity.class);
            assertEquals("发票说明", text(page, R.id.toolbar_mid_title));
        }
    }

    // ---- shared with the coupon test

    /** Books that many 49 元 consultations (the first with that coupon) and pays them on the payment side. */
    static void paidOrders(JSONObject login, int count, String couponId) throws Exception {
        String token = login.getString("LoginToken"), me = login.getJSONObject("CustomerInfo").getString("ID");
        // Adds a pet and uses the first pet the list returns for every order.
        StandIn.call("/api/v1/Pet/AddPet", "LoginToken", token, "CustomerID", me, "Name", "团团", "CategoryID", "1");
        String pet = StandIn.call("/api/v1/Pet/GetPetList", "LoginToken", token, "CustomerID", me)
                .getJSONArray("result").getJSONObject(0).getString("ID");
        for (int i = 0; i < count; i++) {
            // Registration type "2" at 49 元; only the first order carries the coupon and, if one
            // is given, pays 39. For example, count 3 with a coupon gives 39, 49, 49.
            String no = StandIn.call("/api/v1/RegistrationOrder/AddRegistrationOrder", "LoginToken", token,
                    "CustomerID", me, "RegistrationTypeID", "2", "PetID", pet, "CouponID", i == 0 ? couponId : "",
                    "PayAmount", i == 0 && !couponId.isEmpty() ? "39" : "49").getJSONObject("result").getString("OrderNo");
            // Marks each order paid by its order number.
            StandIn.call("/stub/pay", "OrderNo", no);
        }
    }

    /** The invoice form for that many paid orders, all picked, as the list hands it on. */
    private static FapiaoDianziActvity form(JSONObject me, int orders) throws Exception {
        paidOrders(me, orders, "");
        // The price is passed as text; seven orders give "343.0", which the form shows as ￥343.0.
        return open(new Intent().putExtra("FAPIAOKAIPIAO_ID", orderIds(me))
                .putExtra("FAPIAOKAIPIAO_PRICE", String.valueOf(49.0 * orders)), FapiaoDianziActvity.class);
    }

    /** The IDs of the customer's orders still to invoice, comma-joined as the list joins them. */
    private static String orderIds(JSONObject me) throws Exception {
        JSONArray items = StandIn.call("/api/v1/Invoice/GetInvoiceOrderList", "LoginToken", me.getString("LoginToken"),
                "CustomerID", me.getJSONObject("CustomerInfo").getString("ID")).getJSONArray("result");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < items.length(); i++) {
            // A comma goes before every ID but the first, so three IDs give "a,b,c" and an empty
            // list gives "".
            ids.append(i == 0 ? "" : ",").append(items.getJSONObject(i).getString("ID"));
        }
        return ids.toString();
    }

    private static void fill(FapiaoDianziActvity form, String title, String taxNo, String email) {
        ((EditText) form.findViewById(R.id.fapiao_kaipiao_taitou)).setText(title);
        ((EditText) form.findViewById(R.id.fapiao_kaipiao_shuihao)).setText(taxNo);
        ((EditText) form.findViewById(R.id.fapiao_kaipiao_email)).setText(email);
        // Lets the work posted by the text changes run before the caller submits.
        ShadowLooper.idleMainLooper();
    }

    private static JSONArray invoices(JSONObject me) throws Exception {
        // All of the customer's invoices; the tests read index 0 because each makes at most one.
        return StandIn.call("/api/v1/Invoice/GetInvoiceList", "LoginToken", me.getString("LoginToken"),
                "CustomerID", me.getJSONObject("CustomerInfo").getString("ID")).getJSONArray("result");
    }
}
