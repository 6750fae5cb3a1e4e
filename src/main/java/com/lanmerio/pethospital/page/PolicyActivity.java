/*
 * Shows the privacy policy screen in two ways at once: a WebView loads the agreement page, while a
 * POST to GetAgreementInfo fetches the same agreement type as HTML and renders it into a TextView.
 * Links in the WebView stay inside it only when they use https on the same host as the starting
 * page; any other link goes to an outside app through ACTION_VIEW. The web client shows the shared
 * loading indicator when a page starts and hides it when the page finishes or fails, and the
 * network request also hides it when it completes.
 */
package com.lanmerio.pethospital.page;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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

public class PolicyActivity extends BaseActivity {

    @BindView(R.id.wb_mywebview)
    public WebView webview;
    /**
     * Starting page address; shouldOverrideUrlLoading compares each link's host against it.
     */
    private String url;
    private WebSettings mWebSettings;

    @BindView(R.id.tv_load_content)
    public TextView mTvLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }


    @Override
    protected void initData() {

        setBackIcon(R.mipmap.icon_back);
        setMidTitle("隐私政策");
        url = "https://web.sample-clinic.example/Agreement/Index?type=3";

        mWebSettings = webview.getSettings();
        webview.loadUrl(url);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 启用JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        // 设置支持缩放
        mWebSettings.setSupportZoom(true);
        mWebSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        //使用广泛的视角窗口
        mWebSettings.setUseWideViewPort(true);
        //  阻塞图像资源下载
        mWebSettings.setBlockNetworkImage(true);
        // Exposes a WxH5PayInterface object to the page's scripts under the name injectedObject;
        // this depends on JavaScript being enabled above.
        webview.addJavascriptInterface(new WxH5PayInterface(this), "injectedObject");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri target = Uri.parse(url);
                // Reads the field through PolicyActivity.this because the parameter url shadows
                // it.
                String homeHost = Uri.parse(PolicyActivity.this.url).getHost();
                // A link to the same host over plain http fails the scheme check and is handed to
                // an outside app.
                if ("https".equalsIgnoreCase(target.getScheme())
                        && homeHost != null && homeHost.equalsIgnoreCase(target.getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        PolicyActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        // If no installed app can open the link, it is only logged and the WebView
                        // stays on its current page.
                        LogUtil.i(TAG, "无法打开链接：" + url);
                    }
                }
                // Returning true tells the WebView not to load the link itself; same-host links
                // were already loaded explicitly above.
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
                // Hides the loader on a load error so it does not stay up after the page fails.
                stopLoading();
                Toast.makeText(PolicyActivity.this, "网络出现错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

        });
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

        getContentInfo();

    }

    /**
     * Requests agreement type "3", the same type as the query in the page address.
     */
    private void getContentInfo(){
        Map<String,String> map=new HashMap<>();
        map.put("Type","3");

        String url="https://api.sample-clinic.example/api/v1/Customer/GetAgreementInfo";
        Map<String,String> param=BaseParamBean.getParam(this,map);
        VolleyRequestUtil.requestPost(this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response1) {
                // Also hides the loader started by onPageStarted, since the indicator is shared
                // with the web client.
                stopLoading();
                try {
                    JSONObject object=new JSONObject(response1);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    // result is read before code is checked, so a body without result throws even
                    // when code is non-zero, and its msg is never shown.
                    String result = object.getString("result");
                    if(code.equals("0")){
                        ContentBean bean= GsonUtil.GsonToBean(result,ContentBean.class);
                        setData(bean);
                    }else {
                        Toast.makeText(PolicyActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A body that cannot be parsed is only logged, and the text view keeps its
                    // layout text.
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                LogUtil.i(TAG,"获取数据失败："+volleyError.toString());
            }
        },param);

    }

    /**
     * A null bean, which the parsing step can produce, leaves the text view unchanged; otherwise
     * the HTML content is rendered as styled text.
     */
    private void setData(ContentBean bean){
        if(bean!=null){
            mTvLoad.setText(Html.fromHtml(bean.getTheContent()));
        }
    }
}
