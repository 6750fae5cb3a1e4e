/*
 * Opens a fixed shop URL in a WebView with JavaScript on and keeps every link the page follows
 * inside that same WebView. getLayoutId supplies the layout holding the WebView, and initData
 * loads the page and sets up the view.
 */
package com.lanmerio.pethospital.page;

import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

public class test extends BaseActivity
{
    private WebSettings mWebSettings;

    @BindView(R.id.test_webview)
    public WebView test_webview;

    @Override
    protected void initData()
    {
        UserInfoManager.getInstance().getUserInfo(this);

        String MallUrl="https://mall.shop.example/Goods/GoodsListIndex?code=YOUR_MALL_CODE";

        LogUtil.i(TAG, "商城地址：" + MallUrl);
        test_webview.loadUrl(MallUrl);

        mWebSettings = test_webview.getSettings();

        mWebSettings.setJavaScriptEnabled(true);


        // Returning true tells the WebView the app took over the navigation; loading the URL into
        // the same view keeps the user in the app. This overload is called only on API 24 and
        // later.
        test_webview.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                view.loadUrl(request.getUrl().toString());
                LogUtil.i(TAG, "getUrl:" + request.getUrl());
                LogUtil.i(TAG, "Webview 内部跳转：" + GsonUtil.GsonString(request));
                return true;
            }
        });
    }



    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_test;
    }
}
