/*
 * Checks the prescription-order detail page: which status label and button bars each order state
 * shows, and what each action writes back to the order record. Each test builds a new Prescription
 * for a new customer and may mark it paid, with or without a tracking number. It then opens the
 * page either through a list row or directly with the two extras. Actions go through confirm, and
 * each result is read both from the page and from p.order().
 */
package com.lanmerio.pethospital.page;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.localhelper.GuahaoTypeManager;
import com.lanmerio.pethospital.page.fragment.MyChufangDanDaifahuoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lanmerio.pethospital.StandIn.clickInDialog;
import static com.lanmerio.pethospital.StandIn.clickRow;
import static com.lanmerio.pethospital.StandIn.open;
import static com.lanmerio.pethospital.page.MyGuahaoDanActivityTest.keepTypesWithout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One prescription order's page: its state, and cancel, delete, confirm receipt, refund, track. */
@RunWith(RobolectricTestRunner.class)
public class ChufangDaifukuangDetailActivityTest {

    /** The page as the lists open it (extras CHUFANGDANID and CHUFANGDANNO). */
    private static ChufangDaifukuangDetailActivity detail(Prescription p) {
        // Only the ID and recipe number are passed, so the page fills everything else from its own
        // request; callers must wait before reading fields.
        return open(new Intent().putExtra("CHUFANGDANID", p.orderId).putExtra("CHUFANGDANNO", p.recipeNo),
                ChufangDaifukuangDetailActivity.class);
    }

    private static void waitFor(ChufangDaifukuangDetailActivity page, String state) throws InterruptedException {
        // Polls until the top status label holds exactly this text; contentEquals compares the
        // label's CharSequence without converting it first.
        StandIn.waitUntil(() -> state.contentEquals(page.chufang_detail_top_tv3.getText()));
    }

    /**
     * No action button changes the order on its own click; the change is made only after the
     * dialog's 是 button is pressed.
     */
    private static void confirm(ChufangDaifukuangDetailActivity page, int button) {
        page.findViewById(button).performClick();
        clickInDialog("是");
    }

    @Test
    public void anUnshippedOrderOpensFromItsListWithoutReceiptAndTheServerRefusesIt() throws Exception {
        // Paid with a null tracking number, which this test expects to leave the order awaiting
        // shipment.
        Prescription p = Prescription.forNewCustomer().paid(null);
        MyChufangDanActivity orders = open(new Intent(), MyChufangDanActivity.class);
        // Tab 2 shows daifahuoFragment, whose list row 0 is the order just paid.
        orders.mychufangdan_tab.getTabAt(2).select();
        clickRow(((MyChufangDanDaifahuoFragment) orders.daifahuoFragment).my_chufangdan_daifahuo_rcv, 0,
                R.id.item_mychufangdan_daifukuan_ll);
        // Opening the intent the list actually started proves the list puts the extras the page
        // reads.
        ChufangDaifukuangDetailActivity page = open(shadowOf(orders).getNextStartedActivity(), ChufangDaifukuangDetailActivity.class);
        waitFor(page, "待发货");
        assertEquals(p.recipeNo, page.chufang_detail_ch_id_tv.getText().toString());
        assertEquals("￥ 147.0", page.chufang_detail_xufukuan_tv.getText().toString());   // drugs 139 + freight 8
        // This bar stays hidden both here and after a refund.
        assertEquals(View.GONE, page.chufang_detail_bottom_ll2.getVisibility());

        confirm(page, R.id.chufang_detail_querenshouhuo_rl);
        // The refusal comes back only as a toast, and the order keeps status "2", so the server
        // rejects the request rather than the page hiding the action.
        StandIn.waitUntil(() -> "订单当前状态不允许此操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", p.order().getString("RecipeOrderStatus"));
    }

    @Test
    public void anUnpaidOrderIsCancelledThenDeleted() throws Exception {
        Prescription p = Prescription.forNewCustomer();
        ChufangDaifukuangDetailActivity page = detail(p);   // no list opens it for an unpaid order
        // For an unpaid order, loading is done once this bar appears.
        StandIn.waitUntil(() -> page.chufang_detail_bottom_ll1.getVisibility() == View.VISIBLE);
        confirm(page, R.id.chufang_detail_cancelorder_rl);
        waitFor(page, "已取消");
        assertEquals("4", p.order().getString("RecipeOrderStatus"));
        // After cancelling, status becomes "4" and the page swaps to the bar holding delete.
        assertEquals(View.VISIBLE, page.chufang_detail_bottom_ll4.getVisibility());
        assertEquals(View.GONE, page.chufang_detail_top_rl1.getVisibility());      // no pay or cancel left
        assertEquals(View.GONE, page.chufang_detail_bottom_ll1.getVisibility());

        confirm(page, R.id.chufang_detail_delete_rl);
        // Deleting closes the page, but the order record stays and is only flagged, which is why
        // p.order() can still be read.
        StandIn.waitUntil(page::isFinishing);
        assertEquals("1", p.order().getString("RecipeOrderIsDelete"));
    }

    @Test
    public void aShippedOrderIsTrackedReceivedThenRefunded() throws Exception {
        // A tracking number makes the order shipped, so the page shows top_rl2 instead of the pay
        // bar.
        Prescription p = Prescription.forNewCustomer().paid("YT2002");
        ChufangDaifukuangDetailActivity page = detail(p);
        StandIn.waitUntil(() -> page.chufang_detail_top_rl2.getVisibility() == View.VISIBLE);   // 待收货
        page.findViewById(R.id.chufang_detail_chakanwuliu_rl).performClick();
        MyOrderActivity track = open(shadowOf(page).getNextStartedActivity(), MyOrderActivity.class);
        // The tracking page's WebView URL carries the same number that was given to paid.
        assertTrue(shadowOf(track.my_order_webview).getLastLoadedUrl().endsWith("nu=YT2002&com=shunfeng"));

        confirm(page, R.id.chufang_detail_querenshouhuo_rl);
        // Order of steps matters: receipt sets status "6", and refund is then taken from the
        // completed state to "5".
        waitFor(page, "已完成");
        assertEquals("6", p.order().getString("RecipeOrderStatus"));
        confirm(page, R.id.chufang_detail_tuikuan_rl);
        waitFor(page, "已退款");
        assertEquals("5", p.order().getString("RecipeOrderStatus"));
        assertEquals(View.GONE, page.chufang_detail_bottom_ll2.getVisibility());
    }

    @Test
    public void anOrderWhoseVisitTypeIsNoLongerKeptStillOpens() throws Exception {
        Prescription p = Prescription.forNewCustomer();
        // Removes visit type "1" from the stored types and returns the earlier value so it can be
        // put back at the end.
        GetGuahaoTypeBean kept = keepTypesWithout("1");
        ChufangDaifukuangDetailActivity page = detail(p);
        StandIn.waitUntil(() -> page.chufang_detail_bottom_ll1.getVisibility() == View.VISIBLE);
        // The page still loads without that type; only the total label is left empty.
        assertEquals("", page.chufang_detail_zongji_tv.getText().toString());
        // Puts back the visit types saved before keepTypesWithout changed them.
        GuahaoTypeManager.getInstance().saveUserInfo(page, kept);
    }

    @Test
    public void theAwaitingReceiptPageIsRegisteredAndOpens() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        // getActivityInfo throws NameNotFoundException if the activity is not in the manifest, so
        // this line is the registration check.
        ctx.getPackageManager().getActivityInfo(new ComponentName(ctx, ChufangDaishouhuoDetailActivity.class), 0);
        // Even with an empty intent, the page sets its title and attaches an adapter to its list.
        ChufangDaishouhuoDetailActivity page = open(new Intent(), ChufangDaishouhuoDetailActivity.class);
        assertEquals("订单详情", page.toolbar_mid_title.getText().toString());
        assertNotNull(page.chufang_daishouhuodetail_yaopin_rcv.getAdapter());
    }
}
