/*
 * Covers paying for a prescription order from two starting points: the consultation result screen
 * and the all-orders list. Both confirm screens choose an address through a picker that is started
 * for a result. The totals are checked on screen as freight, tip and coupon are added. Once the
 * pay-type dialog shows, the amounts written to the order on the server are checked.
 */
package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.page.fragment.MyChufangDanAllFragment;
import com.lanmerio.pethospital.widget.PayTypeDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static com.lanmerio.pethospital.StandIn.clickRow;
import static com.lanmerio.pethospital.StandIn.open;
import static com.lanmerio.pethospital.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming and paying a prescription: address, freight, tip, coupon, then the pay-type dialog. */
@RunWith(RobolectricTestRunner.class)
public class ChufangPayTest {

    /** Opens the screen started for a result, lets the user pick a row, and hands the result back. */
    private static void pick(Activity from, Class<? extends Activity> picker, int list, int index, int row)
            throws InterruptedException {
        // Must run right after the click that started the picker; it takes that pending request
        // from the caller's shadow.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity screen = open(request.intent, picker);
        clickRow(screen.findViewById(list), index, row);
        // Clicking a row finishes the picker with its result.
        assertTrue(screen.isFinishing());
        // Hands the picker's result code and intent back to the caller, as the system would on
        // return.
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Checked by type so that an earlier alert, such as the missing-address warning, is not taken
     * for the pay dialog.
     */
    private static boolean payDialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof PayTypeDialog && dialog.isShowing();
    }

    @Test
    public void confirmFromTheConsultationWithAddressTipAndCouponReachesPayment() throws Exception {
        Prescription p = Prescription.forNewCustomer();
        // Gives the customer one saved address, so the picker has a row 0.
        p.address("韩梅梅");
        IMChufangResActivity shown = open(new Intent().putExtra("CHUFANGDANID", p.orderId), IMChufangResActivity.class);
        // The screen is loaded once it shows the recipe number.
        StandIn.waitUntil(() -> p.recipeNo.equals(text(shown, R.id.chufang_detail_orderno_chufang_tv)));
        shown.findViewById(R.id.imchufang_lijizhifu_tv).performClick();
        IMChufangResActivity2 confirm = open(shadowOf(shown).getNextStartedActivity(), IMChufangResActivity2.class);
        // Before an address is chosen, the total is the drugs alone with no freight.
        StandIn.waitUntil(() -> "￥ 139.0".equals(text(confirm, R.id.zhenduanres_orderheji_tv)));

        confirm.findViewById(R.id.imzhenduan_chooseaddr_rl).performClick();
        pick(confirm, AddressManageActivity2.class, R.id.addressmanage_rcv, 0, R.id.item_addressmanage_ll);
        // Freight appears only after the picked address comes back.
        StandIn.waitUntil(() -> "￥ 8.0".equals(text(confirm, R.id.imzhenduan_yunfei_tv)));
        assertTrue(text(confirm, R.id.zhenduanres_addr_namephone).startsWith("韩梅梅"));
        confirm.findViewById(R.id.imzhenduan_dashang5).performClick();   // 10
        // A typed tip is added on top of the preset one: the order later records RewardAmount 13,
        // which is 10 + 3.
        confirm.imzhenduan_dashang_input.setText("3");
        // Lets the work posted by the text change run before the next click reads the total.
        ShadowLooper.idleMainLooper();
        confirm.findViewById(R.id.imzhenduan_youhuijine_rl).performClick();
        pick(confirm, YouhuiquanActivity.class, R.id.youhuiquan_rcv, 1, R.id.youhuiquan_part3_rl);  // the 10 yuan coupon
        assertEquals("￥ 150.0", text(confirm, R.id.zhenduanres_orderheji_tv));   // 139 + 8 + 10 + 3 - 10

        confirm.findViewById(R.id.chufang_detail_paynow_rl).performClick();
        StandIn.waitUntil(ChufangPayTest::payDialogShowing);
        JSONObject order = p.order();
        // The pay amount is stored without decimals: the total of 150.0 is stored as "150".
        assertEquals("150", order.getString("RecipeOrderPayAmount"));
        assertEquals("13", order.getString("RewardAmount"));
        assertEquals("1", order.getString("RecipeOrderStatus"));   // the payment itself ends unpaid here
        // The same total is also put in MyApplication.WXPAY_PRICE for the pay dialog.
        assertEquals(150.0, MyApplication.WXPAY_PRICE, 0.001);
    }

    @Test
    public void fromTheListNothingIsSentWithoutAnAddressAndTheTipTakesOnlyDigits() throws Exception {
        Prescription p = Prescription.forNewCustomer();
        p.address("韩梅梅");
        MyChufangDanActivity orders = open(new Intent(), MyChufangDanActivity.class);
        MyChufangDanAllFragment all = (MyChufangDanAllFragment) orders.allFragment;
        // From the list, row 0 opens ChufangToBePaidDetailActivity, not the screen used in the
        // other test.
        clickRow(all.my_chufangdan_all_rcv, 0, R.id.item_mychufangdan_daifukuan_ll);
        ChufangToBePaidDetailActivity confirm = open(shadowOf(orders).getNextStartedActivity(), ChufangToBePaidDetailActivity.class);
        StandIn.waitUntil(() -> p.recipeNo.equals(text(confirm, R.id.chufang_detail_recommend_tv)));

        confirm.findViewById(R.id.chufang_detail_paynow_rl).performClick();
        // With no address chosen, pressing pay only shows a warning dialog.
        assertTrue(StandIn.dialogText().contains("请先选择收货地址"));
        ShadowLooper.idleMainLooper();
        // No pay amount on the order shows that nothing reached the server.
        assertFalse(p.order().has("RecipeOrderPayAmount"));

        // Types 5, A and a period; only the 5 is kept, so the tip field takes whole digits only.
        for (int key : new int[]{KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_PERIOD}) {
            confirm.imzhenduan_dashang_input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            confirm.imzhenduan_dashang_input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("5", confirm.imzhenduan_dashang_input.getText().toString());
        // On this screen the address is chosen from imzhenduan_showaddr_rl.
        confirm.findViewById(R.id.imzhenduan_showaddr_rl).performClick();
        pick(confirm, AddressManageActivity2.class, R.id.addressmanage_rcv, 0, R.id.item_addressmanage_ll);
        StandIn.waitUntil(() -> "￥ 152.0".equals(text(confirm, R.id.zhenduanres_orderheji_tv)));   // 139 + 8 + 5
        confirm.findViewById(R.id.chufang_detail_paynow_rl).performClick();
        StandIn.waitUntil(ChufangPayTest::payDialogShowing);
        // The amount stored on the order matches the on-screen total of 152.
        assertEquals("152", p.order().getString("RecipeOrderPayAmount"));
    }
}
