/*
 * Shows an "about" page in a WebView loaded from a fixed address, and also fetches agreement
 * content (Type 5) by POST and renders its HTML into a TextView. initData configures the WebView
 * and installs a client that sends link clicks through WxH5PayInterface.openForeignLink and shows
 * or hides the loading indicator around each page load, then calls getContentInfo. The response
 * JSON is checked for code "0", and its result is turned into a ContentBean and passed to setData.
 * The page load and the request each end by calling stopLoading.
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

public class AboutActivity extends BaseActivity {
    @BindView(R.id.wb_mywebview)
    public WebView webview;
    private String url;
    private WebSettings mWebSettings;

    @BindView(R.id.tv_load_content)
    public TextView mTvLoad;

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("关于我们");
        // Kept in a field because the WebViewClient passes it to openForeignLink as the page's
        // starting address; the callback's own url parameter shadows it.
        url = "http://web.clinic.example/Agreement/Index?type=4";
        mWebSettings = webview.getSettings();
        webview.loadUrl(url);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);//支持缩放
        mWebSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);

        // 页面加载完成后再加载网络图片
        mWebSettings.setBlockNetworkImage(true);

        // Exposes WxH5PayInterface to page JavaScript under the name "injectedObject"; this relies
        // on JavaScript having been enabled above.
        webview.addJavascriptInterface(new WxH5PayInterface(this), "injectedObject");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // If openForeignLink returns false, the link is loaded in this same view.
                // Returning true on every path means the WebView never navigates on its own.
                if (!WxH5PayInterface.openForeignLink(AboutActivity.this, AboutActivity.this.url, url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs on every page start, redirects included, so each start is paired with a
                // stopLoading in onPageFinished or onReceivedError.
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
                // This overload can also fire for failed sub-resources, so a single broken
                // resource hides the loader and shows the toast.
                super.onReceivedError(view, request, error);
                stopLoading();
                Toast.makeText(AboutActivity.this, "网络出现错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }


        });

        webview.setWebChromeClient(new WebChromeClient() {

            // Titles reported by the page are discarded; the header keeps the title set in
            // initData.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

        getContentInfo();

    }

    private void getContentInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("Type", "5");
        // The Type "5" filter is merged with the common request parameters built by
        // BaseParamBean.getParam.
        Map<String, String> param = BaseParamBean.getParam(AboutActivity.this, map);

        VolleyRequestUtil.requestPost(AboutActivity.this, "https://api.clinic.example/api/v1/Customer/GetAgreementInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException if "code", "msg" or "result" is missing; the
                    // catch only prints the trace, so the user sees nothing.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    String resultJson = jsonObject.getString("result");

                    // Only "0" counts as success; for any other code the server's msg is shown as
                    // a toast.
                    if (code.equals("0")) {
                        ContentBean contentBean = GsonUtil.GsonToBean(resultJson, ContentBean.class);
                        setData(contentBean);
                    } else {
                        Toast.makeText(AboutActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                LogUtil.i(TAG, "获取数据失败：" + error.toString());
            }
        }, param);
    }

    private void setData(ContentBean contentBean) {
        // A null bean leaves the TextView as it was.
        if (contentBean != null) {
            mTvLoad.setText(Html.fromHtml(contentBean.getTheContent()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
