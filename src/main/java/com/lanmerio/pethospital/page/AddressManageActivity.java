/*
 * Shows the address-management web page inside a WebView, passing the stored login token as the
 * code query parameter. The WebViewClient keeps every link inside this view and shows a loading
 * indicator while a page loads, dismissing it when the page finishes or an error arrives. The back
 * key first walks the WebView's history and closes the screen only when there is nothing left to
 * go back to.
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
import com.lanmerio.pethospital.localhelper.UserInfoManager;

/**
 * 地址管理
 */

public class AddressManageActivity extends BaseActivity {
    @BindView(R.id.my_addressmanage_webview)
    public WebView my_addressmanage_webview;
    private WebSettings mWebSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addressmanage;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("地址管理");
        // The token comes from the locally stored user info and is appended to the query
        // unencoded.
        String code = UserInfoManager.getInstance().getUserInfo(this).getResult().getLoginToken();
        mWebSettings = my_addressmanage_webview.getSettings();
        my_addressmanage_webview.loadUrl("https://mall.clinic.example/Address/Index?code=" + code);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Scripts and DOM storage are enabled for the loaded page.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);

        mWebSettings.setBlockNetworkImage(false);
        my_addressmanage_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }

            //网页加载开始时调用，显示加载提示旋转进度条
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each navigation, including in-view link clicks, shows the loader again.
                showLoading("");
            }

            //网页加载完成时调用，隐藏加载提示旋转进度条
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Images are kept unblocked once the page has loaded.
                mWebSettings.setBlockNetworkImage(false);
                stopLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                stopLoading();
                Toast.makeText(AddressManageActivity.this,"网络出现错误，请稍后再试",Toast.LENGTH_SHORT).show();
            }
        });
        my_addressmanage_webview.setWebChromeClient(new WebChromeClient() {
            // The empty override leaves the toolbar title unchanged by page titles.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through the WebView's history first, so in-page navigation can be undone
        // before the screen closes.
        if (my_addressmanage_webview.canGoBack()) {
            // 返回上一个页面
            my_addressmanage_webview.goBack();
        } else {
            finish();
        }
    }

}
