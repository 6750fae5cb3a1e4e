/*
 * Checks the shop tab: a WebView that loads the mall list page with the login token, and the
 * payment bridge that page calls. The first test checks the loaded URL and that the WebViewClient
 * claims a goods link and opens it in MainShopWebActivity. It also checks that such a page opens
 * its own links in yet another MainShopWebActivity. The second test calls
 * WxH5PayInterface.AndroidPay directly, chooses tv_zhifubao in PayTypeDialog and expects the
 * server's refusal of the mall order as the last toast.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.webkit.WebView;

import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.inter.WxH5PayInterface;
import com.lanmerio.pethospital.page.MainActivity;
import com.lanmerio.pethospital.page.MainActivityTest;
import com.lanmerio.pethospital.page.MainShopWebActivity;
import com.lanmerio.pethospital.widget.PayTypeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainShopFragmentTest {

    /**
     * The mall list page; the login token is appended after code=.
     */
    private static final String MALL = "https://mall.clinic-app.example/Goods/GoodsListIndex?code=";

    @After
    public void destroy() throws InterruptedException {
        MainActivityTest.destroyStarted();
    }

    @Test
    public void shopTabLoadsTheMallAndOpensItsLinksInNewScreens() throws Exception {
        String token = StandIn.signIn().getString("LoginToken");
        MainActivity activity = MainActivityTest.start();
        WebView shop = ((MainShopFragment) StandIn.tab(activity, R.id.main_tab_shop_rl).mCurrentFlagment).main_shop_webview;
        ShadowWebView web = shadowOf(shop);
        assertEquals(MALL + token, web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("injectedObject") instanceof WxH5PayInterface);

        String link = "https://mall.clinic-app.example/goods/GoodsDetailsIndex?CommodityID=12&code=" + token;
        // A true return means the WebView does not load the link itself, so a new screen must have
        // been started for it.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(shop, link));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainShopWebActivity.class.getName(), next.getComponent().getClassName());
        MainShopWebActivity page = Robolectric.buildActivity(MainShopWebActivity.class, next).setup().get();
        WebView pageView = page.findViewById(R.id.my_shopcar_webview);
        ShadowWebView pageWeb = shadowOf(pageView);
        assertEquals(link, pageWeb.getLastLoadedUrl());
        assertTrue(pageWeb.getJavascriptInterface("injectedObject") instanceof WxH5PayInterface);
        // its own links open yet another one
        pageWeb.getWebViewClient().shouldOverrideUrlLoading(pageView, MALL + token);
        assertEquals(MainShopWebActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagesPayBridgeAsksTheMallsUnifiedOrder() throws Exception {
        StandIn.signIn();
        MainActivity activity = MainActivityTest.start();
        WebView shop = ((MainShopFragment) StandIn.tab(activity, R.id.main_tab_shop_rl).mCurrentFlagment).main_shop_webview;
        // The bridge under test is the one the fragment registered on its WebView, not a fresh
        // instance.
        WxH5PayInterface bridge = (WxH5PayInterface) shadowOf(shop).getJavascriptInterface("injectedObject");

        // System.nanoTime keeps the order number different on each run. The price and type passed
        // here come back through WXPAY_PRICE (128.5) and WXPAY_ORDER_TYPE (3), as checked below.
        bridge.AndroidPay("SO" + System.nanoTime(), "128.5", "3", "12850");
        // Idling lets anything the bridge posted to the main thread run before the dialog is
        // looked up.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayTypeDialog);
        PayTypeDialog dialog = (PayTypeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // AndroidPay leaves the type and price in static MyApplication fields, which are shared
        // across tests in the same process.
        assertEquals(3, MyApplication.WXPAY_ORDER_TYPE);
        assertEquals(128.5, MyApplication.WXPAY_PRICE, 0);

        // Choosing tv_zhifubao makes confirm send the request to /AliPay/UnifiedOrderSC, which is
        // the request the wait below looks for.
        dialog.findViewById(R.id.tv_zhifubao).performClick();
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        MainActivityTest.waitForAnswer("/AliPay/UnifiedOrderSC");
        // the stand-in holds no mall order (the web mall does): refused, so it ends unpaid with the server's word
        assertEquals("商城订单不存在", ShadowToast.getTextOfLatestToast());
    }
}
