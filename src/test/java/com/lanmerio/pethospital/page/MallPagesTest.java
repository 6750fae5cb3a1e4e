/*
 * Opens each mall web screen after signing in and checks the URL its WebView loaded last, which is
 * built from the LoginToken. For the cart and order screens it also checks that the
 * WxH5PayInterface bridge is registered under the name injectedObject. The helper open takes each
 * screen to resumed with the given extras and returns the shadow of its WebView.
 */
package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;
import com.lanmerio.pethospital.inter.WxH5PayInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall's web screens load the address the code builds with the user's LoginToken, with the pay bridge. */
@RunWith(RobolectricTestRunner.class)
public class MallPagesTest {

    /**
     * intent.setClass fills in the target, so callers pass only extras; setup runs the activity up
     * to resumed before the WebView is read.
     */
    private static ShadowWebView open(Class<? extends Activity> screen, Intent intent, int webView) {
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(ApplicationProvider.getApplicationContext(), screen)).setup().get();
        return shadowOf((WebView) activity.findViewById(webView));
    }

    @Test
    public void mallPagesLoadTheirAddressWithTheToken() throws Exception {
        String token = StandIn.signIn().getString("LoginToken");

        ShadowWebView cart = open(MyShopCarActivity.class, new Intent(), R.id.my_shopcar_webview);
        // The cart puts the token in the code parameter and nothing else.
        assertEquals("https://store.app.example/ShopCart/Index?code=" + token, cart.getLastLoadedUrl());
        assertTrue(cart.getJavascriptInterface("injectedObject") instanceof WxH5PayInterface);

        // Type INTENT_WEB_TYPE_1 with state 2 selects the order list, and the state follows the
        // token as SaleOrderState.
        Intent orders = new Intent().putExtra("INTENT_WEB_URL_TYPE", MyOrderActivity.INTENT_WEB_TYPE_1).putExtra("MYORDERSTATE", "2");
        ShadowWebView order = open(MyOrderActivity.class, orders, R.id.my_order_webview);
        assertEquals("https://shop.example/SalesOrder/Index?code=" + token + "&SaleOrderState=2", order.getLastLoadedUrl());
        assertTrue(order.getJavascriptInterface("injectedObject") instanceof WxH5PayInterface);

        // Only the URL is checked here, not the pay bridge.
        ShadowWebView address = open(AddressManageActivity.class, new Intent(), R.id.my_addressmanage_webview);
        assertEquals("https://mall.clinic.example/Address/Index?code=" + token, address.getLastLoadedUrl());

        // page/test, which no screen opens, is registered and loads its own mall address
        ApplicationProvider.getApplicationContext().getPackageManager()
                .getActivityInfo(new ComponentName(ApplicationProvider.getApplicationContext(), test.class), 0);
        // This screen's URL carries a fixed code value, not the signed-in token.
        ShadowWebView test = open(test.class, new Intent(), R.id.test_webview);
        assertEquals("https://mall.shop.example/Goods/GoodsListIndex?code=YOUR_MALL_CODE", test.getLastLoadedUrl());
    }
}
