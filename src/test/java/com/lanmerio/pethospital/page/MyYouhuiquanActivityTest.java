/*
 * Spends one of the customer's two unused coupons on a paid booking. It then checks that
 * MyYouhuiquanActivity lists the other coupon in the unused tab and the spent one in the used tab,
 * by each row's youhuiquan_price.
 */
package com.lanmerio.pethospital.page;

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
import org.robolectric.shadows.ShadowLooper;

import static com.lanmerio.pethospital.StandIn.rows;
import static com.lanmerio.pethospital.StandIn.signIn;
import static com.lanmerio.pethospital.StandIn.text;
import static com.lanmerio.pethospital.page.FapiaoManageActivityTest.paidOrders;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyYouhuiquanActivityTest {

    @Test
    public void aCouponSpentOnABookingMovesToTheUsedTab() throws Exception {
        JSONObject me = signIn();
        JSONArray unused = StandIn.call("/api/v1/Customer/GetCustomerCouponList", "LoginToken", me.getString("LoginToken"),
                "CustomerID", me.getJSONObject("CustomerInfo").getString("ID"), "IsUsed", "1").getJSONArray("result");
        // The two coupons, of Amount 10 and 5, may come in either order: index 0 if the first is
        // worth 10, else 1.
        JSONObject tenOff = unused.getJSONObject(unused.getJSONObject(0).getString("Amount").equals("10") ? 0 : 1);
        // One paid order that uses the 10 coupon's ID.
        paidOrders(me, 1, tenOff.getString("ID"));
        MyYouhuiquanActivity coupons = Robolectric.buildActivity(MyYouhuiquanActivity.class).setup().get();
        // Only the 5 coupon is left unused.
        assertEquals("5", text(rows(coupons, R.id.myyouhuiquan_nouse_rcv, 1).getChildAt(0), R.id.youhuiquan_price));
        ((TabLayout) coupons.findViewById(R.id.myyouhuiquan_tab)).getTabAt(1).select();
        // Idles so the tab switch runs before the used list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView used = rows(coupons, R.id.myyouhuiquan_already_rcv, 1);
        assertEquals("10", text(used.getChildAt(0), R.id.youhuiquan_price));
    }
}
