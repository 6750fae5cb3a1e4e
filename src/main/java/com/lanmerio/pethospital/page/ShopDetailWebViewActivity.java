/*
 * Shows a goods detail web page in a WebView. initData builds the page address from the
 * SHOPDETAILID intent extra and appends the stored login token as the code parameter. It then
 * configures the WebView and attaches a client that routes link clicks, shows and hides a loading
 * indicator and toasts on load errors. The full address is kept in url, so onResume can load it
 * again and link handling can compare against it. The back key walks the WebView history before
 * closing the activity, and the JSModel bridge hands page titles to titleHandle on the main
 * thread.
 */
package com.lanmerio.pethospital.page;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;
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

/**
 * 描述: 商品详情
 */
public class ShopDetailWebViewActivity extends BaseActivity {
    @BindView(R.id.wb_mywebview)
    public WebView webview;
    /**
     * Full page address including the login token; set in initData, loaded again in onResume and
     * passed to openForeignLink as the base page.
     */
    private String url;



    /**
     * webview配置
     */
    private WebSettings mWebSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        setMidTitle("商品详情");
        setBackIcon(R.mipmap.icon_back);
        // Stored login info is a precondition here: getResult() is dereferenced without a null
        // check to read the token.
        final LoginInfoBean loginUserBeanLocalData = UserInfoManager.getInstance().getUserInfo(this);
        String goodsUrl = "https://mall.app.example/goods/GoodsDetailsIndex?CommodityID=" + getIntent().getStringExtra("SHOPDETAILID");
        url = goodsUrl + "&code=" + loginUserBeanLocalData.getResult().getLoginToken();
        // 登录令牌不写入日志
        Log.i("商品详情跳转url=", goodsUrl);
        mWebSettings = webview.getSettings();
        webview.loadUrl(url);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
        // 启用 JavaScript
        webview.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        mWebSettings.setSupportZoom(true);
        //设置可以访问文件
        mWebSettings.setAllowFileAccess(true);
        //设置允许访问文件数据
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setJavaScriptEnabled(true);
        //使用宽视口并按概览模式加载页面
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        //页面加载完成前先阻止网络图片加载
        mWebSettings.setBlockNetworkImage(true);
        // Exposes a WxH5PayInterface instance to page scripts under the name injectedObject; this
        // relies on JavaScript being enabled above.
        webview.addJavascriptInterface(new WxH5PayInterface(this), "injectedObject");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // openForeignLink receives the base page address and the requested one; when it
                // returns false the link is loaded inside this WebView. Returning true in both
                // cases tells the WebView that this method handled the navigation.
                if (!WxH5PayInterface.openForeignLink(ShopDetailWebViewActivity.this, ShopDetailWebViewActivity.this.url, url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the loading indicator; onPageFinished and onReceivedError
                // hide it.
                showLoading("");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Network images stay blocked until the page finishes, so text and layout render
                // first and images then load.
                mWebSettings.setBlockNetworkImage(false);
                stopLoading();

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                stopLoading();
                // Reports the failed request to the user with a short toast and leaves the WebView
                // on whatever it shows.
                Toast.makeText(ShopDetailWebViewActivity.this, "网络出现错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            // Titles reported by pages are ignored, so the toolbar keeps the title set in
            // initData.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
    }

    //H5页面回调接口，在js方法中调用
    public class JSModel {
        @JavascriptInterface
        public void getStatisticalChartTitle(String paramJson) {
            // JavascriptInterface methods run off the main thread, so the title is wrapped in a
            // message tagged SHOWTITLEHANDLE and handled by titleHandle instead of touching the UI
            // here.
            Log.i("paramJson_title", paramJson);
            Message myMessage = new Message();
            myMessage.obj = paramJson;
            myMessage.what = SHOWTITLEHANDLE;
            titleHandle.sendMessage(myMessage);


        }
    }

    private final int SHOWTITLEHANDLE = 10001;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread creating the
     * activity; messages with any other what value are ignored.
     */
    Handler titleHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOWTITLEHANDLE) {
                String paramTitle = (String) msg.obj;
                //设置当前标题
                setTitle(paramTitle);
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads url every time the activity resumes, so returning to this screen starts again at
        // the goods page.
        webview.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the WebView; only when there is no history
        // does the activity close.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }


}
