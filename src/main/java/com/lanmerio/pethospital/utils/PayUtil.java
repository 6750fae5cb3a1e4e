/*
 * Starts an in-app payment for an order through Alipay or WeChat Pay. Callers take the shared
 * instance from getInstance and call aliPayRequestFun or wxPayRequestFun. Each posts the order
 * type and number to the backend and, when the reply's code is "0", passes its data to
 * aliPayAction or wxPayAction. aliPayAction runs the blocking Alipay SDK call on a new thread and
 * hands the result map to PayHandler, which records success or failure in MyApplication.WXPAY_TYPE
 * and opens WxPayResultActivity. wxPayAction copies the signed fields into a PayReq and sends it;
 * no WeChat result is handled in this class.
 */
package com.lanmerio.pethospital.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.PayAliAuthResultBean;
import com.lanmerio.pethospital.bean.PayAliResultBean;
import com.lanmerio.pethospital.bean.WxPayBean;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.WxPayResultActivity;
import com.lanmerio.pethospital.view.WorkOnLoadListener;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil {

    private static final String TAG = "PayUtil";

    /**
     * Read without the lock in getInstance, so it is volatile: another thread then sees either
     * null or a fully constructed instance.
     */
    private static volatile PayUtil mPayUtil;

    //支付宝成功回调判断
    private static final String ALI_PAY_SUCCESS = "9000";
    /**
     * Expected value of the authorization result code; only the authorization branch of PayHandler
     * compares against it.
     */
    private static final String ALI_PAY_AUTH_SUCCESS = "200";

    //支付宝支付成功与失败跳转传递的参数
    public static final int ALI_PAY_SUCCESS_GO = -100000000;         //支付宝支付成功调转到支付成功界面
    public static final int ALI_PAY_FAIL_GO    = -100000001;        //支付宝支付失败跳转到支付失败界面

    //支付宝SDK flag
    private static final int ALI_SDK_PAY_FLAG = 1;
    private static final int ALI_SDK_AUTH_FLAG = 2;


    private PayUtil() {

    }

    /**
     * Double-checked locking. The outer test skips the lock once the instance exists. The inner
     * test stops a second thread, which passed the outer test while the first was creating the
     * instance, from making another one.
     */
    public static PayUtil getInstance() {
        if (mPayUtil == null) {
            synchronized (PayUtil.class) {
                if (mPayUtil == null) {
                    mPayUtil = new PayUtil();
                }
            }
        }
        return mPayUtil;
    }

    /**
     * 支付宝支付请求网络
     * @param activity
     * @param orderType
     * @param orderno
     */
    public void aliPayRequestFun(Activity activity, String orderType, String orderno, WorkOnLoadListener workOnLoadListener) {
        Map<String, String> xmlParam = new HashMap<>();
        xmlParam.put("OrderType", orderType);
        xmlParam.put("OrderNo", orderno);
        // Both order fields are merged into the common request parameters by
        // BaseParamBean.getParam, and the returned map is what gets posted.
        Map<String, String> param = BaseParamBean.getParam(activity, xmlParam);

        String url = "";
        // Order type "3" goes to the SC endpoint and every other value, null included, goes to the
        // plain one; because the constant is the receiver, a null orderType compares false instead
        // of throwing.
        if ("3".equalsIgnoreCase(orderType)) {
            url = "https://api.clinic-service.example/api/v1/AliPay/UnifiedOrderSC";
        } else {
            url = "https://api.clinic-service.example/api/v1/AliPay/UnifiedOrder";
        }
        VolleyRequestUtil.requestPost(activity,
                url,
                response -> {
                    // onLoading is called once whether the request succeeds or fails, so the
                    // caller hears back from every finished request; a null listener is skipped.
                    if (workOnLoadListener != null) {
                        workOnLoadListener.onLoading();
                    }
                    try {
                        // The reply must be a JSON object with string fields code and msg. If
                        // either is absent, getString throws, the exception is only printed, and
                        // the user sees nothing.
                        JSONObject object_data = new JSONObject(response);
                        String code = object_data.getString("code");
                        String msg = object_data.getString("msg");
                        if (code.equals("0")) {
                            // For Alipay, data is read as a plain string and used unchanged as the
                            // order info for payV2.
                            aliPayAction(activity, object_data.getString("data"));
                        } else {
                            // Any code other than "0" shows the server's msg as a short toast and
                            // starts no payment.
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    if (workOnLoadListener != null) {
                        workOnLoadListener.onLoading();
                    }
                },
                param);
    }

    /**
     * 微信支付请求网络
     * @param context
     * @param orderType
     * @param orderno
     */
    public void wxPayRequestFun(Context context, String orderType, String orderno, WorkOnLoadListener workOnLoadListener) {
        Map<String, String> xmlParam = new HashMap<>();
        xmlParam.put("OrderType", orderType);
        xmlParam.put("OrderNo", orderno);
        Map<String, String> param = BaseParamBean.getParam(context, xmlParam);

        String url = "";
        if ("3".equalsIgnoreCase(orderType)) {
            url = "https://api.clinic-service.example/api/v1/WeChatPay/UnifiedOrderSC";
        } else {
            url = "https://api.clinic-service.example/api/v1/WeChatPay/UnifiedOrder";
        }
        VolleyRequestUtil.requestPost(context,
                url,
                response -> {
                    if (workOnLoadListener != null) {
                        workOnLoadListener.onLoading();
                    }
                    try {
                        JSONObject object_data = new JSONObject(response);
                        String code = object_data.getString("code");
                        String msg  = object_data.getString("msg");
                        if (code.equals("0")) {
                            // For WeChat, data must be a JSON object carrying the seven fields
                            // read in wxPayAction; if one is missing, JSONException is thrown and
                            // caught just below.
                            wxPayAction(context, object_data.getJSONObject("data"));
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    if (workOnLoadListener != null) {
                        workOnLoadListener.onLoading();
                    }
                },
                param);
    }

    private void aliPayAction(Activity activity, String orderInfo){
        // The weak reference is read back at once while the parameter still holds the activity, so
        // activity_weak is null only when a null activity was passed in.
        Activity activity_weak = new WeakReference<Activity>(activity).get();
        if (activity_weak != null) {
            // Handler's no-argument constructor binds to the Looper of the calling thread.
            // handleMessage therefore later runs on whichever thread called aliPayAction, not on
            // payThread.
            PayHandler handler = new PayHandler(activity);
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(activity_weak);
                // payV2 blocks until the Alipay flow returns, which is why it runs on payThread;
                // the returned map is logged and then sent to the handler unchanged.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtil.e(TAG, "pay_ali_mps---" + result.toString());

                // The handler casts msg.obj back to Map<String, String> in its ALI_SDK_PAY_FLAG
                // branch, so what and obj must stay paired as they are set here.
                Message msg = new Message();
                msg.what = ALI_SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Follows the same thread-and-handler pattern as aliPayAction, but calls authV2 and tags the
     * message with ALI_SDK_AUTH_FLAG.
     */
    private void aliAuthAction(Activity activity, String authInfo){
        Activity activity_weak = new WeakReference<Activity>(activity).get();

        if (activity_weak != null) {
            PayHandler handler = new PayHandler(activity);

            Runnable authRunnable = () -> {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity_weak);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = ALI_SDK_AUTH_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            };

            // 必须异步调用
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        }
    }

    private void wxPayAction(Context context, JSONObject param) throws JSONException{
        Context context_weak = new WeakReference<Context>(context).get();
        if (context_weak != null) {
            // Each of the seven fields is copied by name from data into WxPayBean and then into
            // PayReq; the JSON key package ends up in packageValue.
            WxPayBean wxBean = new WxPayBean();
            wxBean.setAppId(param.getString("appid"));
            wxBean.setPartnerId(param.getString("partnerid"));
            wxBean.setPrepayId(param.getString("prepayid"));
            wxBean.setWxpackage(param.getString("package"));
            wxBean.setNonceStr(param.getString("noncestr"));
            wxBean.setTimeStamp(param.getString("timestamp"));
            wxBean.setSign(param.getString("sign"));

            LogUtil.i(TAG, "wx-param---" + GsonUtil.GsonString(wxBean));

            // The API is created with the app id taken from the reply and is registered with that
            // same id before sendReq is called.
            IWXAPI api = WXAPIFactory.createWXAPI(context_weak, wxBean.getAppId(), false);
            api.registerApp(wxBean.getAppId());
            PayReq request = new PayReq();
            request.appId = wxBean.getAppId();
            request.partnerId = wxBean.getPartnerId();
            request.prepayId = wxBean.getPrepayId();
            request.packageValue = wxBean.getWxpackage();
            request.nonceStr = wxBean.getNonceStr();
            request.timeStamp = wxBean.getTimeStamp();
            request.sign = wxBean.getSign();
            api.sendReq(request);
        }
    }

    /**
     * Static, so it holds no reference to PayUtil. It keeps the Activity only through a weak
     * reference so a queued result does not keep the screen alive; if the activity is gone, the
     * result is dropped.
     */
    private static class PayHandler extends Handler{
        private WeakReference<Activity> mWeakReference;

        public PayHandler(Activity activity){
            mWeakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mWeakReference.get();

            if (activity != null) {
                switch (msg.what) {
                    case ALI_SDK_PAY_FLAG:
                        @SuppressWarnings("unchecked")
                        PayAliResultBean payResult = new PayAliResultBean((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();

                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, ALI_PAY_SUCCESS)) {
                            // Any resultStatus other than "9000", null included, counts as
                            // failure. The Intent carries no extras; the outcome is stored in the
                            // static MyApplication.WXPAY_TYPE, which is set before the result
                            // screen is started.
                            MyApplication.WXPAY_TYPE = ALI_PAY_SUCCESS_GO;
                        } else {
                            MyApplication.WXPAY_TYPE = ALI_PAY_FAIL_GO;
                        }

                        activity.startActivity(new Intent(activity,
                                WxPayResultActivity.class));
                        break;
                    case ALI_SDK_AUTH_FLAG:
                        @SuppressWarnings("unchecked")
                        PayAliAuthResultBean authResult = new PayAliAuthResultBean((Map<String, String>) msg.obj, true);
                        String resultStatus2 = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus2, ALI_PAY_SUCCESS) && TextUtils.equals(authResult.getResultCode(), ALI_PAY_AUTH_SUCCESS)) {
                            // 授权结果暂不处理
                        }
                        break;
                }
            }
        }
    }

}
