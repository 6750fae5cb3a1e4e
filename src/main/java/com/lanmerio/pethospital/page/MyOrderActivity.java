/*
 * Hosts a WebView that shows either the shop's order list for the logged-in user or a
 * parcel-tracking page, chosen by the extras that goInTo puts on the launching intent. initData
 * builds the URL, logs it with the login token masked and configures the WebView. It also exposes
 * a payment bridge to page scripts and installs clients that route navigations and drive the
 * loading indicator. Back presses walk the web history before closing the activity.
 */
package com.lanmerio.pethospital.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.inter.WxH5PayInterface;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.fenrotor.lib_core.log.LogUtil;

/**
 * 我的订单 / 物流信息网页
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * Keys read back in initData; the order-state extra uses the literal "MYORDERSTATE" key
     * instead.
     */
    private static final String INTENT_WEB_URL_TYPE = "INTENT_WEB_URL_TYPE";
    private static final String INTENT_WEB_ORDER_NO = "INTENT_WEB_ORDER_NO";
    private static final String INTENT_WEB_LOGISTICS_CODE = "INTENT_WEB_LOGISTICS_CODE";

    /**
     * Only INTENT_WEB_TYPE_2 selects the tracking page; TYPE_1 and any other value, including a
     * missing extra, select the order list.
     */
    public static final int INTENT_WEB_TYPE_1 = 1000;
    public static final int INTENT_WEB_TYPE_2 = 2000;

    /**
     * All four extras are always written, although the order list reads only myOrderState and the
     * tracking page reads only the order number and logistics code.
     */
    public static void goInTo(Context context, int intent_web_type, String myOrderState, String intent_web_order_no, String intent_web_logistics_code) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra(INTENT_WEB_URL_TYPE, intent_web_type);
        intent.putExtra("MYORDERSTATE", myOrderState);
        intent.putExtra(INTENT_WEB_ORDER_NO, intent_web_order_no);
        intent.putExtra(INTENT_WEB_LOGISTICS_CODE, intent_web_logistics_code);
        context.startActivity(intent);
    }

    @BindView(R.id.my_order_webview)
    public WebView my_order_webview;

    private WebSettings mWebSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);

        Intent intent = getIntent();
        String url;
        if (intent.getIntExtra(INTENT_WEB_URL_TYPE, INTENT_WEB_TYPE_1) == INTENT_WEB_TYPE_2) {
            setMidTitle("物流信息");
            String INTENT_WEB_ORDER_NO_KEY = intent.getStringExtra(INTENT_WEB_ORDER_NO);
            String INTENT_WEB_LOGISTICS_CODE_KEY = intent.getStringExtra(INTENT_WEB_LOGISTICS_CODE);
            // A missing extra is appended as the text "null".
            url = "https://m.kuaidi100.com/app/query/?coname=PetHospital&nu=" + INTENT_WEB_ORDER_NO_KEY + "&com=" + INTENT_WEB_LOGISTICS_CODE_KEY;
        } else {
            setMidTitle("我的订单");
            String myorderstate = intent.getStringExtra("MYORDERSTATE");
            // The token is read fresh from UserInfoManager on each launch; if getUserInfo or
            // getResult returns null, this line throws NullPointerException.
            url = "https://shop.example/SalesOrder/Index?code=" + UserInfoManager.getInstance().getUserInfo(MyOrderActivity.this).getResult().getLoginToken() + "&SaleOrderState=" + myorderstate;
        }

        mWebSettings = my_order_webview.getSettings();

        // 日志中隐去登录凭证
        LogUtil.i(TAG, "我的订单地址：" + url.replaceAll("code=[^&]*", "code=***"));
        // The log mask above rewrites only the value between code= and the next &. For example,
        // ...?code=abc123&SaleOrderState=2 is logged as ...?code=***&SaleOrderState=2, while the
        // URL actually loaded keeps the real token.
        my_order_webview.loadUrl(url);

        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        // 默认是不能使用JS的，打开js权限
        mWebSettings.setJavaScriptEnabled(true);
        // 禁止缩放
        mWebSettings.setSupportZoom(false);

        mWebSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        mWebSettings.setAllowFileAccess(true); // 允许加载本地文件html
        mWebSettings.setAllowContentAccess(true); //允许访问Content Provider
        mWebSettings.setDomStorageEnabled(true);//开启本地DOM存储  鉴于它的安全特性（任何人都能读取到它，尽管有相应的限制，将敏感数据存储在这里依然不是明智之举），Android 默认是关闭该功能的。
        mWebSettings.setJavaScriptEnabled(true); //允许使用js

        mWebSettings.setUseWideViewPort(true);// 使用 UseWideViewport 和LoadWithOverviewMode 两个参数来设置 WebView 的缩放，显示正常的页面比例
        mWebSettings.setLoadWithOverviewMode(true);

        mWebSettings.setUseWideViewPort(true);

        // Image blocking stays off throughout. The bridge added next is exposed to page scripts as
        // injectedObject and works only because JavaScript is enabled above.
        mWebSettings.setBlockNetworkImage(false);
        //设置支付接口
        my_order_webview.addJavascriptInterface(new WxH5PayInterface(this), "injectedObject");

        // The client's callback parameter is also named url, so the starting address is kept under
        // this separate name for comparison.
        final String orderUrl = url;

        my_order_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当webview跳转到新的url的时候会调用此方法
                // 同一站点的链接由本webview加载，其它链接交给系统处理
                if (!WxH5PayInterface.openForeignLink(MyOrderActivity.this, orderUrl, url)) {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from loading on its own. Each navigation is
                // therefore either loaded explicitly above or handed to openForeignLink, which
                // decides by comparing it with orderUrl.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 此方法在开始加载页面的时候调用
                super.onPageStarted(view, url, favicon);
                // Each page start, including one triggered by the explicit loadUrl in
                // shouldOverrideUrlLoading, shows the indicator that onPageFinished or
                // onReceivedError hides.
                showLoading("");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 网页加载完成，取消图片的加载阻塞
                mWebSettings.setBlockNetworkImage(false);
                stopLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                stopLoading();
                // This overload also fires for failed sub-resources such as images, so one broken
                // resource can hide the indicator and show this toast even when the main page
                // loads.
                Toast.makeText(MyOrderActivity.this, "网络出现错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

        my_order_webview.setWebChromeClient(new WebChromeClient() {
            // Left empty so that page titles never replace the toolbar title set in initData.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Walks back through the pages visited in this view, including links that
        // shouldOverrideUrlLoading loaded into it, before the activity is closed.
        if (my_order_webview.canGoBack()) {
            my_order_webview.goBack();
        } else {
            finish();
        }
    }
}
