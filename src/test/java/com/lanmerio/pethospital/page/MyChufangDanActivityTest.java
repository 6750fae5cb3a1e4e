/*
 * Checks the prescription order screen with two prescriptions of one customer: one left unpaid,
 * one paid and shipped. Both must sort into the five state tabs. The shipped one's row buttons
 * must then open tracking, confirm receipt and delete. Prescription.order() is read after the taps
 * to see RecipeOrderStatus and RecipeOrderIsDelete. The lists helper reaches each tab fragment's
 * RecyclerView, and counts turns their item counts into one string so all five can be compared at
 * once.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.page.fragment.MyChufangDanAllFragment;
import com.lanmerio.pethospital.page.fragment.MyChufangDanDaifahuoFragment;
import com.lanmerio.pethospital.page.fragment.MyChufangDanDaifukuanFragment;
import com.lanmerio.pethospital.page.fragment.MyChufangDanDaishouhuoFragment;
import com.lanmerio.pethospital.page.fragment.MyChufangDanYIwanchengFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.lanmerio.pethospital.StandIn.clickInDialog;
import static com.lanmerio.pethospital.StandIn.clickRow;
import static com.lanmerio.pethospital.StandIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The prescription order lists by state, their used labels, and what their rows do: track, confirm receipt, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyChufangDanActivityTest {

    /** The lists of the tabs 全部, 待付款, 待发货, 待收货, 已完成. */
    private static RecyclerView[] lists(MyChufangDanActivity a) {
        // Index i is tab i, which getTabAt(3) with lists(...)[3] and getTabAt(4) with
        // lists(...)[4] rely on.
        return new RecyclerView[]{((MyChufangDanAllFragment) a.allFragment).my_chufangdan_all_rcv,
                ((MyChufangDanDaifukuanFragment) a.daifukuangFragment).my_chufangdan_daifukuan_rcv,
                ((MyChufangDanDaifahuoFragment) a.daifahuoFragment).my_chufangdan_daifahuo_rcv,
                ((MyChufangDanDaishouhuoFragment) a.daishouhuoFragment).chufang_daishouhuo_rcv,
                ((MyChufangDanYIwanchengFragment) a.yiwanchengFragment).my_chufangdan_yiwancheng_rcv};
    }

    private static String counts(MyChufangDanActivity a) {
        // For example "[2, 1, 0, 1, 0]" means two in 全部, one in 待付款, none in 待发货, one in 待收货 and
        // none in 已完成.
        int[] n = Arrays.stream(lists(a)).mapToInt(l -> l.getAdapter().getItemCount()).toArray();
        return Arrays.toString(n);
    }

    @Test
    public void listsByStateThenTrackConfirmReceiptAndDeleteFromTheRows() throws Exception {
        Prescription unpaid = Prescription.forNewCustomer();
        // Paid with SF1001, which later shows up as nu in the tracking URL.
        Prescription shipped = unpaid.another().paid("SF1001");
        MyChufangDanActivity orders = open(new Intent(), MyChufangDanActivity.class);
        // The unpaid one counts in 全部 and 待付款, and the shipped one in 全部 and 待收货.
        StandIn.waitUntil(() -> "[2, 1, 0, 1, 0]".equals(counts(orders)));
        assertEquals("未使用", StandIn.text(StandIn.laidOut(lists(orders)[1]).getChildAt(0), R.id.chufang_adapter_orderuse_tv));
        assertEquals("已使用", StandIn.text(StandIn.laidOut(lists(orders)[3]).getChildAt(0), R.id.chufang_adapter_orderuse_tv));

        // The 待收货 tab is selected before its row is tapped.
        orders.mychufangdan_tab.getTabAt(3).select();
        RecyclerView receiving = lists(orders)[3];
        clickRow(receiving, 0, R.id.chufang_adapter_wuliu_rl);
        // The tracking button starts MyOrderActivity; open launches that intent so its WebView URL
        // can be read.
        MyOrderActivity track = open(shadowOf(orders).getNextStartedActivity(), MyOrderActivity.class);
        assertTrue(shadowOf(track.my_order_webview).getLastLoadedUrl().endsWith("nu=SF1001&com=shunfeng"));
        // Confirming receipt and answering 是 takes the order out of 待收货 and sets its server status
        // to 6.
        clickRow(receiving, 0, R.id.chufang_adapter_shouhuo_rl);
        clickInDialog("是");
        StandIn.waitUntil(() -> receiving.getAdapter().getItemCount() == 0);
        assertEquals("6", shipped.order().getString("RecipeOrderStatus"));

        // A fresh screen loads again, and the shipped order now counts in 已完成 instead of 待收货.
        MyChufangDanActivity again = open(new Intent(), MyChufangDanActivity.class);
        StandIn.waitUntil(() -> "[2, 1, 0, 0, 1]".equals(counts(again)));
        again.mychufangdan_tab.getTabAt(4).select();
        // Deleting from 已完成 flags only the shipped order; the unpaid one keeps RecipeOrderIsDelete
        // 0.
        clickRow(lists(again)[4], 0, R.id.chufang_adapter_delete_rl);
        clickInDialog("是");
        StandIn.waitUntil(() -> lists(again)[4].getAdapter().getItemCount() == 0);
        assertEquals("1", shipped.order().getString("RecipeOrderIsDelete"));
        assertEquals("0", unpaid.order().getString("RecipeOrderIsDelete"));
    }
}
