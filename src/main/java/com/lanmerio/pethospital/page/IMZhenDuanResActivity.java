/*
 * Shows the consultation result for one prescription order, whose ID comes from the "CHUFANGDANID"
 * intent extra. initData sets up a three-column image grid and calls getChufangDetail, which posts
 * the ID to the order-info API. When the response code is "0", the body is parsed into
 * ChufangDetailBean and setUiData fills in the pet details, diagnosis, images, order numbers,
 * times, doctor and payment mode, hiding rows whose values are missing. Any other code shows the
 * server's msg as a toast. A body that cannot be parsed, or a network error, shows an error
 * dialog.
 */
package com.lanmerio.pethospital.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.ChufangYaopinAdapter;
import com.lanmerio.pethospital.adapter.GuahaoDanPicAdapter;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.ChufangDanBean;
import com.lanmerio.pethospital.bean.ChufangDetailBean;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.localhelper.GuahaoTypeManager;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;
import com.lanmerio.pethospital.utils.OrderTypeUtils;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IMZhenDuanResActivity extends BaseActivity {
    /**
     * Set from the intent in initData and sent as the request's "ID" parameter.
     */
    private String chufangID = "";
    private int dashangPrice = 0;


    @BindView(R.id.chufang_detail_petname)
    public TextView chufang_detail_petname;
    @BindView(R.id.chufang_detail_petsex)
    public TextView chufang_detail_petsex;
    @BindView(R.id.chufang_detail_petbirth)
    public TextView chufang_detail_petbirth;
    @BindView(R.id.chufang_detail_pettype)
    public TextView chufang_detail_pettype;
    @BindView(R.id.chufang_detail_pettizhong)
    public TextView chufang_detail_pettizhong;
    @BindView(R.id.chufang_detail_petjueyu)
    public TextView chufang_detail_petjueyu;
    @BindView(R.id.chufang_detail_des)
    public TextView chufang_detail_des;
    //诊断结果
    @BindView(R.id.chufang_detail_zhenduan_tv)
    public TextView chufang_detail_zhenduan_tv;
    // 诊断备注
    @BindView(R.id.chufang_detail_zhenduan_beizhu)
    public LinearLayout mLLRemark;
    @BindView(R.id.chufang_detail_zhenduan_tv_beizhu)
    public TextView mTvRemark;

    //图片列表
    @BindView(R.id.chufang_detail_pic_rcv)
    public RecyclerView chufang_detail_pic_rcv;
    private GuahaoDanPicAdapter adapter;
    //订单编号
    @BindView(R.id.chufang_detail_orderno_tv)
    public TextView chufang_detail_orderno_tv;
    //处方单ID
    @BindView(R.id.chufang_detail_ch_id_rl)
    public RelativeLayout chufang_detail_ch_id_rl;
    //处方单ID 文案
    @BindView(R.id.chufang_detail_ch_id_tv)
    public TextView chufang_detail_ch_id_tv;
    //处方时间
    @BindView(R.id.chufang_detail_createtime_tv)
    public TextView chufang_detail_createtime_tv;
    //支付时间
    @BindView(R.id.chufang_detail_fukuantime_rl)
    public RelativeLayout chufang_detail_fukuantime_rl;
    @BindView(R.id.chufang_detail_fukuantime_tv)
    public TextView chufang_detail_fukuantime_tv;
    //使用时间
    @BindView(R.id.chufang_detail_shiyongtime_rl)
    public RelativeLayout chufang_detail_shiyongtime_rl;
    @BindView(R.id.chufang_detail_shiyongtime_tv)
    public TextView chufang_detail_shiyongtime_tv;
    //结束时间
    @BindView(R.id.chufang_detail_jieshutime_rl)
    public RelativeLayout chufang_detail_jieshutime_rl;
    @BindView(R.id.chufang_detail_jieshutime_tv)
    public TextView chufang_detail_jieshutime_tv;
    //诊断医生
    @BindView(R.id.chufang_detail_yishiname_tv)
    public TextView chufang_detail_yishiname_tv;
    //支付方式
    @BindView(R.id.chufang_detail_paytype_rl)
    public RelativeLayout chufang_detail_paytype_rl;
    @BindView(R.id.chufang_detail_paytype_tv)
    public TextView chufang_detail_paytype_tv;

    ChufangYaopinAdapter yaopinAdapter;

    private final int CHOOSEADDRESS = 10001;
    private final int YOUHUIQUNA_RESULT = 10002;
    private String CHOOSEADDRESSID = "";
    private double YAOPINPRICE = 0.0;
    private int DASHANGPRICE = 0;
    /**
     * Written by setUiData with the drug total rounded to two decimals.
     */
    private double HEJIPRICE = 0.0;
    private double YOUHUIPRICE = 0.0;
    private double YUNFEI = 0.0;
    private String YOUHUIID = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_imzhenduanres;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("咨询结果");

        chufangID = getIntent().getStringExtra("CHUFANGDANID");
        adapter = new GuahaoDanPicAdapter(this);
        // Three images per row in the picture grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        chufang_detail_pic_rcv.setLayoutManager(layoutManager);
        chufang_detail_pic_rcv.setAdapter(adapter);

        getChufangDetail();
    }

    /**
     * 获取处方单详情
     */
    private void getChufangDetail() {
        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
        Map<String, String> map = new HashMap<>();
        map.put("ID", chufangID);
        // The ID map is wrapped by BaseParamBean into the single parameter map that is both logged
        // and posted.
        Map requestParam = BaseParamBean.getParam(this, map);
        LogUtil.i(TAG + "  接口地址", "https://api.pethospital.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderInfo");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(requestParam));
        VolleyRequestUtil.requestPost(this, "https://api.pethospital.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderInfo",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Both listeners call stopLoading first, so the loading state ends on
                        // every outcome.
                        stopLoading();
                        LogUtil.i(TAG, "获取处方单详情接口返回：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Android's JSONObject.getString converts a numeric code to text, so a
                            // JSON 0 and a JSON "0" both count as success.
                            if (code.equals("0")) {
                                // The whole body is parsed a second time with Gson into the typed
                                // bean; the JSONObject above only checks the code.
                                ChufangDetailBean chufangDetailBean = GsonUtil.GsonToBean(s, ChufangDetailBean.class);
                                setUiData(chufangDetailBean.getResult());
                            } else {
                                Toast.makeText(IMZhenDuanResActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks "code" or "msg", ends here
                            // and shows the same failure dialog as a network error.
                            e.printStackTrace();
                            showSweetDialog("获取处方单详情接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        stopLoading();
                        // Network and HTTP failures show the same message as an unparseable body.
                        showSweetDialog("获取处方单详情接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "获取处方单详情接口失败数据：" + volleyError.toString());
                    }
                },
                requestParam);
    }

    /**
     * 显示数据
     *
     * @param result 处方单详情
     */
    private void setUiData(ChufangDetailBean.ChufangDanInfoBean result) {
        // Every pet and order field below is read from this nested object.
        ChufangDanBean.OrderInfoBean orderInfoBean = result.getTheViewT_RegistrationOrderInquiry();
        chufang_detail_petname.setText(orderInfoBean.getPetName());
        chufang_detail_petsex.setText(OrderTypeUtils.getSexType(orderInfoBean.getSex()));
        chufang_detail_petjueyu.setText(OrderTypeUtils.getJueyuType(orderInfoBean.getIsSterilization()));
        chufang_detail_pettype.setText(orderInfoBean.getCategoryName());
        chufang_detail_petbirth.setText(GetDateFormatUtil.getDateNumberStr(orderInfoBean.getBirthday()));
        chufang_detail_pettizhong.setText(orderInfoBean.getWeight() + "KG");
        chufang_detail_des.setText(orderInfoBean.getRemark());
        chufang_detail_zhenduan_tv.setText(orderInfoBean.getRecipeOrderContent());

        // Produces one entry per comma-separated address. Empty addresses are skipped.
        String imgs[] = orderInfoBean.getImageList().split(",");
        ArrayList<String> mPicList = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            if (!TextUtils.isEmpty(imgs[i])) {
                mPicList.add(imgs[i]);
            }
        }
        // An empty image string splits to a single empty entry, which the filter drops, so the
        // grid gets an empty list.
        adapter.setPicData(mPicList);

        GetGuahaoTypeBean manager = GuahaoTypeManager.getInstance().getUserInfo(this);
        // Compares the order's registration type ID with each entry in the locally cached type
        // list from GuahaoTypeManager; a matching entry's amount is rounded half-up to two
        // decimals.
        for (int i = 0; i < manager.getResult().getLstT_RegistrationType().size(); i++) {
            if (orderInfoBean.getRegistrationTypeID().equals(manager.getResult().getLstT_RegistrationType().get(i).getID())) {
                BigDecimal b = new BigDecimal(Double.valueOf(manager.getResult().getLstT_RegistrationType().get(i).getAmount()));
                double GUAHAO_PRICE = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                manager.getResult().getLstT_RegistrationType().get(i).getStartHour();
                manager.getResult().getLstT_RegistrationType().get(i).getStartMinute();
                manager.getResult().getLstT_RegistrationType().get(i).getEndHour();
                manager.getResult().getLstT_RegistrationType().get(i).getEndMinute();
                manager.getResult().getLstT_RegistrationType().get(i).getAmount();
            }
        }

        // This local int hides the field of the same name. Each step adds num * price and
        // truncates to int: starting at 0, num 2 at 12.5 gives 25, and then num 1 at 3.99 gives
        // 28.99, stored as 28.
        int YAOPINPRICE = 0;
        for (int i = 0; i < result.getLstViewT_RegistrationOrderDrug().size(); i++) {
            YAOPINPRICE = (int) (YAOPINPRICE + Integer.valueOf(result.getLstViewT_RegistrationOrderDrug().get(i).getNum()) * Double.valueOf(result.getLstViewT_RegistrationOrderDrug().get(i).getPrice()));
        }
        // The int total goes through String and Double into BigDecimal, so HEJIPRICE is always a
        // whole number, for example 28.0.
        BigDecimal b = new BigDecimal(Double.valueOf(String.valueOf(YAOPINPRICE)));
        HEJIPRICE = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        chufang_detail_yishiname_tv.setText("医师：" + orderInfoBean.getAccountName());
        String recipeOrderContentRemark = orderInfoBean.getRecipeOrderContentRemark();
        // TextUtils.isEmpty treats null and "" alike, so the remark block shows only when there is
        // remark text.
        if (TextUtils.isEmpty(recipeOrderContentRemark)) {
            mLLRemark.setVisibility(View.GONE);
        } else {
            mLLRemark.setVisibility(View.VISIBLE);
            mTvRemark.setText(recipeOrderContentRemark);
        }

        String recipeOrderNo = orderInfoBean.getRecipeOrderNo();
        // The prescription number row shows only for a non-empty number.
        if (!TextUtils.isEmpty(recipeOrderNo)) {
            chufang_detail_ch_id_rl.setVisibility(View.VISIBLE);
            chufang_detail_ch_id_tv.setText(recipeOrderNo);
        } else {
            chufang_detail_ch_id_rl.setVisibility(View.GONE);
        }
        chufang_detail_orderno_tv.setText(orderInfoBean.getOrderNo());
        chufang_detail_createtime_tv.setText(GetDateFormatUtil.getDateNumberStr2(orderInfoBean.getCreateTime()));
        // The time and payment rows are hidden only when their value is null; an empty string
        // still shows the row. These branches only ever set GONE, never VISIBLE, so a shown row
        // keeps the visibility set in the layout.
        if (orderInfoBean.getPayTime() != null) {
            chufang_detail_fukuantime_tv.setText(GetDateFormatUtil.getDateNumberStr2(orderInfoBean.getPayTime()));
        } else {//隐藏支付时间
            chufang_detail_fukuantime_rl.setVisibility(View.GONE);
        }


        if (orderInfoBean.getUseTime() != null) {
            chufang_detail_shiyongtime_tv.setText(GetDateFormatUtil.getDateNumberStr2(orderInfoBean.getUseTime()));
        } else {//隐藏使用时间
            chufang_detail_shiyongtime_rl.setVisibility(View.GONE);
        }
        if (orderInfoBean.getFinishTime() != null) {
            chufang_detail_jieshutime_tv.setText(GetDateFormatUtil.getDateNumberStr2(orderInfoBean.getFinishTime()));
        } else {//隐藏结束时间
            chufang_detail_jieshutime_rl.setVisibility(View.GONE);
        }
        // The payment mode code is turned into display text by OrderTypeUtils.getPayType.
        if (orderInfoBean.getRecipeOrderPayMode() != null) {
            chufang_detail_paytype_tv.setText(OrderTypeUtils.getPayType(orderInfoBean.getRecipeOrderPayMode()));
        } else {//隐藏支付方式
            chufang_detail_paytype_rl.setVisibility(View.GONE);
        }
    }

}
