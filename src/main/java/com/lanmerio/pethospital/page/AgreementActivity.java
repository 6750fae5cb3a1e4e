/*
 * Shows the user registration agreement in two ways at once. initData configures the bound
 * WebView, loads a fixed page into it, and installs a client that passes link clicks to
 * WxH5PayInterface.openForeignLink and shows or hides the loading indicator around each page load.
 * It then calls getContentInfo, which posts a request through VolleyRequestUtil. When the reply's
 * code is "0", the result field is parsed into a ContentBean, and setData renders its HTML into
 * mTvLoad. The page load and the request both call stopLoading when they end.
 */
package com.lanmerio.pethospital.page;

import android.graphics.Bitmap;
import android.text.Html;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.ContentBean;
import com.lanmerio.pethospital.inter.WxH5PayInterface;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//用户注册协议
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.wb_mywebview)
    public WebView webview;

    @BindView(R.id.tv_load_content)
    public TextView mTvLoad;

    /**
     * Page loaded at start-up; openForeignLink also receives it as the current page when deciding
     * how to handle a clicked link.
     */
    private String url;

    private WebSettings mWebSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("用户注册协议");

        url = "http://web.animalcare.example/Agreement/Index?type=2";

        // Kept as a field so onPageFinished can lift the image block set below once the page is
        // done.
        mWebSettings = webview.getSettings();
        webview.loadUrl(url);

        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setJavaScriptEnabled(true); //设置和javascript相关
        mWebSettings.setSupportZoom(true);//设置是否支持缩放
        mWebSettings.setAllowFileAccess(true);//设置是否允许访问文件
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setUseWideViewPort(true);//置布局采用广角
        mWebSettings.setLoadWithOverviewMode(true);//置布局根据浏览器显示实际大小
        mWebSettings.setUseWideViewPort(true);
        // Network images stay blocked while the page loads, so text can render first;
        // onPageFinished unblocks them.
        mWebSettings.setBlockNetworkImage(true);
        // Page scripts reach a WxH5PayInterface under the name "injectedObject"; this depends on
        // JavaScript being enabled above.
        webview.addJavascriptInterface(new WxH5PayInterface(this), "injectedObject");

        // 设置WebView是否通过另一个应用打开网页
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The outer field url is the start page and the parameter url is the clicked link.
                // Returning true means the WebView never navigates by itself: the link is either
                // handed off by openForeignLink or loaded here in the same view.
                if (!WxH5PayInterface.openForeignLink(AgreementActivity.this, AgreementActivity.this.url, url)) {
                    view.loadUrl(url);
                }
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading("");
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebSettings.setBlockNetworkImage(false);
                stopLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload runs for failed sub-resources as well as the main page, so a
                // single failed request also hides the indicator and shows the toast.
                stopLoading();
                Toast.makeText(AgreementActivity.this, "网络出现错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });

        // The empty override ignores page titles, so the title set by setMidTitle stays in place.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

        // Runs alongside the page load that started above; each finishing path calls stopLoading.
        getContentInfo();
    }

    /**
     *获取协议内容
     */
    private void getContentInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("Type","1");
        // BaseParamBean.getParam builds the posted parameter map from this Type entry.
        Map params = BaseParamBean.getParam(AgreementActivity.this,map);
        VolleyRequestUtil.requestPost(AgreementActivity.this, "https://gateway.animalcare.example/api/v1/Customer/GetAgreementInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        stopLoading();
                        try {
                            JSONObject jsobj = new JSONObject(s);
                            // getString throws JSONException if code, msg or result is missing.
                            // The catch below only prints the stack trace, so no message reaches
                            // the user in that case.
                            String code = jsobj.getString("code");
                            String msg = jsobj.getString("msg");
                            String result = jsobj.getString("result");
                            if(code.equals("0")){
                                // The result field is itself a JSON string and is parsed a second
                                // time, here into ContentBean.
                                ContentBean obj = GsonUtil.GsonToBean(result,ContentBean.class);
                                setData(obj);
                            }else{
                                Toast.makeText(AgreementActivity.this,msg,Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopLoading();
                        LogUtil.i(TAG,"获取数据失败："+error.toString());
                    }
                },params);
    }

    private void setData(ContentBean obj) {
        String content;
        // A null bean, for example from an unparseable result, leaves the text view unchanged.
        if(obj != null){
            content = obj.getTheContent();
            mTvLoad.setText(Html.fromHtml(content));//显示HTML内容
        }
    }
}
