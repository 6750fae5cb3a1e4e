/*
 * Checks the home tab of MainActivity: its banner pager and its grid of recommended goods. Each
 * list is compared with the answer StandIn.call gets from the endpoint the fragment loads. Each
 * test signs in, starts the main activity and waits for the fragment's own request to be answered.
 * It then taps items and checks the Intent each one starts. For the first item it also checks the
 * URL and JavaScript interface of the web page that opens. After each test, the activities started
 * through MainActivityTest are destroyed.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.page.MainActivity;
import com.lanmerio.pethospital.page.MainActivityTest;
import com.lanmerio.pethospital.page.MyWebViewActivity;
import com.lanmerio.pethospital.page.ShopDetailWebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest {

    @After
    public void destroy() throws InterruptedException {
        MainActivityTest.destroyStarted();
    }

    @Test
    public void bannersArePagedAndOpenTheirLinks() throws Exception {
        StandIn.signIn();
        MainActivity activity = MainActivityTest.start();
        MainHomeFragment home = (MainHomeFragment) activity.mCurrentFlagment;
        // Waiting for the fragment's own request first means the pager is filled before the counts
        // are compared.
        MainActivityTest.waitForAnswer("GetAdverPicList");
        JSONArray banners = StandIn.call("/api/v1/HomePage/GetAdverPicList").getJSONObject("result").getJSONArray("lstT_AdverPic");
        ViewPager pager = home.main_home_viewpager;
        // The adapter holds two pages beyond the banners, and banner i sits at page i + 1. For
        // example, 3 banners give 5 pages, with the banners at pages 1 to 3.
        assertEquals(banners.length() + 2, pager.getAdapter().getCount());
        // A positive width is required because shownPage matches child offsets against the scroll
        // position, and these would all be 0 in a pager that was never laid out.
        assertTrue(pager.getWidth() > 0);
        assertEquals(banners.length(), home.main_home_ly_dots.getChildCount());

        for (int i = 0; i < banners.length(); i++) {
            // Passing false jumps straight to the page without animation, and idling the main
            // looper lets the pager place its children for that page.
            pager.setCurrentItem(i + 1, false);
            ShadowLooper.idleMainLooper();
            ImageView picture = (ImageView) shownPage(pager);
            // The picture arrives asynchronously, so the test waits for a drawable before it
            // clicks.
            StandIn.waitUntil(() -> picture.getDrawable() != null);
            picture.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyWebViewActivity.class.getName(), next.getComponent().getClassName());
            String link = banners.getJSONObject(i).getString("LinkAddress");
            assertEquals(link, next.getStringExtra("BANNERWEBVIEW"));
            // Only the first banner's page is built, to check that MyWebViewActivity loads the
            // link from the extra and registers the injectedObject bridge.
            if (i == 0) {
                MyWebViewActivity page = Robolectric.buildActivity(MyWebViewActivity.class, next).setup().get();
                ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.wb_mywebview));
                assertEquals(link, web.getLastLoadedUrl());
                assertNotNull(web.getJavascriptInterface("injectedObject"));
            }
        }
    }

    @Test
    public void recommendedGoodsOpenTheirPages() throws Exception {
        String token = StandIn.signIn().getString("LoginToken");
        MainActivity activity = MainActivityTest.start();
        MainHomeFragment home = (MainHomeFragment) activity.mCurrentFlagment;
        MainActivityTest.waitForAnswer("GetCommodityRecommend");
        // The expected list is page 1 of size 20, and the grid must hold exactly that many rows.
        JSONArray goods = StandIn.call("/api/v1/Commodity/GetCommodityRecommend", "PageSize", "20", "PageIndex", "1").getJSONArray("result");
        RecyclerView grid = home.main_home_rv;
        // Idling lets the adapter bind its rows before view holders are looked up.
        ShadowLooper.idleMainLooper();
        assertEquals(goods.length(), grid.getAdapter().getItemCount());

        for (int i = 0; i < goods.length(); i++) {
            JSONObject item = goods.getJSONObject(i);
            // findViewHolderForAdapterPosition gives null for a position with no bound holder, so
            // this loop needs every row laid out.
            View row = grid.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(item.getString("CommodityName"), StandIn.text(row, R.id.main_recycle_item_content));
            // A RetailPrice of exactly "0" shows 需申请, and any other value shows after "￥ ". For
            // example, "12.5" becomes "￥ 12.5".
            String price = item.getString("RetailPrice").equals("0") ? "需申请" : "￥ " + item.getString("RetailPrice");
            assertEquals(price, StandIn.text(row, R.id.main_recycle_item_price));
        }
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_recycle_item_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailWebViewActivity.class.getName(), next.getComponent().getClassName());
        ShopDetailWebViewActivity page = Robolectric.buildActivity(ShopDetailWebViewActivity.class, next).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.wb_mywebview));
        // The detail URL joins the first item's Id with the login token, which is passed as code.
        assertEquals("https://mall.app.example/goods/GoodsDetailsIndex?CommodityID=" + goods.getJSONObject(0).getString("Id")
                + "&code=" + token, web.getLastLoadedUrl());
        assertNotNull(web.getJavascriptInterface("injectedObject"));
    }

    /** The pager's child on screen (the pager places page n at n times its width). */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // A child is on screen when its left edge equals the scroll offset. With width 1080,
            // page 2 has left 2160 and is shown when getScrollX is 2160.
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        // No match means the pager never moved to the requested page, which fails the test.
        throw new AssertionError("no page shown");
    }
}
