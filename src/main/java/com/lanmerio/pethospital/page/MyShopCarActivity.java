/*
 * Shows the logged-in user's shopping cart as a web page inside a WebView. initData reads the
 * saved login info and appends its login token to the cart address as the code query parameter. It
 * loads that address, then configures the WebView settings, adds a JavaScript bridge named
 * injectedObject, and installs a client that routes link clicks, toggles the loading indicator and
 * reports load errors. Back presses step through the WebView history before the screen closes.
 */
package com.lanmerio.pethospital.page;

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
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.inter.WxH5PayInterface;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.fenrotor.lib_core.log.LogUtil;

public class MyShopCarActivity extends BaseActivity {
    @BindView(R.id.my_shopcar_webview)
    public WebView  my_shopcar_webview;
    private  WebSettings mWebSettings;
    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("购物车");
        // Requires a saved login, because the bean and its nested result are dereferenced with no
        // null check.
        LoginInfoBean loginInfoBean = UserInfoManager.getInstance().getUserInfo(this);
        String token = loginInfoBean.getResult().getLoginToken();
        mWebSettings = my_shopcar_webview.getSettings();
        String shopCartBaseUrl = "https://store.app.example/ShopCart/Index";
        String curshopUrl= shopCartBaseUrl+"?code="+token;
        // 登录令牌不写入日志
        LogUtil.i(TAG,"我的购物车地址："+shopCartBaseUrl);
        my_shopcar_webview.loadUrl(curshopUrl);
        // 设置允许加载缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置启用JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        // 设置是否支持缩放
        mWebSettings.setSupportZoom(false);
        // 设置是否允许文件读取
        mWebSettings.setAllowFileAccess(false);
        // 设置是否允许访问内容URL
        mWebSettings.setAllowContentAccess(false);
        // 启用DOM存储
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        //设置满屏加载
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setBlockNetworkImage(false);
        // Page scripts reach this object's annotated methods through the name injectedObject.
        WxH5PayInterface payInterface= new WxH5PayInterface(this);
        my_shopcar_webview.addJavascriptInterface(payInterface, "injectedObject");
        my_shopcar_webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String
                    url) {
                // openForeignLink receives the cart base address and the clicked URL. When it
                // returns false, this WebView loads the URL itself. Returning true in every case
                // stops the WebView's own default navigation.
                if (!WxH5PayInterface.openForeignLink(MyShopCarActivity.this, shopCartBaseUrl, url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView,s,bitmap);
                // Every page start shows the indicator, and either onPageFinished or
                // onReceivedError hides it again.
                showLoading("");
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView,s);
                mWebSettings.setBlockNetworkImage(false);
                stopLoading();
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // This overload also fires for failed subresources such as images, so one broken
                // resource can hide the indicator and raise the toast while the page is still
                // loading.
                stopLoading();
                Toast.makeText(MyShopCarActivity.this,"网络出现错误，请稍后再试",Toast.LENGTH_SHORT).show();
            }
        });
        my_shopcar_webview.setWebChromeClient(new WebChromeClient(){
            // Page titles are ignored here, so they never replace the title set in initData.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first walks the pages visited inside the WebView, and the activity closes only when
        // no history is left.
        if (my_shopcar_webview.canGoBack()) {
            my_shopcar_webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcar;
    }
}
