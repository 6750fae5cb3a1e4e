/*
 * Shows a text page in two ways: a WebView loads a fixed page URL, while a backend request fetches
 * agreement content and puts it into a TextView as HTML. initData sets the screen title,
 * configures the WebView, installs a client that keeps navigation inside the view unless
 * WxH5PayInterface takes the link, and shows or hides the loading indicator around each page load.
 * It then starts the content request. The page load and the request each call stopLoading when
 * they finish.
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

/**
 * 免责声明
 */
public class DisclaimerActivity extends BaseActivity {

    /**
     * Receives the HTML content from the backend request in setData.
     */
    @BindView(R.id.tv_load_content)
    public TextView mTvLoad;
    @BindView(R.id.wb_mywebview)
    public WebView webview;
    /**
     * Kept as a field so onPageFinished can lift the network image block set during setup.
     */
    private WebSettings mWebSettings;
    /**
     * The page's starting address; shouldOverrideUrlLoading passes it to openForeignLink beside
     * the requested link, and its own parameter named url shadows this field.
     */
    private String url;

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("免责声明");
        url = "http://portal.example/Agreement/Index?type=3";
        mWebSettings = webview.getSettings();
        webview.loadUrl(url);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //支持JS
        mWebSettings.setJavaScriptEnabled(true);
        //可以有缩放功能
        mWebSettings.setSupportZoom(true);
        mWebSettings.setAllowFileAccess(true);
        //是否可访问本地文件，默认值 true
        mWebSettings.setAllowFileAccess(true);
        //是否可访问Content Provider的资源
        mWebSettings.setAllowContentAccess(true);
        //自适应屏幕
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        //先不加载网络图片，页面加载完成后再加载
        mWebSettings.setBlockNetworkImage(true);

        // Page scripts can reach this object under the name injectedObject.
        webview.addJavascriptInterface(new WxH5PayInterface(this), "injectedObject");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // openForeignLink decides from the starting page and the requested link; when it
                // returns false the link is loaded in place.
                if (!WxH5PayInterface.openForeignLink(DisclaimerActivity.this, DisclaimerActivity.this.url, url)) {
                    view.loadUrl(url);//设置不用系统浏览器打开,直接显示在当前Webview
                }
                // Returning true in every case stops the WebView's own handling, so each
                // navigation goes through the branch above.
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Runs on every page start, including links followed inside the view, so each one
                // shows the loading indicator again.
                showLoading("");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Images blocked at setup are allowed once the page has finished, so they load
                // after the text.
                mWebSettings.setBlockNetworkImage(false);
                stopLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload reports errors for any resource of the page, not just the main
                // document, so one failing subresource also stops loading and shows the toast.
                super.onReceivedError(view, request, error);
                stopLoading();
                Toast.makeText(DisclaimerActivity.this, "网络出现错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            // Left empty so the page's title never replaces the title set in initData.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

        // Runs alongside the WebView load rather than after it.
        getContentInfo();
    }


    /**
     * 获取内容信息
     */
    private void getContentInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("Type", "6");
        // The returned map, not param itself, is what requestPost sends.
        Map<String, String> mapParam = BaseParamBean.getParam(this, param);
        VolleyRequestUtil.requestPost(this, "https://backend.example/api/v1/Customer/GetAgreementInfo", response -> {
            stopLoading();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString throws JSONException when a key is missing, which lands in the catch
                // below and leaves the screen unchanged.
                String code = jsonObject.getString("code");
                String msg = jsonObject.getString("msg");
                String result = jsonObject.getString("result");
                // Only code "0" counts as success; any other code shows the server's msg.
                if (code.equals("0")) {
                    ContentBean bean = GsonUtil.GsonToBean(result, ContentBean.class);
                    setData(bean);
                } else {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            // A network failure is only logged after the loading indicator is stopped; the user
            // sees no message.
            stopLoading();
            LogUtil.i(TAG, "获取数据失败：" + error.toString());
        }, mapParam);
    }

    private void setData(ContentBean bean) {
        if (bean != null) {
            // Html.fromHtml turns the content's markup into styled text; a null bean leaves the
            // TextView as it was.
            mTvLoad.setText(Html.fromHtml(bean.getTheContent()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }
}
