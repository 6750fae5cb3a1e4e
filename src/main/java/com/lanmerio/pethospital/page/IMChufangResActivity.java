/*
 * Loads one prescription record by the ID passed in the intent and shows it on a screen titled
 * 推荐用品详情. initData prepares both lists, then getChufangDetail posts the ID. On a "0" code the
 * success callback parses the JSON into ChufangDetailBean and hands its result to setUiData.
 * setUiData fills the pet fields, the photo grid, the drug list, the rounded drug total, the
 * optional time and payment rows, and the pay, expired or used state. chufangID is the only state
 * shared by the request and the click handler, which forwards it to IMChufangResActivity2.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lanmerio.pethospital.view.NoScrollRecycleView;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IMChufangResActivity extends BaseActivity {

    @BindView(R.id.nsv_detail_aip1_layout)
    public NestedScrollView mNsvLayout;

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
    @BindView(R.id.chufang_detail_zhenduan_tv)
    public TextView chufang_detail_zhenduan_tv;
    @BindView(R.id.chufang_detail_des)
    public TextView chufang_detail_des;
    @BindView(R.id.chufang_detail_zongjia_tv)
    public TextView chufang_detail_zongjia_tv;

    @BindView(R.id.chufang_detail_orderno_tv)
    public TextView chufang_detail_orderno_tv;
    @BindView(R.id.chufang_detail_createtime_tv)
    public TextView chufang_detail_createtime_tv;
    @BindView(R.id.chufang_detail_orderno_chufang_tv)
    public TextView chufang_detail_orderno_chufang_tv;
    @BindView(R.id.chufang_detail_yishiname_tv)
    public TextView chufang_detail_yishiname_tv;
    @BindView(R.id.chufang_detail_fukuantime_rl)
    public RelativeLayout chufang_detail_fukuantime_rl;
    @BindView(R.id.chufang_detail_fukuantime_tv)
    public TextView chufang_detail_fukuantime_tv;
    @BindView(R.id.chufang_detail_shiyongtime_rl)
    public RelativeLayout chufang_detail_shiyongtime_rl;
    @BindView(R.id.chufang_detail_shiyongtime_tv)
    public TextView chufang_detail_shiyongtime_tv;
    @BindView(R.id.chufang_detail_jieshutime_rl)
    public RelativeLayout chufang_detail_jieshutime_rl;
    @BindView(R.id.chufang_detail_jieshutime_tv)
    public TextView chufang_detail_jieshutime_tv;
    @BindView(R.id.chufang_detail_paytype_rl)
    public RelativeLayout chufang_detail_paytype_rl;
    @BindView(R.id.chufang_detail_paytype_tv)
    public TextView chufang_detail_paytype_tv;
    @BindView(R.id.imchufang_orderstate_rl)
    public RelativeLayout imchufang_orderstate_rl;
    @BindView(R.id.imchufang_orderstate_con_tv)
    public TextView imchufang_orderstate_con_tv;
    @BindView(R.id.imchufang_lijizhifu_rl)
    public RelativeLayout imchufang_lijizhifu_rl;

    @BindView(R.id.chufang_detail_pic_rcv0)
    public NoScrollRecycleView chufang_detail_pic_rcv0;
    /**
     * Created in initData before the request starts, because setUiData writes photo URLs into it
     * from the network callback.
     */
    private GuahaoDanPicAdapter adapter;

    @BindView(R.id.chufang_detail_yaopin_rcv0)
    public NoScrollRecycleView chufang_detail_yaopin_rcv0;
    ChufangYaopinAdapter yaopinAdapter;

    @BindView(R.id.chufang_detail_zhenduan_beizhu)
    public LinearLayout mLLRemark;
    @BindView(R.id.chufang_detail_zhenduan_tv_beizhu)
    public TextView mTvRemark;

    /**
     * Replaced in initData by the "CHUFANGDANID" extra. That value is null when the extra is
     * absent, and null is then sent as the "ID" parameter.
     */
    private String chufangID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imchufang;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("推荐用品详情");

        // Nested scrolling is switched off on the outer scroll view that holds both
        // NoScrollRecycleView lists.
        mNsvLayout.setNestedScrollingEnabled(false);

        chufangID = getIntent().getStringExtra("CHUFANGDANID");

        adapter = new GuahaoDanPicAdapter(this);
        // Photos are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        chufang_detail_pic_rcv0.setLayoutManager(layoutManager);
        chufang_detail_pic_rcv0.setAdapter(adapter);

        LinearLayoutManager yaopinLayoutManager = new LinearLayoutManager(this);
        chufang_detail_yaopin_rcv0.setLayoutManager(yaopinLayoutManager);
        yaopinAdapter = new ChufangYaopinAdapter(this);
        chufang_detail_yaopin_rcv0.setAdapter(yaopinAdapter);

        // The request starts last so that both adapters exist before any response can reach
        // setUiData.
        getChufangDetail();
    }

    /**
     * Posts the record ID, merged with the map returned by BaseParamBean.getParam, and handles the
     * reply on Volley's success and error listeners. On success it either fills the screen or
     * shows the server's msg.
     */
    private void getChufangDetail() {
        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
        String getchufangdanxxUrl = "https://pet.api.vetclinic.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderInfo";
        Map<String, String> recipeId = new HashMap<>();
        recipeId.put("ID", chufangID);
        // This returned map is the one that is both logged and posted.
        Map<String, String> map = BaseParamBean.getParam(this,recipeId);
        LogUtil.i(TAG + "  接口地址", getchufangdanxxUrl);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map));
        VolleyRequestUtil.requestPost(this, getchufangdanxxUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Called first on both listeners, so loading ends whatever the outcome.
                stopLoading();
                LogUtil.i(TAG, "获取处方单详情接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when "code" or "msg" is missing. The exception shows the
                    // failure dialog and no field is filled.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Only code "0" fills the screen. Any other code shows the server's msg as a
                    // toast and leaves every field empty.
                    if (code.equals("0")) {
                        // The full response is parsed a second time with Gson. The JSONObject
                        // above is used only to read code and msg.
                        ChufangDetailBean chufangDetailBean = GsonUtil.GsonToBean(response, ChufangDetailBean.class);
                        setUiData(chufangDetailBean.getResult());
                    } else {
                        Toast.makeText(IMChufangResActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only JSONException is caught here. A runtime exception thrown later inside
                    // setUiData is not handled by this block.
                    showSweetDialog("获取处方单详情接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                // Network and HTTP failures show the same error dialog as a malformed reply.
                showSweetDialog("获取处方单详情接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取处方单详情接口失败数据：" + error.toString());
            }
        }, map);

    }

    @OnClick({R.id.imchufang_lijizhifu_tv})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imchufang_lijizhifu_tv) {
            Intent intent = new Intent(IMChufangResActivity.this, IMChufangResActivity2.class);
            intent.putExtra("CHUFANGDANID", chufangID);
            startActivity(intent);
        }
    }

    /**
     * Writes one response into the views. Without the order sub-object it returns before anything
     * is set, so the drugs and total also stay empty.
     */
    private void setUiData(ChufangDetailBean.ChufangDanInfoBean result) {
        final ChufangDanBean.OrderInfoBean theViewT_VisitRegistrationOrder = result.getTheViewT_RegistrationOrderInquiry();

        if (theViewT_VisitRegistrationOrder == null) {
            return;
        }

        chufang_detail_petname.setText(theViewT_VisitRegistrationOrder.getPetName());
        String sex = theViewT_VisitRegistrationOrder.getSex();
        chufang_detail_petsex.setText(OrderTypeUtils.getSexType(sex));
        String jueyu = OrderTypeUtils.getJueyuType(theViewT_VisitRegistrationOrder.getIsSterilization());
        chufang_detail_petjueyu.setText(jueyu);
        chufang_detail_pettype.setText(theViewT_VisitRegistrationOrder.getCategoryName());
        chufang_detail_petbirth.setText(GetDateFormatUtil.getDateNumberStr(theViewT_VisitRegistrationOrder.getBirthday()));
        chufang_detail_zhenduan_tv.setText(theViewT_VisitRegistrationOrder.getRecipeOrderContent());
        String weight = theViewT_VisitRegistrationOrder.getWeight();
        // A missing weight is shown as "0KG".
        if (weight == null){
            weight = "0";
        }
        chufang_detail_pettizhong.setText(weight + "KG");
        chufang_detail_des.setText(theViewT_VisitRegistrationOrder.getRemark());

        String picUrls = theViewT_VisitRegistrationOrder.getImageList();
        // String.split on an empty string yields one empty element, which is skipped.
        // ImageList must be non-null.
        String[] urls = picUrls.split(",");
        ArrayList<String> picArrays = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i])) {
                picArrays.add(urls[i]);
            }
        }
        adapter.setPicData(picArrays);

        // Walks the cached registration types and matches the order's RegistrationTypeID against
        // each type ID. The order's RegistrationTypeID must not be null, because equals is called
        // on it.
        GetGuahaoTypeBean typeBean = GuahaoTypeManager.getInstance().getUserInfo(this);
        for (int i = 0; i < typeBean.getResult().getLstT_RegistrationType().size(); i++) {
            GetGuahaoTypeBean.GuahaoType guahaoType = typeBean.getResult().getLstT_RegistrationType().get(i);
            if (theViewT_VisitRegistrationOrder.getRegistrationTypeID().equals(guahaoType.getID())) {
                // Amount must be numeric or parseDouble throws. "12.345" becomes 12.345 through
                // BigDecimal.valueOf and rounds half-up to 12.35.
                Double typneAmount = Double.parseDouble(guahaoType.getAmount());
                BigDecimal bigPrice = BigDecimal.valueOf(typneAmount);
                Double price = bigPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String typeName = guahaoType.getName();
                String typeStartHour = guahaoType.getStartHour();
                String typeStartMinute = guahaoType.getStartMinute();
                String typeEndHour = guahaoType.getEndHour();
                String typeEndMinute = guahaoType.getEndMinute();
                String typeAmount = guahaoType.getAmount();
            }
        }

        //设置药品数据
        yaopinAdapter.setChufangYaopinData(result.getLstViewT_RegistrationOrderDrug());
        // Total is the sum of num × price over every drug line. For lines ("2", "9.99") and ("1",
        // "5") that is 2 × 9.99 + 5 = 24.98. An empty list gives 0.
        double drugTotalPrice = 0;
        for (int i = 0; i < result.getLstViewT_RegistrationOrderDrug().size(); i++) {
            // Num must be an integer string: "1.5" makes Integer.valueOf throw. Price may carry
            // decimals.
            int numInt = Integer.valueOf(result.getLstViewT_RegistrationOrderDrug().get(i).getNum());
            double priceDouble = Double.valueOf(result.getLstViewT_RegistrationOrderDrug().get(i).getPrice());
            drugTotalPrice += (numInt * priceDouble);
        }
        Double drugTotalDouble = Double.valueOf(String.valueOf(drugTotalPrice));
        // new BigDecimal(double) keeps the exact binary value, so 0.1 + 0.2 = 0.30000000000000004
        // rounds to 0.3 at scale 2. Converting back to Double drops trailing zeros, so a total of
        // 10.50 is shown as "￥ 10.5".
        BigDecimal bigTotal = new BigDecimal(drugTotalDouble);
        Double totalPriceD = bigTotal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        chufang_detail_zongjia_tv.setText("￥ "+totalPriceD);

        String remark = theViewT_VisitRegistrationOrder.getRecipeOrderRemark();
        // The remark block is hidden when the remark is null or empty, and shown with its text
        // otherwise.
        if(TextUtils.isEmpty(remark)){
            mLLRemark.setVisibility(View.GONE);
        }else{
            mLLRemark.setVisibility(View.VISIBLE);
            mTvRemark.setText(remark);
        }

        chufang_detail_orderno_tv.setText(theViewT_VisitRegistrationOrder.getOrderNo());
        chufang_detail_createtime_tv.setText(GetDateFormatUtil.getDateNumberStr2(theViewT_VisitRegistrationOrder.getCreateTime()));
        chufang_detail_orderno_chufang_tv.setText(theViewT_VisitRegistrationOrder.getRecipeOrderNo());
        chufang_detail_yishiname_tv.setText("医师：" + theViewT_VisitRegistrationOrder.getAccountName());
        // Each optional row (pay time, use time, finish time, pay mode) is hidden when its value
        // is null.
        if (theViewT_VisitRegistrationOrder.getPayTime() != null) {
            chufang_detail_fukuantime_tv.setText(GetDateFormatUtil.getDateNumberStr2(theViewT_VisitRegistrationOrder.getPayTime()));
        } else {
            chufang_detail_fukuantime_rl.setVisibility(View.GONE);
        }
        if (theViewT_VisitRegistrationOrder.getUseTime() != null) {
            chufang_detail_shiyongtime_tv.setText(GetDateFormatUtil.getDateNumberStr2(theViewT_VisitRegistrationOrder.getUseTime()));
        } else {
            chufang_detail_shiyongtime_rl.setVisibility(View.GONE);
        }
        if (theViewT_VisitRegistrationOrder.getFinishTime() != null) {
            chufang_detail_jieshutime_tv.setText(GetDateFormatUtil.getDateNumberStr2(theViewT_VisitRegistrationOrder.getFinishTime()));
        } else {
            chufang_detail_jieshutime_rl.setVisibility(View.GONE);
        }
        if (theViewT_VisitRegistrationOrder.getRecipeOrderPayMode() != null) {
            String paytype = OrderTypeUtils.getPayType(theViewT_VisitRegistrationOrder.getRecipeOrderPayMode());
            chufang_detail_paytype_tv.setText(paytype);
        } else {
            chufang_detail_paytype_rl.setVisibility(View.GONE);
        }

        // RecipeOrderStatus must be non-null. "1" shows the pay button unless the order is older
        // than three days, and every other value shows "已使用".
        if (theViewT_VisitRegistrationOrder.getRecipeOrderStatus().equals("1")){
            imchufang_lijizhifu_rl.setVisibility(View.VISIBLE);
            imchufang_orderstate_rl.setVisibility(View.GONE);
            //判断当前时间减去开单时间
            String createTime = GetDateFormatUtil.getDateNumberStr2(theViewT_VisitRegistrationOrder.getCreateTime());
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            try {
                long createTimeLong = df.parse(createTime).getTime();
                long endTimeLong = System.currentTimeMillis();
                // Three days is 259,200,000 ms, which still fits in int arithmetic. An order
                // created four days ago is 345,600,000 ms old, exceeds the limit, and shows "已过期"
                // in place of the pay button.
                long certinLong = 3 * 24 * 60 * 60 * 1000;
                long youxiaoshijian = endTimeLong - createTimeLong;
                if (youxiaoshijian>certinLong){
                    imchufang_lijizhifu_rl.setVisibility(View.GONE);
                    imchufang_orderstate_rl.setVisibility(View.VISIBLE);
                    imchufang_orderstate_con_tv.setText("已过期");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            imchufang_lijizhifu_rl.setVisibility(View.GONE);
            imchufang_orderstate_rl.setVisibility(View.VISIBLE);
            imchufang_orderstate_con_tv.setText("已使用");
        }
    }
}
