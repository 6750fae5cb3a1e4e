/*
 * Bridge object for a WebView page. JavaScript calls AndroidPay, which stores the payment in
 * static fields of MyApplication and shows a PayTypeDialog filled with the order number and type.
 * openForeignLink separately decides whether a link leaves the site of a home URL. unifiedOrder
 * posts an order to the server, and when the reply's code is "0" it passes the returned signed
 * fields to wxPayAction, which sends them to the WeChat SDK as a PayReq.
 */
package com.lanmerio.pethospital.inter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.WxPayBean;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.widget.PayTypeDialog;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WxH5PayInterface {

    private String TAG = "WxH5PayInterface";
    private Activity context;
    private PayTypeDialog mPayTypeDialog;
    public WxH5PayInterface(Activity context) {
        this.context = context;
        // The dialog is built once here and reused by every AndroidPay call, which refills it
        // through setRequestData.
        this.mPayTypeDialog = new PayTypeDialog(context, null);
    }

    /**
     * Keeps this bridge on the site of the page it was added to: a link to another host than
     * homeUrl's is handed to another app (only logged when none can open it) and true is returned.
     * A link on homeUrl's host gives false, for the page to open as before.
     */
    public static boolean openForeignLink(Context context, String homeUrl, String url) {
        // Hosts are compared ignoring letter case, so one that differs from homeUrl's only in case
        // returns false. A url with no host, such as a relative path, takes the foreign branch and
        // returns true. So does any url when homeUrl has no host.
        Uri target = Uri.parse(url);
        if (target.getHost() != null && target.getHost().equalsIgnoreCase(Uri.parse(homeUrl).getHost())) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, target));
        } catch (ActivityNotFoundException e) {
            // Only this exception is caught, and true is still returned, so the page does not load
            // the link.
            LogUtil.i("WxH5PayInterface", "无法打开链接：" + url);
        }
        return true;
    }

    /**
     * Runs on the WebView's JavaScript thread rather than the UI thread, which is why the dialog
     * work is posted with runOnUiThread.
     */
    @JavascriptInterface
    public void AndroidPay(String orderNo, String price, String payType, String fen) {
        LogUtil.i(TAG,"H5 支付 orderNo："+orderNo);
        LogUtil.i(TAG,"H5 支付 price:"+price);
        LogUtil.i(TAG,"H5 支付 type:"+payType);
        MyApplication.WXPAY_PERPAYTYPE = "WXPAY_PERPAY_SHOP";
        // A price that is not a number throws NumberFormatException here, before the dialog shows.
        // The pay type set on the line above stays changed.
        MyApplication.WXPAY_PRICE = Double.parseDouble(price);
        MyApplication.WXPAY_ORDER_TYPE = 3;
        if(mPayTypeDialog != null){
            context.runOnUiThread(() -> {
                mPayTypeDialog.setRequestData(payType,orderNo);//微信支付需要传递type
                mPayTypeDialog.show();
            });
        }
    }

    //获取微信支付所需的订单信息
    private void unifiedOrder(String orderNo,String payType){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("OrderType",payType);
        hashMap.put("OrderNo",orderNo);
        Map param = BaseParamBean.getParam(context, hashMap);
        LogUtil.i(TAG+"  接口地址","https://pet.api.clinic.example/api/v1/WeChatPay/UnifiedOrderSC");
        LogUtil.i(TAG+"  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(context, "https://pet.api.clinic.example/api/v1/WeChatPay/UnifiedOrderSC", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.i(TAG,"微信统一下单接口返回："+response);
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    // Only code "0" counts as success. Any other code shows msg as a toast and no
                    // payment starts.
                    if(code.equals("0")){
                        JSONObject jsonObject = object.getJSONObject("data");

                        WxPayBean bean = new WxPayBean();
                        // getString throws JSONException if any of these seven keys is missing.
                        // The catch below only prints it, so no payment starts.
                        bean.setAppId(jsonObject.getString("appid"));
                        bean.setPartnerId(jsonObject.getString("partnerid"));
                        bean.setPrepayId(jsonObject.getString("prepayid"));
                        bean.setWxpackage(jsonObject.getString("package"));
                        bean.setNonceStr(jsonObject.getString("noncestr"));
                        bean.setTimeStamp(jsonObject.getString("timestamp"));
                        bean.setSign(jsonObject.getString("sign"));
                        wxPayAction(bean);//执行微信支付
                    }else{
                        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.i(TAG,"获取微信统一下单失败："+error.toString());
            }
        },param);
    }

    //开始执行微信支付
    private void wxPayAction(WxPayBean wechatPayBean) {

        LogUtil.i(TAG,"调用微信支付时的参数："+ GsonUtil.GsonString(wechatPayBean));

        // The app ID comes from the server reply and is registered with the SDK before the request
        // is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, wechatPayBean.getAppId(), false);
        api.registerApp(wechatPayBean.getAppId());

        PayReq req = new PayReq();
        // Each field is copied unchanged from the reply. The JSON key package goes to packageValue
        // because package is a Java keyword.
        req.appId = wechatPayBean.getAppId();
        req.partnerId = wechatPayBean.getPartnerId();
        req.prepayId = wechatPayBean.getPrepayId();
        req.packageValue = wechatPayBean.getWxpackage();
        req.nonceStr = wechatPayBean.getNonceStr();
        req.timeStamp = wechatPayBean.getTimeStamp();
        req.sign = wechatPayBean.getSign();
        LogUtil.i(TAG,"微信PayReq === "+ com.alibaba.fastjson.JSONObject.toJSONString(req));
        // Hands the request to the WeChat SDK. Its return value is ignored, and the payment result
        // is not handled in this class.
        api.sendReq(req);
    }
}
