/*
 * Shows one unpaid prescription order and lets the owner choose a delivery address, a tip and a
 * coupon, then submit the order for payment. getChufangDetail loads the order by the ID from the
 * launching Intent, and setUiData fills the pet, image, doctor and drug views. Drug total,
 * freight, the two tip sources and the coupon amount are kept in fields, and every change to one
 * of them goes back through setOrderPrice, which writes HEJIPRICE. zhenduanResSubmit sends those
 * fields and, when the server accepts, sets payment globals on MyApplication and opens
 * PayTypeDialog. unifiedOrder and wxPayAction turn a server prepay reply into a WeChat SDK payment
 * request.
 */
package com.lanmerio.pethospital.page;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.ChufangYaopinAdapter;
import com.lanmerio.pethospital.adapter.GuahaoDanPicAdapter;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.AddressManageBean;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.ChufangDanBean;
import com.lanmerio.pethospital.bean.ChufangDetailBean;
import com.lanmerio.pethospital.bean.WxPayBean;
import com.lanmerio.pethospital.bean.YouhuiquanBean;
import com.lanmerio.pethospital.localhelper.GuahaoInfoManager;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.GetDateFormatUtil;
import com.lanmerio.pethospital.utils.OrderTypeUtils;
import com.lanmerio.pethospital.view.WorkOnLoadListener;
import com.lanmerio.pethospital.widget.PayTypeDialog;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处方单-待支付处方详情页
 */

public class ChufangToBePaidDetailActivity extends BaseActivity implements WorkOnLoadListener {
    /**
     * Nested scrolling is turned off for this view in initData.
     */
    @BindView(R.id.nsv_detail_bp_layout)
    public NestedScrollView mNsvLayout;

    @BindView(R.id.chufang_detail_des)
    public TextView chufang_detail_des;
    @BindView(R.id.chufang_detail_petname)
    public TextView chufang_detail_petname;
    @BindView(R.id.chufang_detail_petsex)
    public TextView chufang_detail_petsex;
    @BindView(R.id.chufang_detail_pettizhong)
    public TextView chufang_detail_pettizhong;
    @BindView(R.id.chufang_detail_pettype)
    public TextView chufang_detail_pettype;
    @BindView(R.id.chufang_detail_petjueyu)
    public TextView chufang_detail_petjueyu;
    @BindView(R.id.chufang_detail_petbirth)
    public TextView chufang_detail_petbirth;
    @BindView(R.id.chufang_detail_pic_rcv)
    public RecyclerView chufang_detail_pic_rcv;
    /**
     * Shows the order's image URLs in a three-column grid. setUiData fills it after splitting the
     * comma-separated list.
     */
    private GuahaoDanPicAdapter adapter;
    @BindView(R.id.chufang_detail_daifukuan_beizhu_tv)
    public TextView chufang_detail_daifukuan_beizhu_tv;
    @BindView(R.id.chufang_detail_daifukuan_beizhu_ll)
    public LinearLayout chufang_detail_daifukuan_beizhu_ll;
    @BindView(R.id.chufang_detail_yishiname_tv)
    public TextView chufang_detail_yishiname_tv;
    @BindView(R.id.chufang_detail_yaopin_rcv)
    public RecyclerView chufang_detail_yaopin_rcv;
    /**
     * Lists the prescribed drugs, fed from the same drug list that setUiData sums into
     * YAOPINPRICE.
     */
    ChufangYaopinAdapter yaopinAdapter;
    @BindView(R.id.chufang_detail_zongjia_tv)
    public TextView chufang_detail_zongjia_tv;
    @BindView(R.id.chufang_detail_orderno_tv)
    public TextView chufang_detail_orderno_tv;
    @BindView(R.id.chufang_detail_recommend_tv)
    public TextView chufang_detail_recommend_tv;
    @BindView(R.id.chufang_detail_createtime_tv)
    public TextView chufang_detail_createtime_tv;
    @BindView(R.id.imzhenduan_dingdanbeizhu_et)
    public EditText imzhenduan_dingdanbeizhu_et;
    @BindView(R.id.chufang_detail_zhenduan_tv)
    public TextView chufang_detail_zhenduan_tv;
    @BindView(R.id.imzhenduan_dingdanheji_et)
    public TextView imzhenduan_dingdanheji_et;

    //---------电子处方
    @BindView(R.id.imzhenduan_chooseaddr_rl)
    public RelativeLayout imzhenduan_chooseaddr_rl;
    @BindView(R.id.imzhenduan_showaddr_rl)
    public RelativeLayout imzhenduan_showaddr_rl;
    @BindView(R.id.imzhenduan_yunfei_tv)
    public TextView imzhenduan_yunfei_tv;
    @BindView(R.id.imzhenduan_youhuijine_price_tv)
    public TextView imzhenduan_youhuijine_price_tv;


    @BindView(R.id.imzhenduan_dashang3)
    public TextView imzhenduan_dashang3;
    @BindView(R.id.imzhenduan_dashang5)
    public TextView imzhenduan_dashang5;
    @BindView(R.id.imzhenduan_dashang10)
    public TextView imzhenduan_dashang10;
    @BindView(R.id.imzhenduan_dashang_input)
    public EditText imzhenduan_dashang_input;

    /**
     * Tip from the three preset buttons (0, 5, 10 or 20). It is kept apart from DASHANGPRICE, the
     * typed tip, and both are added into the total and into RewardAmount.
     */
    private int dashangPrice = 0;
    /**
     * At most one flag is true. Each one records whether its preset button is selected, so a
     * second tap on the same button clears it.
     */
    private boolean mIsClick3, mIsClick5, mIsClick10;
//  ---------电子处方


    private static final String EXTRA_CHUFANGDANID = "CHUFANGDANID";
    private static final String EXTRA_CHUFANGDANNO = "CHUFANGDANNO";
    /**
     * Order ID from the Intent. It is sent as "ID" to the detail, freight and submit calls.
     * chufangNO is only handed to the pay dialog.
     */
    private String chufangID = "";
    private String chufangNO = "";

    /**
     * Starts this screen. Both values travel as string extras and are read back in initData.
     */
    public static void goInTo(Context context, String chufangID, String chufangNO) {
        Intent intent = new Intent(context, ChufangToBePaidDetailActivity.class);
        intent.putExtra(EXTRA_CHUFANGDANID, chufangID);
        intent.putExtra(EXTRA_CHUFANGDANNO, chufangNO);
        context.startActivity(intent);
    }

    /**
     * Request code for the address picker, checked in onActivityResult.
     */
    private final int CHOOSEADDRESS = 10001;

    private String CHOOSEADDRESSID = "";//地址ID
    private double YAOPINPRICE = 0;//药品价格
    private int DASHANGPRICE = 0;//打赏价格
    /**
     * Last rounded total from setOrderPrice. The coupon gate, the submit check and
     * MyApplication.WXPAY_PRICE all read it, so it is only current after setOrderPrice has run.
     */
    private double HEJIPRICE = 0;//订单合计
    private double YOUHUIPRICE = 0;//优惠价格
    private double YUNFEI = 0;//运费
    private String YOUHUIID = "";//优惠券ID

    /**
     * Built with this activity as its WorkOnLoadListener, so the dialog can reach onLoading and
     * onConfirmLoading.
     */
    private PayTypeDialog mPayTypeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chufang_to_be_paid_detail;
    }

    /**
     * Both adapters and the tip watcher are set up before getChufangDetail, because setUiData
     * fills the adapters and clears the tip input, which fires the watcher.
     */
    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("订单详情");

        mNsvLayout.setNestedScrollingEnabled(false);

        chufangID = getIntent().getStringExtra(EXTRA_CHUFANGDANID);
        chufangNO = getIntent().getStringExtra(EXTRA_CHUFANGDANNO);

        // The adapters must exist before the detail reply arrives, or setUiData would call them on
        // null.
        adapter = new GuahaoDanPicAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        chufang_detail_pic_rcv.setLayoutManager(layoutManager);
        chufang_detail_pic_rcv.setAdapter(adapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        chufang_detail_yaopin_rcv.setLayoutManager(layoutManager1);
        yaopinAdapter = new ChufangYaopinAdapter(this);
        chufang_detail_yaopin_rcv.setAdapter(yaopinAdapter);

        // Created once here and reused. zhenduanResSubmit only sets its data and shows it.
        mPayTypeDialog = new PayTypeDialog(this, this);

        // Each edit of the tip field recomputes the total straight away, so HEJIPRICE always
        // reflects the typed tip.
        imzhenduan_dashang_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    // Only whole numbers within int range parse. Any other text counts as a tip
                    // of 0.
                    try {
                        DASHANGPRICE = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        DASHANGPRICE = 0;
                    }
                } else {
                    DASHANGPRICE = 0;
                }
                LogUtil.i(TAG, "输入的打赏金额：" + DASHANGPRICE);
                setOrderPrice();
            }
        });

        // Runs last, after the views, adapters and watcher are ready for setUiData.
        getChufangDetail();//获取处方单详情
    }

    /**
     * Adds both tips, freight and drug total, subtracts the coupon, clamps to zero and rounds half
     * up to two places. It then writes the result to both total views and to HEJIPRICE. For
     * example, typed 3 + preset 10 + freight 8 + drugs 30.5 - coupon 5 gives 46.5, shown as "￥
     * 46.5".
     */
    private void setOrderPrice() {
        double orderheji = 0;
        // A coupon larger than the rest, such as 50 against 20, gives -30, which the next check
        // turns into 0.
        orderheji = DASHANGPRICE + dashangPrice + YUNFEI + YAOPINPRICE - YOUHUIPRICE;
        if (orderheji < 0) {
            orderheji = 0;
        }

        // new BigDecimal(double) rounds the exact binary value, so a sum stored just below a half
        // cent rounds down. Concatenating the double drops trailing zeros, so 12.50 shows as
        // "12.5".
        double mingqueHejijine = new BigDecimal(orderheji).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        imzhenduan_dingdanheji_et.setText("￥ " + mingqueHejijine);
        zhenduanres_orderheji_tv.setText("￥ " + mingqueHejijine);
        HEJIPRICE = mingqueHejijine;
    }

    /**
     * One handler for all bound click targets. The two address layouts open the same picker, so
     * the address can be changed after one is chosen.
     */
    @OnClick({R.id.imzhenduan_chooseaddr_rl, R.id.chufang_detail_paynow_rl, R.id.imzhenduan_showaddr_rl,
            R.id.imzhenduan_dashang3, R.id.imzhenduan_dashang5, R.id.imzhenduan_dashang10,
            R.id.imzhenduan_youhuijine_rl})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //选择地址
            case R.id.imzhenduan_chooseaddr_rl:
            case R.id.imzhenduan_showaddr_rl:
                Intent intent = new Intent(this, AddressManageActivity2.class);
                startActivityForResult(intent, CHOOSEADDRESS);
                break;

            //点击提交订单
            case R.id.chufang_detail_paynow_rl:
                zhenduanResSubmit();
                break;


            //点击打赏,金额5
            case R.id.imzhenduan_dashang3:
                // Button imzhenduan_dashang3 maps to 5, imzhenduan_dashang5 to 10 and
                // imzhenduan_dashang10 to 20. setDashangAction matches on these amounts, not on
                // the view IDs.
                setDashangAction(5);
                break;

            //点击打赏,金额10
            case R.id.imzhenduan_dashang5:
                setDashangAction(10);
                break;

            //点击打赏,金额20
            case R.id.imzhenduan_dashang10:
                setDashangAction(20);
                break;

            //点击选择优惠券
            case R.id.imzhenduan_youhuijine_rl:
                //支付金额大于5元才可选择优惠券
                if (HEJIPRICE > 5) {
                    // The gate uses the current HEJIPRICE, which already includes tips and
                    // freight. A total of exactly 5 shows the toast instead.
                    Intent intent2 = new Intent(this, YouhuiquanActivity.class);
                    startActivityForResult(intent2, YOUHUIQUNA_RESULT);
                } else {
                    Toast.makeText(this, "支付金额不小于5元，才可选择优惠券", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Toggles one preset tip. Selecting an amount styles that button as chosen, resets the other
     * two and clears their flags. Tapping the selected button again restores its style and sets
     * the tip to 0. For example, tap 10 gives dashangPrice 10, tap 20 gives 20, and tap 20 again
     * gives 0.
     */
    private void setDashangAction(int money) {
        if (money == 5) {
            if (!mIsClick3) {
                imzhenduan_dashang3.setTextColor(getResources().getColor(R.color.white));
                imzhenduan_dashang3.setBackgroundResource(R.drawable.dashang_corner_choose);

                imzhenduan_dashang5.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang5.setBackgroundResource(R.drawable.dashang_corner_normal);

                imzhenduan_dashang10.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang10.setBackgroundResource(R.drawable.dashang_corner_normal);

                // Replaces any earlier preset tip rather than adding to it. Only the typed tip in
                // DASHANGPRICE is added on top.
                dashangPrice = money;
                mIsClick3 = true;
            } else {
                imzhenduan_dashang3.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang3.setBackgroundResource(R.drawable.dashang_corner_normal);

                // On deselect only this button is restyled, because the other two are already in
                // the normal style while this flag is true.
                dashangPrice = 0;
                mIsClick3 = false;
            }
            mIsClick5 = false;
            mIsClick10 = false;
        }
        if (money == 10) {
            if (!mIsClick5) {
                imzhenduan_dashang3.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang3.setBackgroundResource(R.drawable.dashang_corner_normal);

                imzhenduan_dashang5.setTextColor(getResources().getColor(R.color.white));
                imzhenduan_dashang5.setBackgroundResource(R.drawable.dashang_corner_choose);

                imzhenduan_dashang10.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang10.setBackgroundResource(R.drawable.dashang_corner_normal);

                dashangPrice = money;
                mIsClick5 = true;
            } else {
                imzhenduan_dashang5.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang5.setBackgroundResource(R.drawable.dashang_corner_normal);

                dashangPrice = 0;
                mIsClick5 = false;
            }
            mIsClick3 = false;
            mIsClick10 = false;
        }
        if (money == 20) {
            if (!mIsClick10) {
                imzhenduan_dashang3.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang3.setBackgroundResource(R.drawable.dashang_corner_normal);

                imzhenduan_dashang5.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang5.setBackgroundResource(R.drawable.dashang_corner_normal);

                imzhenduan_dashang10.setTextColor(getResources().getColor(R.color.white));
                imzhenduan_dashang10.setBackgroundResource(R.drawable.dashang_corner_choose);

                dashangPrice = money;
                mIsClick10 = true;
            } else {
                imzhenduan_dashang10.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang10.setBackgroundResource(R.drawable.dashang_corner_normal);

                dashangPrice = 0;
                mIsClick10 = false;
            }
            mIsClick3 = false;
            mIsClick5 = false;
        }

        // Runs for every call, so the total is updated on both select and deselect.
        setOrderPrice();
    }

    /**
     * Asks the server for the freight of this order to the chosen address. On success the amount
     * is shown, stored in YUNFEI and added into the total. On any failure YUNFEI keeps its earlier
     * value.
     */
    private void getYunfeiAction(String addressid) {
        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();

        Map<String, String> map = new HashMap<>();
        map.put("ID", chufangID);
        map.put("ReceiveAddressID", addressid);
        // BaseParamBean.getParam wraps the request fields into the parameter map posted by every
        // call here.
        final Map<String, String> param = BaseParamBean.getParam(this, map);

        String url = "https://api.petclinic.example/api/v1/RegistrationOrder/GetFreightRecipeOrder";

        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));

        VolleyRequestUtil.requestPost(this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "获取运费接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // result is read only after code is "0", so an error reply still shows its
                    // msg.

                    if (code.equals("0")) {
                        // The freight is read as a JSON number. A missing or non-numeric result
                        // throws JSONException and ends in the error dialog.
                        double result = jsonObject.getDouble("result");
                        imzhenduan_yunfei_tv.setText("￥ " + result);
                        // Must be stored before setOrderPrice, which reads YUNFEI.
                        YUNFEI = result;
                        setOrderPrice();

                    } else {
                        Toast.makeText(ChufangToBePaidDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Covers a reply that is not JSON or has no code or msg.
                    showSweetDialog("获取运费接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("获取运费接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取运费接口失败数据：" + error.toString());
            }
        }, param);
    }

    /**
     * Loads the prescription order for chufangID. On code "0" the whole reply is mapped with Gson
     * and its result is passed to setUiData, and any other code shows the server msg as a toast.
     */
    private void getChufangDetail() {
        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();

        Map<String, String> map = new HashMap<>();
        map.put("ID", chufangID);
        final Map<String, String> param = BaseParamBean.getParam(this, map);

        String url = "https://api.petclinic.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderInfo";

        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));

        VolleyRequestUtil.requestPost(this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "获取处方单详情接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (code.equals("0")) {
                        // The reply is parsed twice: once with JSONObject to check the code, then
                        // with Gson to build the bean.
                        ChufangDetailBean bean = GsonUtil.GsonToBean(response, ChufangDetailBean.class);
                        ChufangDetailBean.ChufangDanInfoBean chufangDanInfoBean = bean.getResult();
                        // A mapping problem inside setUiData, such as a null image list or a
                        // non-numeric drug field, throws outside the JSONException catch.
                        setUiData(chufangDanInfoBean);

                    } else {
                        Toast.makeText(ChufangToBePaidDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取处方单详情接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("获取处方单详情接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取处方单详情接口失败数据：" + error.toString());
            }
        }, param);
    }


    @Override
    public void onLoading() {
        // Callback from the pay dialog: hides the loading indicator.
        stopLoading();
    }

    @Override
    public void onConfirmLoading() {
        // Callback from the pay dialog: shows the loading indicator with no message.
        showLoading("");
    }

    /**
     * Clearing the tip input first fires afterTextChanged, which resets DASHANGPRICE to 0 and
     * recomputes the total. Afterwards setOrderPrice runs again once the drug total is known, so
     * freight, preset tip and coupon stay in HEJIPRICE.
     */
    private void setUiData(ChufangDetailBean.ChufangDanInfoBean chufangDanInfoBean) {
        if (imzhenduan_dashang_input != null) {
            imzhenduan_dashang_input.setText("");
        }

        // Pet and order header fields all come from this inner object. Sex and sterilisation codes
        // are turned into text by OrderTypeUtils.
        ChufangDanBean.OrderInfoBean bean = chufangDanInfoBean.getTheViewT_RegistrationOrderInquiry();

        chufang_detail_petname.setText(bean.getPetName());
        chufang_detail_petsex.setText(OrderTypeUtils.getSexType(bean.getSex()));
        chufang_detail_petjueyu.setText(OrderTypeUtils.getJueyuType(bean.getIsSterilization()));
        chufang_detail_pettype.setText(bean.getCategoryName());
        chufang_detail_petbirth.setText(GetDateFormatUtil.getDateNumberStr(bean.getBirthday()));
        chufang_detail_zhenduan_tv.setText(bean.getRecipeOrderContent());

        // A missing weight shows as "0KG".
        String weight = bean.getWeight();
        if (weight == null) {
            weight = "0";
        }
        chufang_detail_pettizhong.setText(weight + "KG");
        chufang_detail_des.setText(bean.getRemark());

        String imgListStr = bean.getImageList();
        // split on "," turns an empty string into one empty entry, which is skipped. A null image
        // list throws here.
        String[] imgs = imgListStr.split(",");
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            if (!TextUtils.isEmpty(imgs[i])) {
                list.add(imgs[i]);
            }
        }
        // Only non-empty entries reach the adapter. For example, "a.jpg,,b.jpg" gives two images.
        adapter.setPicData(list);

        chufang_detail_yishiname_tv.setText("医师：" + bean.getAccountName());

        String chufangDaifukuanBeizhu = bean.getRecipeOrderContentRemark();
        if (!TextUtils.isEmpty(chufangDaifukuanBeizhu)) {
            chufang_detail_daifukuan_beizhu_tv.setText(chufangDaifukuanBeizhu);
        } else {
            // The remark block is hidden when the remark is null or empty. It is never shown again
            // on this screen.
            chufang_detail_daifukuan_beizhu_ll.setVisibility(View.GONE);
        }

        yaopinAdapter.setChufangYaopinData(chufangDanInfoBean.getLstViewT_RegistrationOrderDrug());

        // Sums Num × Price over the drug list. For example, Num "2" at Price "12.35" plus Num "1"
        // at "5" gives 29.7. An empty list gives 0.
        double heji = 0;
        for (int i = 0; i < chufangDanInfoBean.getLstViewT_RegistrationOrderDrug().size(); i++) {
            // Num must be a whole-number string and Price a decimal string. Otherwise
            // NumberFormatException is thrown and the screen is left part filled.
            int num = Integer.parseInt(chufangDanInfoBean.getLstViewT_RegistrationOrderDrug().get(i).getNum());
            double singleJia = Double.parseDouble(chufangDanInfoBean.getLstViewT_RegistrationOrderDrug().get(i).getPrice());
            heji = heji + num * singleJia;
        }
        // BigDecimal.valueOf uses the double's shortest decimal text, so 1.005 becomes 1.01 here.
        // setOrderPrice builds its BigDecimal from the exact binary value instead.
        double mingqueHejijine = BigDecimal.valueOf(heji).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        chufang_detail_zongjia_tv.setText("￥ " + mingqueHejijine);
        YAOPINPRICE = mingqueHejijine;

        chufang_detail_zongjia_tv.setText("￥ " + mingqueHejijine);
        // Recomputes the total with the new drug price, keeping any freight, preset tip and coupon
        // already chosen.
        setOrderPrice();
        chufang_detail_orderno_tv.setText(bean.getOrderNo());
        chufang_detail_recommend_tv.setText(bean.getRecipeOrderNo());

        chufang_detail_createtime_tv.setText(GetDateFormatUtil.getDateNumberStr2(bean.getCreateTime()));
    }

    /**
     * Checks first that an address is chosen, then that the total is above 0, and only then posts
     * the order. The amounts come from the fields as they stand, so the freight must already be
     * loaded for the address.
     */
    private void zhenduanResSubmit() {
        if (CHOOSEADDRESSID.equals("")) {
            showSweetDialog("请先选择收货地址", SweetAlertDialog.WARNING_TYPE);
        } else if (HEJIPRICE <= 0) {
            showSweetDialog("支付金额不能小于等于0元", SweetAlertDialog.WARNING_TYPE);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("ID", chufangID);//挂号订单ID
            map.put("ReceiveAddressID", CHOOSEADDRESSID);//收货地址ID
            // The typed and preset tips go to the server as one integer. For example, typed 3 and
            // preset 5 send "8".
            map.put("RewardAmount", String.valueOf(DASHANGPRICE + dashangPrice));// 打赏金额

            map.put("CouponIDRecipeOrder", YOUHUIID);//优惠券id
            map.put("FreightRecipeOrder", String.valueOf(YUNFEI));// 运费
            // String.valueOf on the rounded double, for example "46.5". The server gets the total
            // the client computed.
            map.put("RecipeOrderPayAmount", String.valueOf(HEJIPRICE));//订单合计金额

            final Map<String, String> param = BaseParamBean.getParam(this, map);

            String url = "https://api.petclinic.example/api/v1/RegistrationOrder/RegistrationOrderPayment";

            LogUtil.i(TAG + "  接口地址", url);
            LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));

            VolleyRequestUtil.requestPost(this, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    stopLoading();
                    LogUtil.i(TAG, "获取处方单提交接口返回：" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        if (code.equals("0")) {
                            // These statics are set before the dialog opens, so later payment
                            // handling can tell the order kind, amount and type of this payment.
                            MyApplication.WXPAY_PERPAYTYPE = "WXPAY_PERPAY_CHUFANGDAN";
                            MyApplication.WXPAY_PRICE = HEJIPRICE;
                            MyApplication.WXPAY_ORDER_TYPE = 2;
                            if (mPayTypeDialog != null) {
                                // "2" matches WXPAY_ORDER_TYPE above. The dialog gets the order
                                // number, not the ID used in the other calls.
                                mPayTypeDialog.setRequestData("2", chufangNO);
                                mPayTypeDialog.show();
                            }

                        } else {
                            Toast.makeText(ChufangToBePaidDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showSweetDialog("处方单提交接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    stopLoading();
                    showSweetDialog("处方单提交接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                    LogUtil.i(TAG, "处方单提交接口失败数据：" + error.toString());
                }
            }, param);
        }
    }

    /**
     * Asks the server to create a WeChat prepay order for the order number and type. On code "0"
     * it copies the seven signing fields from "data" into a WxPayBean and hands it to wxPayAction.
     * This method does not call stopLoading.
     */
    private void unifiedOrder(String orderno, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderType", type);
        map.put("OrderNo", orderno);
        final Map<String, String> param = BaseParamBean.getParam(this, map);

        String url = "https://api.petclinic.example/api/v1/WeChatPay/UnifiedOrder";

        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));

        VolleyRequestUtil.requestPost(this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.i(TAG, "微信统一下单接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (code.equals("0")) {
                        // Reading any of these keys throws JSONException if it is missing, and the
                        // payment request is then not sent.
                        JSONObject dataJson = jsonObject.getJSONObject("data");

                        WxPayBean bean = new WxPayBean();
                        bean.setAppId(dataJson.getString("appid"));
                        bean.setPartnerId(dataJson.getString("partnerid"));
                        bean.setPrepayId(dataJson.getString("prepayid"));
                        bean.setWxpackage(dataJson.getString("package"));
                        bean.setNonceStr(dataJson.getString("noncestr"));
                        bean.setTimeStamp(dataJson.getString("timestamp"));
                        bean.setSign(dataJson.getString("sign"));

                        wxPayAction(bean);
                    } else {
                        Toast.makeText(ChufangToBePaidDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, and no message is shown.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failure is only logged, and the user sees nothing.
                LogUtil.i(TAG, "获取微信统一下单失败：" + error.toString());
            }
        }, param);
    }


    /**
     * Builds a WeChat SDK PayReq from the server values and passes it to the installed WeChat
     * client. The signature comes from the server, so the fields must be copied unchanged.
     */
    private void wxPayAction(WxPayBean bean) {
        LogUtil.i(TAG, "调用微信支付时的参数：" + GsonUtil.GsonString(bean));
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, bean.getAppId(), false);
        // The app ID from the server reply is registered before sendReq.
        iwxapi.registerApp(bean.getAppId());

        PayReq request = new PayReq();
        request.appId = bean.getAppId();
        request.partnerId = bean.getPartnerId();
        request.prepayId = bean.getPrepayId();
        request.packageValue = bean.getWxpackage();
        request.nonceStr = bean.getNonceStr();
        request.timeStamp = bean.getTimeStamp();
        request.sign = bean.getSign();
        LogUtil.i(TAG, "微信PayReq === " + com.alibaba.fastjson.JSONObject.toJSONString(request));
        // sendReq only hands the request over. The payment result does not come back to this
        // method.
        iwxapi.sendReq(request);
    }


    /**
     * The chosen address and the second total view. setOrderPrice writes the total here as well as
     * to imzhenduan_dingdanheji_et.
     */
    @BindView(R.id.zhenduanres_addr_namephone)
    public TextView zhenduanres_addr_namephone;
    @BindView(R.id.zhenduanres_addr_addr)
    public TextView zhenduanres_addr_addr;
    @BindView(R.id.zhenduanres_orderheji_tv)
    public TextView zhenduanres_orderheji_tv;

    /**
     * Request code for the coupon list, checked in onActivityResult.
     */
    private final int YOUHUIQUNA_RESULT = 10002;

    /**
     * Ignores any result other than RESULT_OK, so a cancelled picker leaves the address, freight
     * and coupon as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSEADDRESS) {
                // The picker returns the address as a Serializable extra. A null extra changes
                // nothing.
                AddressManageBean.AddressManange addressManange = (AddressManageBean.AddressManange) data.getSerializableExtra("CHOOSEADDRESS");
                if (addressManange != null) {
                    imzhenduan_showaddr_rl.setVisibility(View.VISIBLE);
                    imzhenduan_chooseaddr_rl.setVisibility(View.GONE);

                    zhenduanres_addr_namephone.setText(addressManange.getReceiverName() + "   " + addressManange.getHandPhone());
                    zhenduanres_addr_addr.setText(addressManange.getReceiveAddress() + addressManange.getAddressDetail());
                    // Stored before the freight call, so submit can pass the address check while
                    // freight is still loading.
                    CHOOSEADDRESSID = addressManange.getId();

                    // A new address fetches freight again, and the total updates when the reply
                    // arrives.
                    getYunfeiAction(addressManange.getId());
                }
            } else if (requestCode == YOUHUIQUNA_RESULT) {//获取优惠券信息
                // The coupon is read from GuahaoInfoManager, not from the result Intent.
                YouhuiquanBean.Youhuiquan youhuiquan = GuahaoInfoManager.getInstance().getUserInfo(this).getYouhuiquan();

                // The amount string is parsed and rounded half up to two places. For example, "5"
                // becomes 5.0 and shows "￥ 5.0".
                double jine = BigDecimal.valueOf(Double.parseDouble(youhuiquan.getAmount())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                imzhenduan_youhuijine_price_tv.setText("￥ " + jine);
                // Replaces any earlier coupon, so only one coupon is counted and its ID is sent on
                // submit.
                YOUHUIPRICE = jine;
                YOUHUIID = youhuiquan.getID();
                setOrderPrice();
            }
        }
    }
}
