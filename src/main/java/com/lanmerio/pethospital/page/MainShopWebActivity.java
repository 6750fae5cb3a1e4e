/*
 * Shows a shop page in a WebView, starting from the URL passed in the "MAINSHOPURL" extra.
 * JavaScript and DOM storage are enabled, and a WxH5PayInterface is exposed to page scripts as
 * "injectedObject". Each navigation the page requests goes first to
 * WxH5PayInterface.openForeignLink; if that returns false, the link opens in a new instance of
 * this activity instead of the same WebView. A loading indicator is shown when a page starts and
 * dismissed when it finishes or when an error is received.
 */
package com.lanmerio.pethospital.page;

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
import com.fenrotor.lib_core.log.LogUtil;

/**
 * 商城网站加载页面
 */
public class MainShopWebActivity extends BaseActivity{

    /**
     * 商城web加载
     */
    @BindView(R.id.my_shopcar_webview)
    public WebView my_shopcar_webview;

    /**
     * web属性
     */
    private WebSettings mWebSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcar;
    }

    @Override
    protected void initData() {
        //标题栏设置
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("宠物商店");
        //设置商城webview基本参数
        mWebSettings= my_shopcar_webview.getSettings();
        // getStringExtra returns null when the extra is absent, and the value is passed to loadUrl
        // as is.
        String url=getIntent().getStringExtra("MAINSHOPURL");
        LogUtil.i(TAG,"商城跳转的URL："+url);
        // A final copy so the anonymous WebViewClient can pass the starting URL to
        // openForeignLink.
        final String shopUrl = url;

        my_shopcar_webview.loadUrl(url);

        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        mWebSettings.setJavaScriptEnabled(true);
        //设置是否支持缩放
        mWebSettings.setSupportZoom(false);
        mWebSettings.setAllowFileAccess(true); //设置可以访问文件
        mWebSettings.setAllowFileAccess(true); //设置可以访问文件
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true); //设置支持javascript
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        mWebSettings.setLoadWithOverviewMode(true); //支持内容重新布局
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        // Network images are allowed here and set to allowed again in onPageFinished.
        mWebSettings.setBlockNetworkImage(false);

        my_shopcar_webview.addJavascriptInterface(new WxH5PayInterface(this), "injectedObject");//第一个参数为实现类对象（Interface的实现类），第二个参数为H5中注入的名称
        my_shopcar_webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // openForeignLink receives this screen's starting URL and the requested one; when
                // it returns false, a new MainShopWebActivity starts with the requested URL, so
                // each followed link adds a screen to the back stack.
                if (!WxH5PayInterface.openForeignLink(MainShopWebActivity.this, shopUrl, url)) {
                    Intent mIntent=new Intent(MainShopWebActivity.this,MainShopWebActivity.class);
                    mIntent.putExtra("MAINSHOPURL",url);
                    startActivity(mIntent);
                }
                // Returning true in every case keeps this WebView from loading the requested URL
                // itself.
                return true;
            }

            //在页面加载开始时调用。
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Paired with stopLoading in onPageFinished or onReceivedError.
                showLoading("");
            }
            //在页面加载结束时调用。
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebSettings.setBlockNetworkImage(false);
                stopLoading();
            }
            //报告错误信息
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload of onReceivedError is called for a failed subresource as well as
                // for the main page, so a failing image also stops the loading and shows the
                // toast.
                super.onReceivedError(view, request, error);
                stopLoading();
                Toast.makeText(MainShopWebActivity.this,"网络出现错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

        // The empty onReceivedTitle ignores the page's title, so the toolbar keeps the title set
        // above.
        my_shopcar_webview.setWebChromeClient(new WebChromeClient() {
            //网页标题不作处理
            @Override
            public void onReceivedTitle(WebView webView, String s) {
            }
        });
    }
}
