/*
 * Opens a web address passed in the BANNERWEBVIEW intent extra inside a WebView. initData loads
 * the address and configures the settings, holding network images back until each page finishes.
 * It also exposes a JavaScript bridge named injectedObject and installs a client that routes
 * links, toggles the loading indicator and reports errors. JSModel sends titles from page scripts
 * through titleHandle to the main thread, and back presses step through the WebView history before
 * the screen closes.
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
import com.lanmerio.pethospital.inter.WxH5PayInterface;
import com.fenrotor.lib_core.log.LogUtil;

public class MyWebViewActivity extends BaseActivity {
    @BindView(R.id.wb_mywebview)
    public WebView webview;
    private WebSettings mWebSettings;
    /**
     * The what code that titleHandle matches to recognise title messages.
     */
    private final int SHOWTITLEHANDLE = 10001;
    /**
     * Created during field initialisation, so the handler is bound to the looper of the thread
     * that builds the activity, the main thread, and setTitle runs there.
     */
    Handler titleHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOWTITLEHANDLE:
                    String title = (String) msg.obj;
                    setTitle(title);
                    break;
            }
        }
    };
    @Override
    protected void initData() {
        setMidTitle("宠物医院");
        setBackIcon(R.mipmap.icon_back);

        // This is null when the extra is missing, and the same value is later passed to
        // openForeignLink as the base address.
        String loadUrl=getIntent().getStringExtra("BANNERWEBVIEW");
        LogUtil.i(TAG,"跳转url="+loadUrl);
        mWebSettings = webview.getSettings();
        webview.loadUrl(loadUrl);
        // 设置允许加载缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置启用JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        // 设置是否支持缩放
        mWebSettings.setSupportZoom(true);
        // 设置是否允许文件读取
        mWebSettings.setAllowFileAccess(false);
        // 设置是否允许访问内容URL
        mWebSettings.setAllowContentAccess(false);
        // 设置启用JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        //设置满屏加载
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        // 页面加载完成前先不加载网络图片
        mWebSettings.setBlockNetworkImage(true);
        WxH5PayInterface payInterface= new WxH5PayInterface(this);
        webview.addJavascriptInterface(payInterface, "injectedObject");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String
                    url) {
                // When openForeignLink returns false, the link opens in this WebView. Returning
                // true in every case stops the WebView's default handling.
                if (!WxH5PayInterface.openForeignLink(MyWebViewActivity.this, loadUrl, url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView,s,bitmap);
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
                // This overload also fires for failed subresources, so one broken image can hide
                // the indicator and raise the toast mid-load.
                stopLoading();
                Toast.makeText(MyWebViewActivity.this,"网络出现错误，请稍后再试",Toast.LENGTH_SHORT).show();
            }
        });
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
    }
     /**
      * JavaScript interface methods run on a WebView background thread, which is why the title
      * goes through titleHandle instead of calling setTitle directly.
      */
     public class JSModel {
        /**
         *统计图的二级标题
         */
        @JavascriptInterface
        public void getStatisticalChartTitle(String _titles){
            Log.i("paramJson_title", _titles);
            Message message = new Message();
            message.obj = _titles;
            message.what = SHOWTITLEHANDLE;
            titleHandle.sendMessage(message);
        }
     }
    @Override
    public void onBackPressed() {
        // Back steps through in-page history first, and the activity closes only when none
        // remains.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }
}
