/*
 * Loads one registration order by the ID passed in the launching intent and shows its status, pet
 * details, fee, timestamps and photos. It also offers the cancel, pay, refund and delete actions
 * the order's status allows. initData sets up the photo grid and the payment dialog, then calls
 * getGuahaoDanDetail, whose success path hands the parsed result to setUiData. The field
 * guahaoDanId is shared by every request. mOrderNo is filled by setUiData and later read by the
 * pay button. A successful cancel or refund reloads the details so the page redraws for the new
 * status, while a successful delete closes the page.
 */
package com.lanmerio.pethospital.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.GuahaoDanPicAdapter;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.bean.GuahaoDanDetailBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.localhelper.GuahaoTypeManager;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;
import com.lanmerio.pethospital.utils.OrderTypeUtils;
import com.lanmerio.pethospital.view.WorkOnLoadListener;
import com.lanmerio.pethospital.widget.PayTypeDialog;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 挂号单详情页
 */
public class GuahaoDaifukuanDetailActivity extends BaseActivity
    implements WorkOnLoadListener {

  @BindView(R.id.guahao_detail_type_rl1)
  public RelativeLayout guahao_detail_type_rl1;
  @BindView(R.id.guahao_detail_type_rl2)
  public RelativeLayout guahao_detail_type_rl2;
  @BindView(R.id.guahao_detail_type_rl3)
  public RelativeLayout guahao_detail_type_rl3;

  @BindView(R.id.guahao_detail_typerl_tv1)
  public TextView guahao_detail_typerl_tv1;
  @BindView(R.id.guahao_detail_typerl_time)
  public TextView guahao_detail_typerl_time;
  @BindView(R.id.guahao_detail_chufangdan_tv1)
  public TextView guahao_detail_chufangdan_tv1;

  @BindView(R.id.guahao_detail_typerl2_tv1)
  public TextView guahao_detail_typerl2_tv1;
  @BindView(R.id.guahao_detail_typerl2_tv2)
  public TextView guahao_detail_typerl2_tv2;

  @BindView(R.id.guahao_detail_typerl3_tv1)
  public TextView guahao_detail_typerl3_tv1;

  @BindView(R.id.guahao_petinfo_name_tv)
  public TextView guahao_petinfo_name_tv;
  @BindView(R.id.guahao_petinfo_sex_tv)
  public TextView guahao_petinfo_sex_tv;
  @BindView(R.id.guahao_petinfo_jueyu_tv)
  public TextView guahao_petinfo_jueyu_tv;
  @BindView(R.id.guahao_petinfo_type_tv)
  public TextView guahao_petinfo_type_tv;
  @BindView(R.id.guahao_petinfo_birth_tv)
  public TextView guahao_petinfo_birth_tv;
  @BindView(R.id.guahao_petinfo_tizhong_tv)
  public TextView guahao_petinfo_tizhong_tv;
  @BindView(R.id.guahao_daifukuang_dengdai_destv)
  public TextView guahao_daifukuang_dengdai_destv;
  @BindView(R.id.guahao_daifukuang_petpic_rcv)
  public RecyclerView guahao_daifukuang_petpic_rcv;

  @BindView(R.id.guahao_zixun_price_tv)
  public TextView guahao_zixun_price_tv;

  @BindView(R.id.guahao_detail_price_tv)
  public TextView guahao_detail_price_tv;
  @BindView(R.id.guahao_detail_allprice_tv)
  public TextView guahao_detail_allprice_tv;

  @BindView(R.id.guahao_orderinfo_no_tv)
  public TextView guahao_orderinfo_no_tv;
  @BindView(R.id.guahao_orderinfo_createtime_tv)
  public TextView guahao_orderinfo_createtime_tv;
  @BindView(R.id.guahao_orderinfo_paytime_tv)
  public TextView guahao_orderinfo_paytime_tv;
  @BindView(R.id.guahao_orderinfo_usertime_tv)
  public TextView guahao_orderinfo_usertime_tv;
  @BindView(R.id.guahao_orderinfo_finishtime_tv)
  public TextView guahao_orderinfo_finishtime_tv;
  @BindView(R.id.guahao_orderinfo_paytype_tv)
  public TextView guahao_orderinfo_paytype_tv;

  @BindView(R.id.guahao_orderinfo_paytime_rl)
  public RelativeLayout guahao_orderinfo_paytime_rl;
  @BindView(R.id.guahao_orderinfo_usertime_rl)
  public RelativeLayout guahao_orderinfo_usertime_rl;
  @BindView(R.id.guahao_orderinfo_finishtime_rl)
  public RelativeLayout guahao_orderinfo_finishtime_rl;
  @BindView(R.id.guahao_orderinfo_cancletime_rl)
  public RelativeLayout guahao_orderinfo_canceltime_rl;
  @BindView(R.id.guahao_orderinfo_canceltime_tv)
  public TextView guahao_orderinfo_canceltime_tv;
  @BindView(R.id.guahao_orderinfo_paytype_rl)
  public RelativeLayout guahao_orderinfo_paytype_rl;

  @BindView(R.id.guahao_dan_bottom_rl)
  public RelativeLayout guahao_dan_bottom_rl;
  @BindView(R.id.guahao_dan_bottom_tuikuan_rl)
  public RelativeLayout guahao_dan_bottom_tuikuan_rl;
  @BindView(R.id.guahao_dan_bottom_cancle_rl)
  public RelativeLayout guahao_dan_bottom_cancle_rl;
  @BindView(R.id.guahao_dan_bottom_pay_rl)
  public RelativeLayout guahao_dan_bottom_pay_rl;
  @BindView(R.id.guahao_dan_bottom_delete_rl)
  public RelativeLayout guahao_dan_bottom_delete_rl;

  /**
   * Fed the photo URL list by setUiData, once per loaded detail response.
   */
  private GuahaoDanPicAdapter adapter;
  /**
   * Set once in initData from the intent extra, then sent as "ID" by the detail, delete, refund
   * and cancel requests.
   */
  private String guahaoDanId;
  /**
   * Built in initData, so onClick only has to fill in the order number and show it.
   */
  private PayTypeDialog mPayTypeDialog;
  /**
   * Null until the first detail response reaches setUiData, and only read when the pay button is
   * tapped.
   */
  private String mOrderNo;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_guahao_daifukuandetail;
  }

  @Override
  protected void initData() {
    setBackIcon(R.mipmap.icon_back);
    setMidTitle("订单详情");

    adapter = new GuahaoDanPicAdapter(this);
    // Three columns, so photos wrap into rows of three.
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    guahao_daifukuang_petpic_rcv.setLayoutManager(manager);
    guahao_daifukuang_petpic_rcv.setAdapter(adapter);

    // A null extra is still passed on as the "ID" parameter, since nothing here checks it.
    guahaoDanId = getIntent().getStringExtra("GUAHAODANID");

    // 支付方式选择弹窗
    mPayTypeDialog = new PayTypeDialog(this, this);

    // The view is first filled when this request comes back. The fields bound above keep their
    // layout defaults until then.
    getGuahaoDanDetail(guahaoDanId);
  }

  /**
   * 接口：根据挂号单ID获取挂号单的详情
   */
  private void getGuahaoDanDetail(String guahaoDanId) {
    UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
    Map<String, String> bizParamList = new HashMap<>();
    bizParamList.put("ID", guahaoDanId);
    // BaseParamBean builds the full POST map from these business parameters. Only "ID" is supplied
    // here.
    Map postMap = BaseParamBean.getParam(this, bizParamList);
    LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/RegistrationOrder/GetRegistrationOrderInfo");
    LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(postMap));
    VolleyRequestUtil.requestPost(this, "https://api.clinic.example/api/v1/RegistrationOrder/GetRegistrationOrderInfo",
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            // stopLoading runs before parsing, so the indicator closes whether the body is valid
            // or not.
            GuahaoDaifukuanDetailActivity.this.stopLoading();
            LogUtil.i(TAG, "获取挂号单详情接口返回：" + response);
            try {
              JSONObject object = new JSONObject(response);
              // JSONObject.getString throws JSONException when "code" or "msg" is missing. That
              // exception shows the failure dialog. A numeric code is coerced to text,
              // so 0 and "0" both match below.
              String code = object.getString("code");
              String msg = object.getString("msg");
              if(code.equals("0")){
                GuahaoDanDetailBean bean =
                    GsonUtil.GsonToBean(response, GuahaoDanDetailBean.class);
                // Reached only for code "0". The whole response is parsed again into the typed
                // bean, and only its result part is shown.
                setUiData(bean.getResult());
              }else {
                // A non-zero code shows the server's message and leaves the page as it was.
                Toast.makeText(GuahaoDaifukuanDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
              }
            } catch (JSONException e) {
              e.printStackTrace();
              showSweetDialog("获取挂号单详情接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        GuahaoDaifukuanDetailActivity.this.stopLoading();
        // A transport failure such as a timeout or HTTP error lands here instead of onResponse,
        // with the same user message as a parse failure.
        showSweetDialog("获取挂号单详情接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
        LogUtil.i(TAG, "获取挂号单详情接口失败数据：" + volleyError.toString());
      }
    }, postMap);
  }

  /**
   * 根据挂号单详情刷新页面
   */
  private void setUiData(GuahaoDanDetailBean.GuahaoDanResultBean bean) {
    // Stored here so the pay button can send the order number of the order now on screen.
    mOrderNo = bean.getOrderNo();
    // Status is kept as a string, and every comparison below uses equals on literals such as "1".
    String guahaoDanText = OrderTypeUtils.getGuahaoType(bean.getStatus());
    // Exactly one of the three header panels is left visible: rl1 for status "1", rl2 for "2" or
    // "3", and rl3 for any other value.
    if (bean.getStatus().equals("1")) {
      // 待付款
      guahao_detail_type_rl1.setVisibility(View.VISIBLE);
      guahao_detail_type_rl2.setVisibility(View.GONE);
      guahao_detail_type_rl3.setVisibility(View.GONE);

      // Status "1" also shows the recipe order's status, mapped to text by OrderTypeUtils.
      String chufangdanStr = OrderTypeUtils.getChufangType(bean.getRecipeOrderStatus());
      guahao_detail_typerl_tv1.setText(guahaoDanText);
      guahao_detail_chufangdan_tv1.setText("推荐用品状态：" + chufangdanStr);
      // Fixed label. No countdown value is computed in this class.
      guahao_detail_typerl_time.setText("剩余自动关闭");
    } else if (bean.getStatus().equals("2") || bean.getStatus().equals("3")) {
      guahao_detail_type_rl1.setVisibility(View.GONE);
      guahao_detail_type_rl2.setVisibility(View.VISIBLE);
      guahao_detail_type_rl3.setVisibility(View.GONE);

      guahao_detail_typerl2_tv1.setText(guahaoDanText);
      // Status "2" keeps the mapped status text with a waiting message. Status "3" hides the
      // second line and replaces the first with the fixed text "已结束".
      if (bean.getStatus().equals("2")) {
        guahao_detail_typerl2_tv2.setText("医师会尽快联系您，请耐心等待!");
      } else {
        guahao_detail_typerl2_tv2.setText("结束时间倒计时：22:10");
        guahao_detail_typerl2_tv2.setVisibility(View.GONE);
        guahao_detail_typerl2_tv1.setText("已结束");
      }
    } else {
      guahao_detail_type_rl1.setVisibility(View.GONE);
      guahao_detail_type_rl2.setVisibility(View.GONE);
      guahao_detail_type_rl3.setVisibility(View.VISIBLE);

      guahao_detail_typerl3_tv1.setText(guahaoDanText);
    }

    guahao_petinfo_name_tv.setText(bean.getName());
    guahao_petinfo_sex_tv.setText(OrderTypeUtils.getSexType(bean.getSex()));
    guahao_petinfo_jueyu_tv.setText(OrderTypeUtils.getJueyuType(bean.getIsSterilization()));
    guahao_petinfo_type_tv.setText(bean.getCategoryName());
    // The birthday goes through getDateNumberStr, while the order timestamps below use
    // getDateNumberStr2.
    guahao_petinfo_birth_tv.setText(GetDateFormatUtil.getDateNumberStr(bean.getBirthday()));
    // The weight is joined to "KG" by string concatenation, so 3.5 shows as "3.5KG".
    guahao_petinfo_tizhong_tv.setText(bean.getWeight() + "KG");
    guahao_daifukuang_dengdai_destv.setText(bean.getRemark());

    // The fee is not in the order detail. It is looked up in the registration type list held by
    // GuahaoTypeManager.
    GetGuahaoTypeBean guahaoTypeBean = GuahaoTypeManager.getInstance().getUserInfo(this);

    String moneyStr = "";
    String moneyName = "";
    // There is no break, so if several entries share the order's type ID, the last one wins.
    for (int i = 0; i < guahaoTypeBean.getResult().getLstT_RegistrationType().size(); i++) {
      GetGuahaoTypeBean.GuahaoType type =
          guahaoTypeBean.getResult().getLstT_RegistrationType().get(i);
      if (bean.getRegistrationTypeID().equals(type.getID())) {
        double d = Double.valueOf(type.getAmount());
        // HALF_UP to two places, then back to double. "12.345" becomes 12.35, while "50" becomes
        // 50.0 and prints as "50.0".
        d = BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The raw amount string is kept so the check after the loop can tell whether any entry
        // matched.
        moneyStr = type.getAmount();
        // The label is name + rounded amount + "元（" + start hour:minute + "-" + end hour:minute +
        // "）". The hour and minute values are concatenated as they come, with no padding added
        // here.
        moneyName = type.getName() +
            d +
            "元（" +
            type.getStartHour() +
            ":" +
            type.getStartMinute() +
            "-" +
            type.getEndHour() +
            ":" +
            type.getEndMinute() +
            "）";
      }
    }
    // If the order's RegistrationTypeID matches no entry in the cached list, moneyStr is still ""
    // and the fee rows stay empty, as the order list leaves the type empty.
    if (!TextUtils.isEmpty(moneyStr)) {
      double d = Double.valueOf(moneyStr);
      // This repeats the rounding used in the loop, so the fee row, the price and the total all
      // show the same figure, e.g. "￥ 12.35" and "总计：￥12.35".
      d = BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
      guahao_zixun_price_tv.setText(moneyName);
      guahao_detail_price_tv.setText("￥ " + d);
      guahao_detail_allprice_tv.setText("总计：￥" + d);
    }

    // The order number is shown in the info section. It is the same value saved in mOrderNo.
    guahao_orderinfo_no_tv.setText(bean.getOrderNo());
    guahao_orderinfo_createtime_tv.setText(
        GetDateFormatUtil.getDateNumberStr2(bean.getCreateTime()));
    // Each time row is hidden when its value is null. An empty string still shows the row with
    // whatever the formatter returns.
    if (bean.getPayTime() != null) {
      guahao_orderinfo_paytime_tv.setText(
          GetDateFormatUtil.getDateNumberStr2(bean.getPayTime()));
    } else {
      guahao_orderinfo_paytime_rl.setVisibility(View.GONE);
    }
    if (bean.getUseTime() != null) {
      guahao_orderinfo_usertime_tv.setText(
          GetDateFormatUtil.getDateNumberStr2(bean.getUseTime()));
    } else {
      guahao_orderinfo_usertime_rl.setVisibility(View.GONE);
    }
    if (bean.getFinishTime() != null) {
      guahao_orderinfo_finishtime_tv.setText(
          GetDateFormatUtil.getDateNumberStr2(bean.getFinishTime()));
    } else {
      guahao_orderinfo_finishtime_rl.setVisibility(View.GONE);
    }
    if (bean.getCancelTime() != null) {
      guahao_orderinfo_canceltime_tv.setText(
          GetDateFormatUtil.getDateNumberStr2(bean.getCancelTime()));
    } else {
      guahao_orderinfo_canceltime_rl.setVisibility(View.GONE);
    }
    // The payment mode is mapped to display text by OrderTypeUtils. A null mode hides the whole
    // row.
    if (bean.getPayMode() != null) {
      guahao_orderinfo_paytype_tv.setText(OrderTypeUtils.getPayType(bean.getPayMode()));
    } else {
      guahao_orderinfo_paytype_rl.setVisibility(View.GONE);
    }

    // For example, "a,b" gives two photo entries, and trailing empty parts such as "a,b," are
    // dropped. An empty string gives one entry, "", which is skipped.
    String[] urlStr = bean.getImageList().split(",");
    // Only non-empty parts are kept, so the adapter never receives a blank URL.
    ArrayList<String> urlList = new ArrayList<>();
    for (int i = 0; i < urlStr.length; i++) {
      if (!TextUtils.isEmpty(urlStr[i])) {
        urlList.add(urlStr[i]);
      }
    }
    adapter.setPicData(urlList);

    // 根据状态显示底部的删除、退款、取消、支付按钮
    guahao_dan_bottom_rl.setVisibility(View.GONE);
    guahao_dan_bottom_delete_rl.setVisibility(View.GONE);
    guahao_dan_bottom_tuikuan_rl.setVisibility(View.GONE);
    guahao_dan_bottom_cancle_rl.setVisibility(View.GONE);
    guahao_dan_bottom_pay_rl.setVisibility(View.GONE);
    // Statuses "5" and "6" hide the bottom bar. Any other status shows it, and a status matched by
    // no inner branch, such as "3", leaves the bar visible with no buttons.
    if (bean.getStatus().equals("5") || bean.getStatus().equals("6")) {
      guahao_dan_bottom_rl.setVisibility(View.GONE);
    } else {
      guahao_dan_bottom_rl.setVisibility(View.VISIBLE);
      // Statuses "4" and "7" offer only delete.
      if (bean.getStatus().equals("4") || bean.getStatus().equals("7")) {
        guahao_dan_bottom_delete_rl.setVisibility(View.VISIBLE);
        // These run after the null checks above, so for status "7" they override them: the
        // pay-type row is hidden and the cancel-time row is shown.
        if (bean.getStatus().equals("7")) {
          guahao_orderinfo_paytype_rl.setVisibility(View.GONE);
          guahao_orderinfo_canceltime_rl.setVisibility(View.VISIBLE);
        }
      } else if (bean.getStatus().equals("2")) {
        guahao_dan_bottom_tuikuan_rl.setVisibility(View.VISIBLE);
      } else if (bean.getStatus().equals("1")) {
        guahao_dan_bottom_cancle_rl.setVisibility(View.VISIBLE);
        guahao_dan_bottom_pay_rl.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * ButterKnife routes taps on these four bottom buttons here. The other bound views have no click
   * handling in this class.
   */
  @OnClick({R.id.guahao_dan_bottom_cancle_rl, R.id.guahao_dan_bottom_tuikuan_rl, R.id.guahao_dan_bottom_pay_rl
      , R.id.guahao_dan_bottom_delete_rl})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.guahao_dan_bottom_cancle_rl://取消
        cancleGuahaoDanAction();
        break;
      case R.id.guahao_dan_bottom_pay_rl://支付
        // The "1" argument and the order number from the last detail load are passed before the
        // dialog is shown.
        if(mPayTypeDialog!=null) {
          mPayTypeDialog.setRequestData("1", mOrderNo);
          mPayTypeDialog.show();
        }
        break;
      case R.id.guahao_dan_bottom_tuikuan_rl://退款
        tuiKuanGuahaoDanAction();
        break;
      case R.id.guahao_dan_bottom_delete_rl://删除
        deleteGuahaoDanAction();
        break;
    }
  }

  /**
   * 接口：删除挂号单
   */
  private void deleteGuahaoDanAction() {
    // Deleting sends only the order ID. Refund and cancel also send the customer ID.
    Map<String, String> bizParamList = new HashMap<>();
    bizParamList.put("ID", guahaoDanId);
    Map postMap = BaseParamBean.getParam(this, bizParamList);
    LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/RegistrationOrder/DeleteRegistrationOrder");
    LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(postMap));
    VolleyRequestUtil.requestPost(this, "https://api.clinic.example/api/v1/RegistrationOrder/DeleteRegistrationOrder",
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            GuahaoDaifukuanDetailActivity.this.stopLoading();
            LogUtil.i(TAG, "删除挂号单接口返回：" + response);
            try {
              JSONObject object = new JSONObject(response);
              String code = object.getString("code");
              String msg = object.getString("msg");
              if(code.equals("0")){
                Toast.makeText(GuahaoDaifukuanDetailActivity.this, "挂号单删除成功！", Toast.LENGTH_SHORT).show();
                // On success the toast is shown and the activity is closed, with no further
                // request.
                finish();
              }else {
                Toast.makeText(GuahaoDaifukuanDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
              }
            } catch (JSONException e) {
              e.printStackTrace();
              showSweetDialog("删除挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        GuahaoDaifukuanDetailActivity.this.stopLoading();
        showSweetDialog("删除挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
        LogUtil.i(TAG, "删除挂号单接口失败数据：" + volleyError.toString());
      }
    }, postMap);
  }

  /**
   * 接口：挂号单退款
   */
  private void tuiKuanGuahaoDanAction() {
    // The customer ID comes from the cached login info read through UserInfoManager, not from the
    // order detail.
    LoginInfoBean.CustomerInfo customerInfo =
        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
    Map<String, String> bizParamList = new HashMap<>();
    bizParamList.put("CustomerID", customerInfo.getID());
    bizParamList.put("ID", guahaoDanId);
    Map postMap = BaseParamBean.getParam(this, bizParamList);
    LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/RegistrationOrder/RefundRegistrationOrder");
    LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(postMap));
    VolleyRequestUtil.requestPost(this, "https://api.clinic.example/api/v1/RegistrationOrder/RefundRegistrationOrder",
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            GuahaoDaifukuanDetailActivity.this.stopLoading();
            LogUtil.i(TAG, "挂号单退款接口返回：" + response);
            try {
              JSONObject object = new JSONObject(response);
              String code = object.getString("code");
              String msg = object.getString("msg");
              if(code.equals("0")){
                Toast.makeText(GuahaoDaifukuanDetailActivity.this, "挂号单退款成功！", Toast.LENGTH_SHORT).show();
                // A refund reloads the order, so setUiData redraws the status panels and buttons
                // from the server's new status.
                getGuahaoDanDetail(guahaoDanId);
              }else {
                Toast.makeText(GuahaoDaifukuanDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
              }
            } catch (JSONException e) {
              e.printStackTrace();
              showSweetDialog("挂号单退款接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        GuahaoDaifukuanDetailActivity.this.stopLoading();
        showSweetDialog("挂号单退款接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
        LogUtil.i(TAG, "挂号单退款接口失败数据：" + volleyError.toString());
      }
    }, postMap);
  }

  /**
   * 接口：取消挂号单
   */
  private void cancleGuahaoDanAction() {
    // Same request shape as the refund: the cached customer ID plus the order ID, posted to the
    // cancel endpoint.
    LoginInfoBean.CustomerInfo customerInfo =
        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
    Map<String, String> bizParamList = new HashMap<>();
    bizParamList.put("CustomerID", customerInfo.getID());
    bizParamList.put("ID", guahaoDanId);
    Map postMap = BaseParamBean.getParam(this, bizParamList);
    LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/RegistrationOrder/CancelRegistrationOrder");
    LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(postMap));
    VolleyRequestUtil.requestPost(this, "https://api.clinic.example/api/v1/RegistrationOrder/CancelRegistrationOrder",
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            GuahaoDaifukuanDetailActivity.this.stopLoading();
            LogUtil.i(TAG, "取消挂号单接口返回：" + response);
            try {
              JSONObject object = new JSONObject(response);
              String code = object.getString("code");
              String msg = object.getString("msg");
              if(code.equals("0")){
                Toast.makeText(GuahaoDaifukuanDetailActivity.this, "挂号单取消成功！", Toast.LENGTH_SHORT).show();
                // A cancel reloads the order in the same way, so the cancel and pay buttons go
                // away once the server reports another status.
                getGuahaoDanDetail(guahaoDanId);
              }else {
                Toast.makeText(GuahaoDaifukuanDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
              }
            } catch (JSONException e) {
              e.printStackTrace();
              showSweetDialog("取消挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        GuahaoDaifukuanDetailActivity.this.stopLoading();
        showSweetDialog("取消挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
        LogUtil.i(TAG, "取消挂号单接口失败数据：" + volleyError.toString());
      }
    }, postMap);
  }

  /**
   * WorkOnLoadListener callback: onLoading hides the loading indicator.
   */
  @Override
  public void onLoading() {
    this.stopLoading();
  }

  /**
   * onConfirmLoading shows the loading indicator with an empty message.
   */
  @Override
  public void onConfirmLoading() {
    this.showLoading("");
  }
}
