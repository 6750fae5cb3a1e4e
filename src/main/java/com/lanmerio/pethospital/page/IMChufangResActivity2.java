/*
 * Shows one prescription order fetched from the server and lets the user pick a delivery address,
 * a reward and a coupon, keeping a running total before submitting the order for payment. initData
 * reads the order ID from the Intent, sets up the two lists and the reward text watcher, then
 * calls getChufangDetail, whose reply feeds setUiData to fill the screen and compute YAOPINPRICE.
 * An address returned to onActivityResult triggers getYunfeiAction for YUNFEI, and a coupon return
 * sets YOUHUIPRICE. Every one of these changes, and each reward tap or edit, ends in
 * setOrderPrice, which rewrites HEJIPRICE. zhenduanResSubmit reads these shared fields, posts
 * them, and on success fills the MyApplication payment statics and opens PayTypeDialog;
 * unifiedOrder and wxPayAction turn a server reply into a WeChat PayReq.
 */
package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.bean.WxPayBean;
import com.lanmerio.pethospital.bean.YouhuiquanBean;
import com.lanmerio.pethospital.localhelper.GuahaoInfoManager;
import com.lanmerio.pethospital.localhelper.GuahaoTypeManager;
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WorkOnLoadListener callbacks at the end only show or hide the loading indicator; this
 * instance is handed to PayTypeDialog in initData.
 */
public class IMChufangResActivity2 extends BaseActivity implements WorkOnLoadListener {
    @BindView(R.id.chufang_detail_pettype)
    public TextView chufang_detail_pettype;
    @BindView(R.id.chufang_detail_petname)
    public TextView chufang_detail_petname;
    @BindView(R.id.chufang_detail_petsex)
    public TextView chufang_detail_petsex;
    @BindView(R.id.chufang_detail_petbirth)
    public TextView chufang_detail_petbirth;

    @BindView(R.id.chufang_detail_yishiname_tv)
    public TextView chufang_detail_yishiname_tv;
    @BindView(R.id.chufang_detail_zhenduan_tv)
    public TextView chufang_detail_zhenduan_tv;
    @BindView(R.id.chufang_detail_yaopin_rcv)
    public RecyclerView chufang_detail_yaopin_rcv;
    @BindView(R.id.chufang_detail_zongjia_tv)
    public TextView chufang_detail_zongjia_tv;
    @BindView(R.id.chufang_detail_pettizhong)
    public TextView chufang_detail_pettizhong;
    @BindView(R.id.chufang_detail_pic_rcv)
    public RecyclerView chufang_detail_pic_rcv;
    @BindView(R.id.chufang_detail_des)
    public TextView chufang_detail_des;
    @BindView(R.id.chufang_detail_petjueyu)
    public TextView chufang_detail_petjueyu;


    @BindView(R.id.imzhenduan_dashang3)
    public TextView imzhenduan_dashang3;

    @BindView(R.id.imzhenduan_dashang5)
    public TextView imzhenduan_dashang5;
    @BindView(R.id.imzhenduan_dashang10)
    public TextView imzhenduan_dashang10;

    @BindView(R.id.imzhenduan_dashang_input)
    public EditText imzhenduan_dashang_input;
    @BindView(R.id.chufang_detail_orderno_tv)
    public TextView chufang_detail_orderno_tv;
    @BindView(R.id.chufang_detail_createtime_tv)
    public TextView chufang_detail_createtime_tv;
    @BindView(R.id.chufang_detail_fukuantime_tv)
    public TextView chufang_detail_fukuantime_tv;
    @BindView(R.id.chufang_detail_shiyongtime_tv)
    public TextView chufang_detail_shiyongtime_tv;
    @BindView(R.id.chufang_detail_jieshutime_tv)
    public TextView chufang_detail_jieshutime_tv;
    @BindView(R.id.chufang_detail_paytype_tv)
    public TextView chufang_detail_paytype_tv;
    @BindView(R.id.chufang_detail_fukuantime_rl)
    public RelativeLayout chufang_detail_fukuantime_rl;

    @BindView(R.id.chufang_detail_shiyongtime_rl)
    public RelativeLayout chufang_detail_shiyongtime_rl;

    @BindView(R.id.chufang_detail_jieshutime_rl)
    public RelativeLayout chufang_detail_jieshutime_rl;

    @BindView(R.id.chufang_detail_paytype_rl)
    public RelativeLayout chufang_detail_paytype_rl;

    @BindView(R.id.imzhenduan_yunfei_tv)
    public TextView imzhenduan_yunfei_tv;
    @BindView(R.id.imzhenduan_dingdanbeizhu_et)
    public EditText imzhenduan_dingdanbeizhu_et;
    @BindView(R.id.imzhenduan_dingdanheji_et)
    public TextView imzhenduan_dingdanheji_et;
    @BindView(R.id.imzhenduan_youhuijine_price_tv)
    public TextView imzhenduan_youhuijine_price_tv;

    //地址选择相关
    @BindView(R.id.imzhenduan_chooseaddr_rl)
    public RelativeLayout imzhenduan_chooseaddr_rl;
    @BindView(R.id.imzhenduan_showaddr_rl)
    public RelativeLayout imzhenduan_showaddr_rl;

    @BindView(R.id.zhenduanres_addr_namephone)
    public TextView zhenduanres_addr_namephone;

    @BindView(R.id.zhenduanres_addr_addr)
    public TextView zhenduanres_addr_addr;

    @BindView(R.id.zhenduanres_orderheji_tv)
    public TextView zhenduanres_orderheji_tv;

    @BindView(R.id.nsv_detail_aic_layout)
    public NestedScrollView mNsvLayout;

    /**
     * Feeds the three-column image grid with the split ImageList entries from the order detail.
     */
    private GuahaoDanPicAdapter adapter;
    /**
     * Holds the drug rows of the order; setUiData gives it the same list it sums into YAOPINPRICE.
     */
    ChufangYaopinAdapter yaopinAdapter;

    private PayTypeDialog mPayTypeDialog;//切换支付方式

    private String chufangID = "";
    /**
     * Filled from RecipeOrderNo in setUiData and given to PayTypeDialog; it is not the OrderNo
     * shown on screen.
     */
    private String CHUFANGDAN_NO = "";
    //选中的预设打赏金额
    private int dashangPrice = 0;

    /**
     * At most one of these three flags is true at a time; setDashangAction clears the other two on
     * every tap, and the set flag marks which chip is drawn as chosen.
     */
    private boolean mIsClick3;
    private boolean mIsClick5;
    private boolean mIsClick10;
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the address
     * picker from the coupon picker.
     */
    private final int CHOOSEADDRESS = 10001;
    private final int YOUHUIQUNA_RESULT = 10002;

    /**
     * Stays empty until an address comes back from the picker, and zhenduanResSubmit refuses to
     * post while it is empty.
     */
    private String CHOOSEADDRESSID = "";//获取运费必须

    /**
     * Set once per detail load as the rounded sum of count times price over the drug list.
     */
    private double YAOPINPRICE = 0;//药品总金额
    /**
     * Whole number parsed from the reward input; any text that is not an integer counts as 0.
     */
    private int DASHANGPRICE = 0;//实际打赏
    /**
     * Last total written by setOrderPrice; the coupon gate, the submit check and
     * MyApplication.WXPAY_PRICE all read this value rather than recomputing it.
     */
    private double HEJIPRICE = 0;//合计

    private double YOUHUIPRICE = 0;//优惠券金额
    /**
     * Zero until a freight reply arrives, so totals computed before an address is chosen leave
     * freight out.
     */
    private double YUNFEI = 0;
    /**
     * Empty when no coupon has been chosen, and sent as that empty string in the submit request.
     */
    private String YOUHUIID = ""; //优惠券ID


    @Override
    protected int getLayoutId() {
        return R.layout.activity_imchufang2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so the address, freight and coupon
        // fields keep their earlier values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSEADDRESS) {
                //选择地址
                AddressManageBean.AddressManange choose_addr = (AddressManageBean.AddressManange) data.getSerializableExtra("CHOOSEADDRESS");
                // Only a non-null address switches the layout from the choose row to the filled
                // address row.
                if (choose_addr != null) {
                    imzhenduan_showaddr_rl.setVisibility(View.VISIBLE);
                    imzhenduan_chooseaddr_rl.setVisibility(View.GONE);
                    //设置下收货信息
                    zhenduanres_addr_namephone.setText(choose_addr.getReceiverName() + "   " + choose_addr.getHandPhone());
                    zhenduanres_addr_addr.setText(choose_addr.getReceiveAddress() + choose_addr.getAddressDetail());
                    // Stored before the freight call so that submit sends the same address the
                    // freight was asked for.
                    CHOOSEADDRESSID = choose_addr.getId();
                    //更新运费
                    getYunfeiAction(choose_addr.getId());
                }
            } else if (requestCode == YOUHUIQUNA_RESULT) {
                //优惠券
                YouhuiquanBean.Youhuiquan chosedUserInfo = GuahaoInfoManager.getInstance().getUserInfo(this).getYouhuiquan();
                // The coupon's Amount string is parsed and rounded half-up to two places, e.g.
                // "3.456" becomes 3.46; the chosen coupon is read from the GuahaoInfoManager
                // store, not from the returned Intent.
                double price = BigDecimal.valueOf(Double.parseDouble(chosedUserInfo.getAmount())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                imzhenduan_youhuijine_price_tv.setText("￥ " + price);
                YOUHUIPRICE = price;//改变优惠券金额
                //改变优惠券ID
                YOUHUIID = chosedUserInfo.getID();
                // Recomputes the total so the coupon is subtracted at once.
                setOrderPrice();
            }
        }
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("确认推荐用品");

        mNsvLayout.setNestedScrollingEnabled(false);

        //1.获取传过来的处方单ID
        Intent getIntent = getIntent();
        // This ID is the only key sent to the detail, freight and submit endpoints.
        chufangID = getIntent.getStringExtra("CHUFANGDANID");
        mPayTypeDialog = new PayTypeDialog(this, this);
        //2.初始化适配器
        adapter = new GuahaoDanPicAdapter(this);
        // Images are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        chufang_detail_pic_rcv.setLayoutManager(layoutManager);
        chufang_detail_pic_rcv.setAdapter(adapter);
        //药品列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        chufang_detail_yaopin_rcv.setLayoutManager(linearLayoutManager);
        yaopinAdapter = new ChufangYaopinAdapter(this);
        chufang_detail_yaopin_rcv.setAdapter(yaopinAdapter);
        //设置一个监听
        imzhenduan_dashang_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit recomputes the reward: "12" gives 12, "1.5" or "" gives 0; with the 10
                // chip also chosen, the reward part of the total is then 22.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    //设置打赏价格，不是整数的输入按 0 计
                    try {
                        DASHANGPRICE = Integer.parseInt(editable.toString());
                    } catch (NumberFormatException e) {
                        DASHANGPRICE = 0;
                    }
                } else {
                    DASHANGPRICE = 0;
                }

                LogUtil.i(TAG, "输入的打赏金额：" + DASHANGPRICE);
                //改变总金额
                setOrderPrice();
            }
        });
        //3.获取处方单详情
        getChufangDetail();
    }

    //设置下总价格
    private void setOrderPrice() {
        //设置总价格
        double heji = DASHANGPRICE + dashangPrice + YUNFEI + YAOPINPRICE - YOUHUIPRICE;
        // A coupon larger than the rest would make the total negative, e.g. 12 − 20 = −8; it is
        // clamped to 0, which zhenduanResSubmit then refuses.
        if (heji < 0) {
            heji = 0;
        }
        // Rounds half-up to two places so the same figure appears in both total views and in
        // HEJIPRICE.
        heji = new BigDecimal(heji).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        imzhenduan_dingdanheji_et.setText("￥ " + heji);
        zhenduanres_orderheji_tv.setText("￥ " + heji);
        // Kept so other steps read the exact figure the user sees.
        HEJIPRICE = heji;
    }

    @OnClick({R.id.imzhenduan_dashang3, R.id.imzhenduan_dashang5, R.id.imzhenduan_dashang10, R.id.imzhenduan_chooseaddr_rl, R.id.chufang_detail_paynow_rl, R.id.imzhenduan_showaddr_rl, R.id.imzhenduan_youhuijine_rl})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The chip IDs and their amounts differ: the "3" chip gives 5, the "5" chip gives 10
            // and the "10" chip gives 20.
            case R.id.imzhenduan_dashang3:
                setDashangAction(5);
                break;
            case R.id.imzhenduan_dashang5:
                setDashangAction(10);
                break;
            case R.id.imzhenduan_dashang10:
                setDashangAction(20);
                break;
            // Both the empty row and the filled address row open the picker, so a second pick
            // replaces the address and fetches freight again.
            case R.id.imzhenduan_chooseaddr_rl:
            case R.id.imzhenduan_showaddr_rl:
                //选择地址
                Intent intent_addr = new Intent(this, AddressManageActivity2.class);
                startActivityForResult(intent_addr, CHOOSEADDRESS);
                break;
            case R.id.imzhenduan_youhuijine_rl:
                //判断支付金额是否满足使用优惠券
                if (HEJIPRICE > 5) {
                    //选择优惠券
                    Intent intent_youhui = new Intent(this, YouhuiquanActivity.class);
                    startActivityForResult(intent_youhui, YOUHUIQUNA_RESULT);
                } else {
                    Toast.makeText(this, "支付金额不小于5元，才可选择优惠券", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.chufang_detail_paynow_rl:
                //点击支付
                zhenduanResSubmit();
                break;
        }
    }

    /**
     * Works as a toggle group: tapping an unselected chip selects it and sets the other two to the
     * normal style, and tapping the selected chip again returns dashangPrice to 0. E.g. tap 5 then
     * 10 gives 10 with only mIsClick5 set; tap 10 again gives 0 with no flag set.
     */
    private void setDashangAction(int price) {
        if (price == 5) {
            if (!mIsClick3) {
                imzhenduan_dashang3.setTextColor(getResources().getColor(R.color.white));
                imzhenduan_dashang3.setBackgroundResource(R.drawable.dashang_corner_choose);
                imzhenduan_dashang5.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang5.setBackgroundResource(R.drawable.dashang_corner_normal);
                imzhenduan_dashang10.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang10.setBackgroundResource(R.drawable.dashang_corner_normal);

                dashangPrice = price;
                mIsClick3 = true;
            } else {
                imzhenduan_dashang3.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang3.setBackgroundResource(R.drawable.dashang_corner_normal);
                dashangPrice = 0;
                mIsClick3 = false;
            }
            // Clearing the other flags keeps their next tap a select rather than a deselect.
            mIsClick5 = false;
            mIsClick10 = false;
        }

        if (price == 10) {
            if (!mIsClick5) {
                imzhenduan_dashang3.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang3.setBackgroundResource(R.drawable.dashang_corner_normal);
                imzhenduan_dashang5.setTextColor(getResources().getColor(R.color.white));
                imzhenduan_dashang5.setBackgroundResource(R.drawable.dashang_corner_choose);
                imzhenduan_dashang10.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang10.setBackgroundResource(R.drawable.dashang_corner_normal);

                dashangPrice = price;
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

        // Any price other than 5, 10 or 20 matches no branch and changes nothing but the
        // recomputed total.
        if (price == 20) {
            if (!mIsClick10) {
                imzhenduan_dashang3.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang3.setBackgroundResource(R.drawable.dashang_corner_normal);
                imzhenduan_dashang5.setTextColor(getResources().getColor(R.color.black));
                imzhenduan_dashang5.setBackgroundResource(R.drawable.dashang_corner_normal);
                imzhenduan_dashang10.setTextColor(getResources().getColor(R.color.white));
                imzhenduan_dashang10.setBackgroundResource(R.drawable.dashang_corner_choose);

                dashangPrice = price;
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
        //设置总价格
        setOrderPrice();
    }

    //获取运费接口
    private void getYunfeiAction(String addr_id) {
        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
        Map<String, String> params = new HashMap<>();
        // The request carries the order ID and the chosen address; the map passes through
        // BaseParamBean.getParam, whose result is what is posted and logged.
        params.put("ID", chufangID);
        params.put("ReceiveAddressID", addr_id);
        Map<String, String> postParam = BaseParamBean.getParam(this, params);
        String url = "https://api.animalclinic.example/api/v1/RegistrationOrder/GetFreightRecipeOrder";
        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(postParam));
        VolleyRequestUtil.requestPost(this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "获取运费接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without code or msg throws JSONException and ends in the error
                    // dialog rather than a toast.
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("msg");
                    // "result" is read only after a zero code, so an error reply need not carry a
                    // number.
                    if (code.equals("0")) {
                        double price = jsonObject.getDouble("result");
                        //成功获取运费
                        imzhenduan_yunfei_tv.setText("￥ " + price);
                        YUNFEI = price;
                        // Freight is stored before the total is recomputed so setOrderPrice picks
                        // it up.
                        setOrderPrice();
                    } else {
                        Toast.makeText(IMChufangResActivity2.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取运费接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            // On a network failure YUNFEI and the freight text keep their earlier values while
            // CHOOSEADDRESSID already points at the new address.
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("获取运费接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取运费接口失败数据：" + error.toString());
            }
        }, postParam);
    }

    //获取处方单详情
    private void getChufangDetail() {
        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
        //账号信息和处方单ID
        Map<String, String> params = new HashMap<>();
        // The detail request needs only the order ID.
        params.put("ID", chufangID);
        Map<String, String> postParam = BaseParamBean.getParam(this, params);
        String url = "https://api.animalclinic.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderInfo";
        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(postParam));
        VolleyRequestUtil.requestPost(this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "获取处方单详情接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        // code and msg are checked with JSONObject first; only a zero code makes
                        // Gson map the full reply into ChufangDetailBean.
                        ChufangDetailBean register = GsonUtil.GsonToBean(response, ChufangDetailBean.class);
                        setUiData(register.getResult());

                    } else {
                        Toast.makeText(IMChufangResActivity2.this, message, Toast.LENGTH_SHORT).show();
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
        }, postParam);
    }

    //设置处方单详情
    private void setUiData(ChufangDetailBean.ChufangDanInfoBean chufangDanInfo) {
        //清空打赏输入
        if (imzhenduan_dashang_input != null) {
            // Clearing the input fires the text watcher, which sets DASHANGPRICE to 0 and
            // recomputes the total before YAOPINPRICE is set below.
            imzhenduan_dashang_input.setText("");
        }
        CHUFANGDAN_NO = chufangDanInfo.getTheViewT_RegistrationOrderInquiry().getRecipeOrderNo();
        ChufangDanBean.OrderInfoBean orderInfoBean = chufangDanInfo.getTheViewT_RegistrationOrderInquiry();
        //宠物信息
        chufang_detail_petname.setText(orderInfoBean.getPetName());
        chufang_detail_petsex.setText(OrderTypeUtils.getSexType(orderInfoBean.getSex()));
        chufang_detail_petjueyu.setText(OrderTypeUtils.getJueyuType(orderInfoBean.getIsSterilization()));
        chufang_detail_pettype.setText(orderInfoBean.getCategoryName());
        chufang_detail_petbirth.setText(GetDateFormatUtil.getDateNumberStr(orderInfoBean.getBirthday()));
        //订单信息
        chufang_detail_zhenduan_tv.setText(orderInfoBean.getRecipeOrderContent());
        // A missing weight is shown as "0KG".
        String weight = orderInfoBean.getWeight();
        if (weight == null) {
            weight = "0";
        }
        chufang_detail_pettizhong.setText(weight + "KG");
        chufang_detail_des.setText(orderInfoBean.getRemark());//医师评价
        // split drops trailing empty strings but keeps one empty entry for an empty ImageList,
        // which is skipped.
        String[] split_pic = orderInfoBean.getImageList().split(",");
        List<String> picData = new ArrayList<>();
        for (String pic : split_pic) {
            if (!TextUtils.isEmpty(pic)) {
                picData.add(pic);
            }
        }
        //设置图
        adapter.setPicData(picData);
        //匹配当前就诊类型
        GetGuahaoTypeBean guahaoTypes = GuahaoTypeManager.getInstance().getUserInfo(this);
        for (int i = 0; i < guahaoTypes.getResult().getLstT_RegistrationType().size(); i++) {
            if (orderInfoBean.getRegistrationTypeID().equals(guahaoTypes.getResult().getLstT_RegistrationType().get(i).getID())) {
                double price = Double.valueOf(guahaoTypes.getResult().getLstT_RegistrationType().get(i).getAmount()).doubleValue();
                price = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                guahaoTypes.getResult().getLstT_RegistrationType().get(i).getStartHour();
                guahaoTypes.getResult().getLstT_RegistrationType().get(i).getStartMinute();
                guahaoTypes.getResult().getLstT_RegistrationType().get(i).getEndHour();
                guahaoTypes.getResult().getLstT_RegistrationType().get(i).getEndMinute();
                guahaoTypes.getResult().getLstT_RegistrationType().get(i).getAmount();


            }
        }
        //处方单医师名称
        chufang_detail_yishiname_tv.setText("医师：" + orderInfoBean.getAccountName());
        //处方单药品
        yaopinAdapter.setChufangYaopinData(chufangDanInfo.getLstViewT_RegistrationOrderDrug());
        //计算药品总价格
        double yaopin_price = 0;
        // Each drug adds its integer Num times its Price; e.g. 2 × 12.5 plus 1 × 30 gives 55.0.
        for (int i = 0; i < chufangDanInfo.getLstViewT_RegistrationOrderDrug().size(); i++) {
            yaopin_price = yaopin_price + (Integer.parseInt(chufangDanInfo.getLstViewT_RegistrationOrderDrug().get(i).getNum()) *
                    Double.parseDouble(chufangDanInfo.getLstViewT_RegistrationOrderDrug().get(i).getPrice()));
        }
        // BigDecimal.valueOf works from the double's decimal string, and half-up rounding keeps
        // two places.
        yaopin_price = BigDecimal.valueOf(yaopin_price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        YAOPINPRICE = yaopin_price;
        chufang_detail_zongjia_tv.setText("￥ " + yaopin_price);
        // The shown total and HEJIPRICE include reward, freight and coupon already chosen.
        setOrderPrice();
        // The displayed number is OrderNo, while CHUFANGDAN_NO above holds RecipeOrderNo.
        chufang_detail_orderno_tv.setText(orderInfoBean.getOrderNo());
        chufang_detail_createtime_tv.setText(GetDateFormatUtil.getDateNumberStr2(orderInfoBean.getCreateTime()));
        // Each time row is shown only when its value is non-null; a null hides the whole row with
        // its label.
        if (orderInfoBean.getPayTime() != null) {
            chufang_detail_fukuantime_tv.setText(GetDateFormatUtil.getDateNumberStr2(orderInfoBean.getPayTime()));
        } else {
            chufang_detail_fukuantime_rl.setVisibility(View.GONE);
        }
        if (orderInfoBean.getUseTime() != null) {
            chufang_detail_shiyongtime_tv.setText(GetDateFormatUtil.getDateNumberStr2(orderInfoBean.getUseTime()));

        } else {
            chufang_detail_shiyongtime_rl.setVisibility(View.GONE);
        }

        if (orderInfoBean.getFinishTime() != null) {
            chufang_detail_jieshutime_tv.setText(GetDateFormatUtil.getDateNumberStr2(orderInfoBean.getFinishTime()));
        } else {
            chufang_detail_jieshutime_rl.setVisibility(View.GONE);
        }

        // A null pay mode hides the pay type row instead of showing a blank value.
        if (orderInfoBean.getRecipeOrderPayMode() != null) {
            chufang_detail_paytype_tv.setText(OrderTypeUtils.getPayType(orderInfoBean.getRecipeOrderPayMode()));
        } else {
            chufang_detail_paytype_rl.setVisibility(View.GONE);
        }
    }

    //处方单，提交接口
    private void zhenduanResSubmit() {
        //校验下地址是否选择
        if (CHOOSEADDRESSID.equals("")) {
            showSweetDialog("请先选择收货地址", SweetAlertDialog.WARNING_TYPE);
            return;
        } else if (HEJIPRICE <= 0) {
            showSweetDialog("支付金额不能小于等于0元", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        //2.确认推荐用品接口
        Map<String, String> params = new HashMap<>();
        params.put("ID", chufangID);
        params.put("ReceiveAddressID", CHOOSEADDRESSID);
        // The two reward parts are sent as one sum, e.g. typed 3 and chip 10 give "13".
        params.put("RewardAmount", String.valueOf(DASHANGPRICE + dashangPrice));
        params.put("CouponIDRecipeOrder", YOUHUIID);
        // String.valueOf on the double sends values such as "8.0" for a freight of 8.
        params.put("FreightRecipeOrder", String.valueOf(YUNFEI));

        // The posted amount is HEJIPRICE as last shown, e.g. "56.5".
        params.put("RecipeOrderPayAmount", String.valueOf(HEJIPRICE));
        Map<String, String> postParam = BaseParamBean.getParam(this, params);
        String url = "https://api.animalclinic.example/api/v1/RegistrationOrder/RegistrationOrderPayment";
        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(postParam));
        VolleyRequestUtil.requestPost(this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "获取处方单提交接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        //去唤起支付
                        MyApplication.WXPAY_PERPAYTYPE = "WXPAY_PERPAY_CHUFANGDAN";
                        MyApplication.WXPAY_PRICE = HEJIPRICE;//实际支付费用
                        MyApplication.WXPAY_ORDER_TYPE = 2;
                        if (mPayTypeDialog != null) {
                            // The dialog gets the order type "2", matching WXPAY_ORDER_TYPE, and
                            // the RecipeOrderNo stored in setUiData.
                            mPayTypeDialog.setRequestData("2", CHUFANGDAN_NO);
                            mPayTypeDialog.show();
                        }
                    } else {
                        Toast.makeText(IMChufangResActivity2.this, message, Toast.LENGTH_SHORT).show();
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
        }, postParam);
    }

    //微信统一下单
    private void unifiedOrder(String chufangNo, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderType", type);
        params.put("OrderNo", chufangNo);
        Map<String, String> postParam = BaseParamBean.getParam(this, params);
        String url = "https://api.animalclinic.example/api/v1/WeChatPay/UnifiedOrder";
        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(postParam));
        VolleyRequestUtil.requestPost(this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // This listener never calls stopLoading, and a JSON error is only printed, with no
                // dialog shown.
                LogUtil.i(TAG, "微信统一下单接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        // The payment fields come from a "data" object, not from "result" as in
                        // the other replies; a missing key throws and is only printed.
                        JSONObject data = jsonObject.getJSONObject("data");
                        WxPayBean wxPayBean = new WxPayBean();
                        wxPayBean.setAppId(data.getString("appid"));
                        wxPayBean.setPartnerId(data.getString("partnerid"));
                        wxPayBean.setPrepayId(data.getString("prepayid"));
                        wxPayBean.setWxpackage(data.getString("package"));
                        wxPayBean.setNonceStr(data.getString("noncestr"));
                        wxPayBean.setTimeStamp(data.getString("timestamp"));
                        wxPayBean.setSign(data.getString("sign"));
                        //微信支付
                        wxPayAction(wxPayBean);
                    } else {
                        Toast.makeText(IMChufangResActivity2.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure here is only logged; the user sees no message.
                LogUtil.i(TAG, "获取微信统一下单失败：" + error.toString());
            }
        }, postParam);

    }

    /**
     * Creates the WeChat API object from the app ID in the server reply, registers it, copies
     * every WxPayBean field into a PayReq and sends it, which hands control to the WeChat app.
     */
    private void wxPayAction(WxPayBean wxPayBean) {
        LogUtil.i(TAG, "调用微信支付时的参数：" + GsonUtil.GsonString(wxPayBean));
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxPayBean.getAppId(), false);
        // The app ID is registered before sendReq so the request is sent under that ID.
        api.registerApp(wxPayBean.getAppId());
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppId();
        request.partnerId = wxPayBean.getPartnerId();
        request.prepayId = wxPayBean.getPrepayId();
        request.packageValue = wxPayBean.getWxpackage();
        request.nonceStr = wxPayBean.getNonceStr();
        request.timeStamp = wxPayBean.getTimeStamp();
        request.sign = wxPayBean.getSign();
        // The request is logged as JSON through fastjson before it is sent.
        LogUtil.i(TAG, "微信PayReq === " + com.alibaba.fastjson.JSONObject.toJSONString(request));
        api.sendReq(request);
    }

    @Override
    public void onLoading() {
        stopLoading();
    }

    @Override
    public void onConfirmLoading() {
        showLoading("");
    }
}
