/*
 * Shows the pet and fee details saved through GuahaoInfoManager, lets the user pick a coupon, and
 * posts a registration order to the server. initData reads the saved GuahaoInfoSubmitBean, fills
 * the text views and the picture grid, clears any stored coupon, saves the bean back and builds
 * the PayTypeDialog, so it must run before either click action. The coupon entry starts
 * YouhuiquanActivity for a result, and onActivityResult reads the chosen coupon back from
 * GuahaoInfoManager and recomputes hejiPrice. The order row runs submitGuahaoAction, which
 * recomputes the total from the saved bean, posts the order, and on success sets MyApplication
 * payment fields and opens the pay dialog with the returned order number. unifiedOrder and
 * wxPayAction turn a prepay response into a WeChat PayReq sent through IWXAPI.
 */
package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.GuahaoSubmitPicAdapter;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.bean.GuahaoInfoSubmitBean;
import com.lanmerio.pethospital.bean.PetInfoBean;
import com.lanmerio.pethospital.bean.PicUploadBean;
import com.lanmerio.pethospital.bean.WxPayBean;
import com.lanmerio.pethospital.bean.YouhuiquanBean;
import com.lanmerio.pethospital.localhelper.GuahaoInfoManager;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;
import com.lanmerio.pethospital.view.WorkOnLoadListener;
import com.lanmerio.pethospital.widget.PayTypeDialog;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also the WorkOnLoadListener handed to PayTypeDialog in initData; its two callbacks at the bottom
 * show or stop this screen's loading indicator.
 */
public class GuahaoPetInfoSubmitActivity extends BaseActivity implements WorkOnLoadListener {
    @BindView(R.id.guahao_petinfo_submit_name)
    public TextView guahao_petinfo_submit_name;
    @BindView(R.id.guahao_petinfo_submit_sex)
    public TextView guahao_petinfo_submit_sex;
    @BindView(R.id.guahao_petinfo_submit_type)
    public TextView guahao_petinfo_submit_type;
    @BindView(R.id.guahao_petinfo_submit_weight)
    public TextView guahao_petinfo_submit_weight;
    @BindView(R.id.guahao_petinfo_submit_birth)
    public TextView guahao_petinfo_submit_birth;
    @BindView(R.id.guahao_petinfo_submit_jueyu)
    public TextView guahao_petinfo_submit_jueyu;
    @BindView(R.id.guahao_petinfo_submit_statusdes)
    public TextView guahao_petinfo_submit_statusdes;
    /**
     * Laid out as a three-column grid in initData and filled with the bean's uploaded pictures.
     */
    @BindView(R.id.guahao_petinfo_submit_pics)
    public RecyclerView guahao_petinfo_submit_pics;
    @BindView(R.id.guahao_petinfo_submit_zixunhao)
    public TextView guahao_petinfo_submit_zixunhao;
    @BindView(R.id.guahao_petinfo_submit_zixunhaoprice)
    public TextView guahao_petinfo_submit_zixunhaoprice;
    @BindView(R.id.guahao_petinfo_submit_zongjiprice)
    public TextView guahao_petinfo_submit_zongjiprice;
    @BindView(R.id.guahao_petinfo_submit_ghprice)
    public TextView guahao_petinfo_submit_ghprice;
    @BindView(R.id.guahao_petinfo_submit_yhprice)
    public TextView guahao_petinfo_submit_yhprice;
    @BindView(R.id.guahao_petinfo_submit_hejiprice)
    public TextView guahao_petinfo_submit_hejiprice;
    @BindView(R.id.guahao_petinfo_submit_youhui_tv)
    public TextView guahao_petinfo_submit_youhui_tv;

    private GuahaoSubmitPicAdapter adapter;
    /**
     * Built at the end of initData; the order response checks it for null before setting the order
     * data and showing it.
     */
    private PayTypeDialog mPayTypeDialog;

    /**
     * Payable total after the coupon, never below 0. initData sets it to the fee, onActivityResult
     * and submitGuahaoAction assign it, and the coupon button compares against it.
     */
    private double hejiPrice;

    /**
     * Request code for YouhuiquanActivity, matched again in onActivityResult so other results are
     * ignored.
     */
    private final int YOUHUIQUNA_RESULT = 10001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guahaopetinfosubmit;
    }

    /**
     * Handles only a RESULT_OK return from the coupon screen; the coupon and the fee are read back
     * from the bean saved in GuahaoInfoManager, not from the Intent, and both amounts arrive as
     * strings that are parsed to double.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);      //优惠券的回调
        if (requestCode == YOUHUIQUNA_RESULT) {         //选择优惠券返回
            if (resultCode == Activity.RESULT_OK) {
                YouhuiquanBean.Youhuiquan youhuiquan = GuahaoInfoManager.getInstance().getUserInfo(this).getYouhuiquan();
                GetGuahaoTypeBean.GuahaoType guahaoType = GuahaoInfoManager.getInstance().getUserInfo(this).getGuahaoType();
                double youhuiPrice = Double.parseDouble(youhuiquan.getAmount());
                double guahaoPrice = Double.parseDouble(guahaoType.getAmount());
                if (youhuiquan != null) {
                    // "##.##" keeps at most two decimals and drops trailing zeros: 10.50 becomes
                    // "10.5" and 10.0 becomes "10".
                    DecimalFormat decimalFormat=new DecimalFormat("##.##");
                    String youhuiString=decimalFormat.format(youhuiPrice);
                    guahao_petinfo_submit_youhui_tv.setText("已优惠-"+youhuiString+"元");
                    guahao_petinfo_submit_yhprice.setText(youhuiString + "元");
                } else {
                    guahao_petinfo_submit_yhprice.setText("0元");
                }
                // Subtracting through BigDecimal built from the string forms avoids double
                // rounding: a fee of 0.3 and a coupon of 0.1 give 0.2, not 0.19999999999999998.
                hejiPrice = new BigDecimal(String.valueOf(guahaoPrice)).subtract(new BigDecimal(String.valueOf(youhuiPrice))).doubleValue();
                // A coupon larger than the fee would go negative, e.g. fee 20 and coupon 25 give
                // -5, which is clamped to 0.
                if (hejiPrice <= 0) {
                    hejiPrice = 0;
                }
                // Printed with Double.toString rather than the "##.##" format, so 20 shows as
                // "20.0" here while initData shows "20".
                guahao_petinfo_submit_hejiprice.setText("￥ " + hejiPrice);
            }
        }
    }

    @Override
    protected void initData() {
        // Registers this activity in the shared MyApplication.guahaoDanSubmitLine list.
        MyApplication.guahaoDanSubmitLine.add(this);
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("确认宠物信息");
        GuahaoInfoSubmitBean guahaoInfoSubmitBean = GuahaoInfoManager.getInstance().getUserInfo(this);
        guahao_petinfo_submit_name.setText(guahaoInfoSubmitBean.getPetDetailBean().getName());      //宠物名字
        String petsex = "男";
        // Only the code "2" selects the second label; any other value shows the first.
        if (guahaoInfoSubmitBean.getPetDetailBean().getSex().equals("2")) {
            petsex = "女";
        }
        guahao_petinfo_submit_sex.setText(petsex);      //宠物性别
        guahao_petinfo_submit_type.setText(guahaoInfoSubmitBean.getPetDetailBean().getResourceCategoryName());      //宠物类型
        guahao_petinfo_submit_weight.setText(guahaoInfoSubmitBean.getPetDetailBean().getWeight() + "KG");        //宠物体重
        guahao_petinfo_submit_birth.setText(GetDateFormatUtil.getDateNumberStr(guahaoInfoSubmitBean.getPetDetailBean().getBirthday()));       //宠物生日
        String jueyu = "是";
        // Same rule for sterilization: "2" shows the negative label, every other value the
        // positive one.
        if (guahaoInfoSubmitBean.getPetDetailBean().getIsSterilization().equals("2")) {
            jueyu = "否";
        }
        DecimalFormat decimalFormat=new DecimalFormat("##.##");
        guahao_petinfo_submit_jueyu.setText(jueyu);              //宠物是否绝育
        guahao_petinfo_submit_statusdes.setText(guahaoInfoSubmitBean.getPetStatusDes());         //宠物症状
        // The fee is formatted once with "##.##" for the four price labels, while hejiPrice below
        // keeps the raw parsed value.
        String guahaoPrice = decimalFormat.format(Double.parseDouble(guahaoInfoSubmitBean.getGuahaoType().getAmount()));
        guahao_petinfo_submit_zixunhao.setText(guahaoInfoSubmitBean.getGuahaoType().getName() + guahaoPrice + "元");
        guahao_petinfo_submit_zixunhaoprice.setText("￥ " + guahaoPrice);      //咨询号单价
        guahao_petinfo_submit_zongjiprice.setText("总计：￥" + guahaoPrice);      //总计
        guahao_petinfo_submit_ghprice.setText("￥ " + guahaoPrice);        //挂号费用
        guahao_petinfo_submit_hejiprice.setText("￥ " + guahaoPrice);        //合计金额
        // The total starts at the full fee, so the coupon check in onClick uses the fee until a
        // coupon is applied.
        hejiPrice = Double.parseDouble(guahaoInfoSubmitBean.getGuahaoType().getAmount());
        adapter = new GuahaoSubmitPicAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        guahao_petinfo_submit_pics.setLayoutManager(gridLayoutManager);
        guahao_petinfo_submit_pics.setAdapter(adapter);
        adapter.setGuahaoSubmitPicData(guahaoInfoSubmitBean.getPicUploadData());
        // Clearing and saving the coupon means one left from an earlier visit is not applied;
        // submitGuahaoAction reads this saved bean, so the save has to happen before any
        // submission.
        guahaoInfoSubmitBean.setYouhuiquan(null);
        GuahaoInfoManager.getInstance().saveUserInfo(this,guahaoInfoSubmitBean);
        mPayTypeDialog = new PayTypeDialog(this, this);
    }

    /**
     * Both views reach this method through the debouncing listeners set in the view binding.
     */
    @OnClick({R.id.guahao_petinfo_submit_youhuiquan, R.id.guahao_petinfo_submit_order_rl})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guahao_petinfo_submit_order_rl:      //提交挂号单
                submitGuahaoAction();
                break;
            case R.id.guahao_petinfo_submit_youhuiquan:     //选择优惠券
                // A coupon can be chosen only while the current total is above 5; a total of
                // exactly 5 shows the toast. After a coupon lowers the total to 5 or less,
                // choosing another one is blocked.
                if (hejiPrice > 5) {
                    Intent intent = new Intent(this, YouhuiquanActivity.class);
                    startActivityForResult(intent, YOUHUIQUNA_RESULT);
                } else {
                    Toast.makeText(this, "支付金额不小于5元，才可选择优惠券", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Recomputes the payable amount from the saved bean instead of reusing hejiPrice, fetching the
     * bean through GuahaoInfoManager for each field it needs.
     */
    private void submitGuahaoAction() {
        YouhuiquanBean.Youhuiquan youhuiquan = GuahaoInfoManager.getInstance().getUserInfo(this).getYouhuiquan();
        GetGuahaoTypeBean.GuahaoType guahaoType = GuahaoInfoManager.getInstance().getUserInfo(this).getGuahaoType();
        PetInfoBean.PetDetailBean petDetailBean = GuahaoInfoManager.getInstance().getUserInfo(this).getPetDetailBean();
        String statusDes = GuahaoInfoManager.getInstance().getUserInfo(this).getPetStatusDes();
        ArrayList<PicUploadBean.PicUpload> picUploads = GuahaoInfoManager.getInstance().getUserInfo(this).getPicUploadData();
        // With no coupon stored, the discount is 0 and CouponID is sent as an empty string.
        double youhuiquanPrice = 0;
        String couponId = "";
        if (youhuiquan != null) {
            youhuiquanPrice = Double.parseDouble(youhuiquan.getAmount());
            couponId = youhuiquan.getID();
        }
        double guahaoPrice = Double.parseDouble(guahaoType.getAmount());
        hejiPrice = new BigDecimal(String.valueOf(guahaoPrice)).subtract(new BigDecimal(String.valueOf(youhuiquanPrice))).doubleValue();
        if (hejiPrice <= 0) {
            hejiPrice = 0;
        }
        // Shown without the space after the currency sign that the other price labels use.
        guahao_petinfo_submit_hejiprice.setText("￥" + hejiPrice);
        // Since the clamp turns any non-positive total into 0, this catches a coupon covering the
        // whole fee: fee 20 and coupon 20 give 0, so a warning is shown and no request is sent.
        if (hejiPrice <= 0) {
            showSweetDialog("支付金额不能小于等于0元", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        // Joins the getFileBig values with commas, e.g. three pictures a, b and c give "a,b,c"; a
        // null or empty list gives "".
        String imageList = "";
        if (picUploads != null) {
            for (int i = 0; i < picUploads.size(); i++) {
                if (i == 0) {
                    imageList = picUploads.get(i).getFileBig();
                } else {
                    imageList = imageList + "," + picUploads.get(i).getFileBig();
                }
            }
        }
        String urlString = "/api/v1/RegistrationOrder/AddRegistrationOrder";
        String postUrl = "https://api.example" + urlString;
        String customerID = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo().getID();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("CustomerID", customerID);    //用户ID
        requestParams.put("RegistrationTypeID", guahaoType.getID());      //挂号类型ID
        requestParams.put("PetID", petDetailBean.getID());      //宠物信息ID
        requestParams.put("Remark", statusDes);      //宠物症状
        requestParams.put("CouponID", couponId);      //优惠券ID
        requestParams.put("PayAmount", String.valueOf(hejiPrice));      //支付金额
        requestParams.put("ImageList", imageList);      //图片路径
        // The map returned by BaseParamBean.getParam is what is logged and posted, not
        // requestParams itself.
        Map<String, String> paramsMap = BaseParamBean.getParam(this, requestParams);
        LogUtil.i(TAG + "  接口地址", postUrl);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(paramsMap));
        // Copied into a final local so the anonymous listener can read it; the field itself may
        // change again before the response arrives.
        final double finalHejiprice = hejiPrice;
        // Both response paths call stopLoading before showing any dialog.
        VolleyRequestUtil.requestPost(this, postUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "提交挂号单接口返回：" + response);
                try {
                    JSONObject responseObj = new JSONObject(response);
                    // A missing "code", "msg", "result" or "OrderNo" throws JSONException, which
                    // shows the failure dialog. The loading indicator has already been stopped.
                    String code = responseObj.getString("code");
                    String msg = responseObj.getString("msg");
                    // Code "0" means success; any other code shows the server's msg as a warning.
                    if (code.equals("0")) {
                        JSONObject dataObj = responseObj.getJSONObject("result");
                        String orderNo = dataObj.getString("OrderNo");
                        LogUtil.i(TAG, "提交挂号单返回的ID:" + orderNo);
                        // These MyApplication payment fields are set before the pay dialog is
                        // shown.
                        MyApplication.WXPAY_PERPAYTYPE = "WXPAY_PERPAY_GUAHAODAN";
                        MyApplication.WXPAY_PRICE = finalHejiprice;
                        MyApplication.WXPAY_ORDER_TYPE=1;
                        if (mPayTypeDialog != null) {
                            // The order type "1" matches WXPAY_ORDER_TYPE above and the OrderType
                            // sent by unifiedOrder.
                            mPayTypeDialog.setRequestData("1",orderNo);
                            mPayTypeDialog.show();
                        }
                    } else {
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("提交咨询单失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("提交咨询单失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "提交挂号单失败：" + error.toString());
            }
        }, paramsMap);
    }
    /**
     * Posts OrderType "1" with the order number; on code "0" it copies seven fields from the
     * "data" object, not "result", into a WxPayBean and passes it to wxPayAction. Any missing key
     * throws JSONException, which shows the error dialog.
     */
    private void unifiedOrder(String orderNOString) {
        String postUrl = "https://api.example" + "/api/v1/WeChatPay/UnifiedOrder";
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("OrderType", "1");      //订单类型
        requestParams.put("OrderNo", orderNOString);      //订单号
        Map<String, String> paramsMap = BaseParamBean.getParam(this, requestParams);
        LogUtil.i(TAG + "  接口地址", postUrl);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(paramsMap));
        VolleyRequestUtil.requestPost(this, postUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "微信统一下单接口返回：" + response);
                try {
                    JSONObject responseObj = new JSONObject(response);
                    String code = responseObj.getString("code");
                    String msg = responseObj.getString("msg");
                    if (code.equals("0")) {
                        JSONObject dataObj = responseObj.getJSONObject("data");
                        WxPayBean wxPayBean = new WxPayBean();
                        wxPayBean.setAppId(dataObj.getString("appid"));
                        wxPayBean.setPartnerId(dataObj.getString("partnerid"));
                        wxPayBean.setPrepayId(dataObj.getString("prepayid"));
                        wxPayBean.setWxpackage(dataObj.getString("package"));
                        wxPayBean.setNonceStr(dataObj.getString("noncestr"));
                        wxPayBean.setTimeStamp(dataObj.getString("timestamp"));
                        wxPayBean.setSign(dataObj.getString("sign"));
                        wxPayAction(wxPayBean);
                    } else {
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("微信统一下单，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("微信统一下单，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取微信统一下单失败：" + error.toString());
            }
        }, paramsMap);
    }

    /**
     * Creates an IWXAPI for the server's appId and registers it before sending, then copies every
     * WxPayBean field into a PayReq and hands it to sendReq to open WeChat payment.
     */
    private void wxPayAction(WxPayBean wxPayBean) {
        LogUtil.i(TAG, "调用微信支付时的参数：" + GsonUtil.GsonString(wxPayBean));
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wxPayBean.getAppId(), false);
        msgApi.registerApp(wxPayBean.getAppId());
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppId();
        request.partnerId = wxPayBean.getPartnerId();
        request.prepayId = wxPayBean.getPrepayId();
        request.packageValue = wxPayBean.getWxpackage();
        request.nonceStr = wxPayBean.getNonceStr();
        request.timeStamp = wxPayBean.getTimeStamp();
        request.sign = wxPayBean.getSign();
        //调起微信支付
        LogUtil.i(TAG, "微信PayReq === " + com.alibaba.fastjson.JSONObject.toJSONString(request));
        msgApi.sendReq(request);

    }

    /**
     * WorkOnLoadListener callback that hides the loading indicator.
     */
    @Override
    public void onLoading() {
        stopLoading();
    }

    /**
     * WorkOnLoadListener callback that shows the loading indicator with an empty message.
     */
    @Override
    public void onConfirmLoading() {
        showLoading("");
    }



}
