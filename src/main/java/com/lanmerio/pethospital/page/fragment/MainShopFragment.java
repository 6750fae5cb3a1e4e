/*
 * Shop tab holding the store web page. initData reads the login token through UserInfoManager,
 * sets up the WebView filled in by MainShopFragment_ViewBinding, exposes WxH5PayInterface to page
 * scripts and loads SHOPURL with the token. The WebViewClient cancels every navigation, handing
 * each URL to openForeignLink or to MainShopWebActivity. Page start and finish drive the base
 * class's loading indicator.
 */
package com.lanmerio.pethospital.page.fragment;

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
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.inter.WxH5PayInterface;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.NetUtils;
import com.lanmerio.pethospital.page.MainShopWebActivity;
import com.fenrotor.lib_core.log.LogUtil;

/**
 * 首页-宠物商城（商城网页）
 * 商城首页在本页加载，页面内的链接都在新的 MainShopWebActivity 中打开
 */
public class MainShopFragment extends BaseFragment {

    /**
     * 商城web加载
     */
    @BindView(R.id.main_shop_webview)
    public WebView main_shop_webview;

    /**
     * web属性
     */
    private WebSettings mWebSettings;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mainshop;
    }

    @Override
    public void initData() {
        // The result is used without a null check, so a saved login is assumed here.
        LoginInfoBean loginInfoBean = UserInfoManager.getInstance().getUserInfo(getActivity());
        String token = loginInfoBean.getResult().getLoginToken();
        // 登录令牌不写入日志
        LogUtil.i(TAG, "商城首页地址：" + NetUtils.SHOPURL);

        //设置商城webview基本参数
        mWebSettings = main_shop_webview.getSettings();
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        mWebSettings.setJavaScriptEnabled(true); //设置支持javascript
        mWebSettings.setSupportZoom(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        mWebSettings.setLoadWithOverviewMode(true); //支持内容重新布局
        mWebSettings.setBlockNetworkImage(false);

        // Page scripts reach the exposed methods of WxH5PayInterface as the global injectedObject,
        // which needs the JavaScript setting above.
        main_shop_webview.addJavascriptInterface(new WxH5PayInterface(getActivity()), "injectedObject");//H5中注入的名称
        main_shop_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both branches return true, so this WebView never navigates away from the page it
                // loaded. When openForeignLink returns false, the URL goes to MainShopWebActivity
                // in the MAINSHOPURL extra.
                if (!WxH5PayInterface.openForeignLink(getActivity(), NetUtils.SHOPURL, url)) {
                    Intent mIntent = new Intent(getActivity(), MainShopWebActivity.class);
                    mIntent.putExtra(NetUtils.MAINSHOPURL, url);
                    startActivity(mIntent);
                }
                return true;
            }

            //在页面加载开始时调用。
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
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
                // This overload is called for failed sub-resources as well as the main page, so
                // each failure stops loading and shows the toast.
                super.onReceivedError(view, request, error);
                stopLoading();
                Toast.makeText(getActivity(), "网络出现错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
        main_shop_webview.setWebChromeClient(new WebChromeClient() {
            //网页标题不作处理
            @Override
            public void onReceivedTitle(WebView webView, String s) {
            }
        });

        // The token is appended right after SHOPURL with no separator, so SHOPURL must end where
        // the token belongs.
        main_shop_webview.loadUrl(NetUtils.SHOPURL + token);
    }

    /**
     * 返回键：网页能后退时先后退
     */
    @Override
    public boolean onBackPressed() {
        if (main_shop_webview != null && main_shop_webview.canGoBack()) {
            main_shop_webview.goBack();
            return true;
        }
        return false;
    }
}
