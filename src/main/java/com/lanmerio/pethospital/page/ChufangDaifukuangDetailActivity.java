/*
 * Shows one prescription order's details, loaded from the backend by the ID passed in the intent,
 * and offers the actions that the order's status allows. initData sets up the picture grid, the
 * drug list and the payment dialog, then calls getChufangDetail, whose success handler passes the
 * parsed result to setUiData to fill every view and choose the status blocks. The cancel, refund
 * and confirm-receipt actions each ask for confirmation and post the order ID; on code "0" they
 * reload the detail so the page redraws for the new status, while delete closes the page instead.
 * setUiData also saves the logistics fields that the logistics button reads, and the pay button
 * hands the order number to the payment dialog.
 */
package com.lanmerio.pethospital.page;

import android.text.TextUtils;
import android.view.View;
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
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.ChufangYaopinAdapter;
import com.lanmerio.pethospital.adapter.GuahaoDanPicAdapter;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.ChufangDanBean;
import com.lanmerio.pethospital.bean.ChufangDetailBean;
import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.bean.WxPayBean;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChufangDaifukuangDetailActivity extends BaseActivity implements WorkOnLoadListener {

    @BindView(R.id.chufang_daifukuang_dengdai_time)
    public TextView chufang_daifukuang_dengdai_time;

    @BindView(R.id.ns_detail_layout)
    public NestedScrollView mScrollView;
    /**
     * Order ID from the CHUFANGDANID extra. The detail, cancel, delete, refund and confirm-receipt
     * requests all send it as their ID parameter.
     */
    private String chufangID = "";
    /**
     * Order number from the CHUFANGDANNO extra. Only the pay button uses it, handing it to the
     * payment dialog in place of the ID.
     */
    private String chufangNO = "";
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

    @BindView(R.id.chufang_detail_zhenduan_tv)
    public TextView chufang_detail_zhenduan_tv;

    @BindView(R.id.chufang_detail_pic_rcv)
    public RecyclerView chufang_detail_pic_rcv;

    /**
     * Feeds the three-column picture grid. setUiData replaces its list on every load, so a reload
     * after an action shows the latest pictures.
     */
    private GuahaoDanPicAdapter adapter;

    @BindView(R.id.chufang_detail_yaopin_rcv)
    public RecyclerView chufang_detail_yaopin_rcv;


    @BindView(R.id.chufang_detail_zixunhaoprice_tv)
    public TextView chufang_detail_zixunhaoprice_tv;
    @BindView(R.id.chufang_detail_zixunhaotime_tv)
    public TextView chufang_detail_zixunhaotime_tv;
    @BindView(R.id.chufang_detail_zongji_tv)
    public TextView chufang_detail_zongji_tv;
    @BindView(R.id.chufang_detail_zongji_tv2)
    public TextView chufang_detail_zongji_tv2;

    @BindView(R.id.chufang_detail_zongjia_tv)
    public TextView chufang_detail_zongjia_tv;

    @BindView(R.id.chufang_detail_yunfei_tv)
    public TextView chufang_detail_yunfei_tv;
    @BindView(R.id.chufang_detail_dashang_tv)
    public TextView chufang_detail_dashang_tv;
    @BindView(R.id.chufang_detail_youhui_tv)
    public TextView chufang_detail_youhui_tv;
    @BindView(R.id.chufang_detail_orderprice_tv)
    public TextView chufang_detail_orderprice_tv;
    @BindView(R.id.chufang_detail_xufukuan_tv)
    public TextView chufang_detail_xufukuan_tv;

    @BindView(R.id.chufang_detail_yishiname_tv)
    public TextView chufang_detail_yishiname_tv;

    @BindView(R.id.chufang_detail_daifukuan_beizhu_ll)
    public LinearLayout chufang_detail_daifukuan_beizhu_ll;

    @BindView(R.id.chufang_detail_daifukuan_beizhu_tv)
    public TextView chufang_detail_daifukuan_beizhu_tv;
    @BindView(R.id.chufang_detail_ch_id_rl)
    public RelativeLayout chufang_detail_ch_id_rl;
    @BindView(R.id.chufang_detail_ch_id_tv)
    public TextView chufang_detail_ch_id_tv;

    @BindView(R.id.chufang_detail_orderno_tv)
    public TextView chufang_detail_orderno_tv;
    @BindView(R.id.chufang_detail_createtime_tv)
    public TextView chufang_detail_createtime_tv;
    @BindView(R.id.chufang_detail_fukuantime_tv)
    public TextView chufang_detail_fukuantime_tv;
    @BindView(R.id.chufang_detail_fukuantime_rl)
    public RelativeLayout chufang_detail_fukuantime_rl;
    @BindView(R.id.chufang_detail_shiyongtime_tv)
    public TextView chufang_detail_shiyongtime_tv;
    @BindView(R.id.chufang_detail_shiyongtime_rl)
    public RelativeLayout chufang_detail_shiyongtime_rl;
    @BindView(R.id.chufang_detail_jieshutime_tv)
    public TextView chufang_detail_jieshutime_tv;
    @BindView(R.id.chufang_detail_jieshutime_rl)
    public RelativeLayout chufang_detail_jieshutime_rl;

    @BindView(R.id.chufang_detail_fh_tv)
    public TextView chufang_detail_fh_tv;
    @BindView(R.id.chufang_detail_fh_rl)
    public RelativeLayout chufang_detail_fh_rl;

    @BindView(R.id.chufang_detail_sh_rl)
    public RelativeLayout chufang_detail_sh_rl;

    @BindView(R.id.chufang_detail_sh_rl_tv)
    public TextView chufang_detail_sh_tv;

    @BindView(R.id.chufang_detail_sh_path_rl)
    public RelativeLayout chufang_detail_sh_path_rl;

    @BindView(R.id.chufang_detail_sh_path_rl_tv)
    public TextView chufang_detail_sh_path_tv;


    @BindView(R.id.chufang_detail_paytype_tv)
    public TextView chufang_detail_paytype_tv;

    @BindView(R.id.chufang_detail_paytype_rl)
    public RelativeLayout chufang_detail_paytype_rl;
    @BindView(R.id.chufang_detail_top_rl1)
    public RelativeLayout chufang_detail_top_rl1;
    @BindView(R.id.chufang_detail_top_rl2)
    public RelativeLayout chufang_detail_top_rl2;
    @BindView(R.id.chufang_detail_top_rl3)
    public RelativeLayout chufang_detail_top_rl3;
    @BindView(R.id.chufang_detail_bottom_ll1)
    public LinearLayout chufang_detail_bottom_ll1;
    @BindView(R.id.chufang_detail_bottom_ll2)
    public LinearLayout chufang_detail_bottom_ll2;
    @BindView(R.id.chufang_detail_bottom_ll3)
    public LinearLayout chufang_detail_bottom_ll3;
    @BindView(R.id.chufang_detail_bottom_ll4)
    public LinearLayout chufang_detail_bottom_ll4;

    @BindView(R.id.chufang_detail_top_tv3)
    public TextView chufang_detail_top_tv3;

    @BindView(R.id.chufang_detail_top_tv2)
    public TextView chufang_detail_top_tv2;

    @BindView(R.id.chufang_detail_top_tvstate)
    public TextView chufang_detail_top_tvstate;

    @BindView(R.id.chufang_detail_top_tv3_state)
    public TextView chufang_detail_top_tv3_state;

    @BindView(R.id.chufang_detail_querenshouhuo_rl)
    public RelativeLayout chufang_detail_querenshouhuo_rl;

    /**
     * Lists the order's drugs. setUiData gives it the same list that it sums for the drug
     * subtotal, so the rows and the total always come from one response.
     */
    ChufangYaopinAdapter yaopinAdapter;

    /**
     * Built once in initData and reused for every tap on the pay button; only the request data is
     * reset before each show.
     */
    private PayTypeDialog mPayTypeDialog;

    /**
     * Logistics order number and company code from the latest successful detail load. They stay
     * empty strings until then and are passed on by the logistics button.
     */
    private String mLogisticNo = "";
    private String mLogisticCompanyCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chufang_daifukuandetail;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("订单详情");

        mScrollView.setNestedScrollingEnabled(false);

        // getStringExtra returns null when an extra is absent, which replaces the empty default;
        // both values are read here before the first request uses them.
        chufangID = getIntent().getStringExtra("CHUFANGDANID");
        chufangNO = getIntent().getStringExtra("CHUFANGDANNO");

        adapter = new GuahaoDanPicAdapter(this);
        // Pictures are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        chufang_detail_pic_rcv.setLayoutManager(manager);
        chufang_detail_pic_rcv.setAdapter(adapter);


        // The drug list is a plain vertical list; its adapter is created before it is attached so
        // setUiData can fill it later.
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        chufang_detail_yaopin_rcv.setLayoutManager(manager1);
        yaopinAdapter = new ChufangYaopinAdapter(this);
        chufang_detail_yaopin_rcv.setAdapter(yaopinAdapter);

        // This activity is passed in both positions, and as a WorkOnLoadListener it provides
        // onLoading and onConfirmLoading to drive the loading indicator.
        mPayTypeDialog = new PayTypeDialog(this, this);

        // First load. Until it returns, the views show their layout defaults and the logistics
        // fields are empty.
        getChufangDetail();
    }

    @OnClick(value = {R.id.chufang_detail_paynow_rl, R.id.chufang_detail_delete_rl, R.id.chufang_detail_cancelorder_rl,
            R.id.chufang_detail_tuikuan_rl, R.id.chufang_detail_querenshouhuo_rl, R.id.chufang_detail_chakanwuliu_rl})
    @Override
    public void onClick(View v) {
        // Cancel, delete, refund and confirm receipt follow one pattern: a confirmation dialog
        // gets two listeners, and the second dismisses it and then starts the request, while the
        // first only dismisses it.
        switch (v.getId()) {
            case R.id.chufang_detail_cancelorder_rl:
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定要取消订单吗？", "是", "否", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        //请求接口取消订单
                        cancelChufangDanAction(chufangID);
                    }
                });
                break;
            // Unlike cancel, refund and receipt, a successful delete does not reload; the
            // request's success handler finishes the activity.
            case R.id.chufang_detail_delete_rl:
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确认删除该订单？", "是", "否", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        //请求接口删除订单
                        deleteChufangDanAction(chufangID);
                    }
                });
                break;
            // Payment shows no confirmation dialog of its own and uses the order number rather
            // than the ID.
            case R.id.chufang_detail_paynow_rl:
                //立即支付
                if (null != mPayTypeDialog) {
                    //2：处方
                    mPayTypeDialog.setRequestData("2", chufangNO);
                    mPayTypeDialog.show();
                }
                break;

            // Refund is the only action whose request also sends the customer's ID, read from the
            // stored login info.
            case R.id.chufang_detail_tuikuan_rl:
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确认要退款？", "是", "否", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        //请求接口退款
                        tuiKuanGuahaoDanAction(chufangID);
                    }
                });
                break;
            case R.id.chufang_detail_querenshouhuo_rl:
                //点击确认收货
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确认已收货？", "是", "否", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        //请求接口确认收货
                        queRenshouhuoAction(chufangID);
                    }
                });
                break;

            // Passes the logistics values saved by the last setUiData; before any load has
            // succeeded both are empty strings.
            case R.id.chufang_detail_chakanwuliu_rl:
                //查看物流
                MyOrderActivity.goInTo(this, 2000, "", mLogisticNo, mLogisticCompanyCode);
                break;
        }
    }

    @Override
    public void onLoading() {
        stopLoading();
    }

    @Override
    public void onConfirmLoading() {
        showLoading("");
    }

    /**
     * 获取处方单详情
     */
    private void getChufangDetail() {

        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
        // Loads the order by ID and fills the page. A response code other than "0" shows the
        // server message as a toast and leaves the page unchanged. A body without code or msg
        // shows the same dialog as a network error.
        Map<String, String> params = new HashMap<>();
        // The request carries only the order ID; BaseParamBean.getParam builds the map that is
        // actually posted, and every request in this class goes through the same call.
        params.put("ID", chufangID);
        Map<String, String> map = BaseParamBean.getParam(this, params);
        LogUtil.i(TAG + "  接口地址", "https://backend.animalcare.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderInfo");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map));
        // Both Volley listeners call stopLoading first, so the indicator is cleared whether the
        // call succeeds, fails or returns bad JSON.
        com.lanmerio.pethospital.netutils.VolleyRequestUtil.requestPost(this, "https://backend.animalcare.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderInfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG, "获取处方单详情接口返回：" + s);
                try {
                    JSONObject response = new JSONObject(s);
                    // JSONObject.getString also returns a numeric value as text, so a code sent as
                    // the number 0 still matches "0".
                    String code = response.getString("code");
                    String codemsg = response.getString("msg");
                    if (code.equals("0")) {

                        // Gson parses the whole body again into the bean whose result setUiData
                        // reads. Only JSONException is caught here, so an exception thrown while
                        // filling the views, for example from a malformed number, propagates out
                        // of this listener.
                        ChufangDetailBean chufangDetailBean = GsonUtil.GsonToBean(s, ChufangDetailBean.class);
                        setUiData(chufangDetailBean.getResult());

                    } else {

                        // A non-zero code leaves the current views as they were and only shows the
                        // server message.
                        Toast.makeText(ChufangDaifukuangDetailActivity.this, codemsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取处方单详情接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                showSweetDialog("获取处方单详情接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取处方单详情接口失败数据：" + volleyError.toString());
            }
        }, map);
    }


    /**
     * 删除处方单
     */
    private void deleteChufangDanAction(String guahaoId) {


        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
        Map<String, String> params = new HashMap<>();
        // Delete sends only the order ID.
        params.put("ID", guahaoId);
        Map<String, String> map = BaseParamBean.getParam(this, params);
        LogUtil.i(TAG + "  接口地址", "https://backend.animalcare.example/api/v1/RegistrationOrder/DeleteRecipeOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map));
        com.lanmerio.pethospital.netutils.VolleyRequestUtil.requestPost(this, "https://backend.animalcare.example/api/v1/RegistrationOrder/DeleteRecipeOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG, "删除挂号单接口返回：" + s);
                try {
                    JSONObject response = new JSONObject(s);
                    String code = response.getString("code");
                    String codemsg = response.getString("msg");
                    if (code.equals("0")) {
                        // Success closes the page instead of reloading it, so no further views are
                        // updated.
                        finish();
                    } else {

                        // On a non-zero code the page stays open and the server message is shown.
                        Toast.makeText(ChufangDaifukuangDetailActivity.this, codemsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("删除咨询单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                showSweetDialog("删除咨询单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "删除挂号单接口失败数据：" + volleyError.toString());
            }
        }, map);
    }


    /**
     * 处方单退款
     */
    private void tuiKuanGuahaoDanAction(String chufangId) {


        // Read before the request because the refund needs the customer's ID alongside the order
        // ID.
        LoginInfoBean.CustomerInfo mCustomerInfo = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
        Map<String, String> params = new HashMap<>();
        /**
         * parm：CustomerID,ID
         */
        params.put("CustomerID", mCustomerInfo.getID());
        // The order ID goes in as ID, next to CustomerID.
        params.put("ID", chufangId);
        Map<String, String> map = BaseParamBean.getParam(this, params);
        LogUtil.i(TAG + "  接口地址", "https://backend.animalcare.example/api/v1/RegistrationOrder/RefundRegistrationOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map));
        com.lanmerio.pethospital.netutils.VolleyRequestUtil.requestPost(this, "https://backend.animalcare.example/api/v1/RegistrationOrder/RefundRegistrationOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG, "挂号单退款接口返回：" + s);
                try {
                    JSONObject response = new JSONObject(s);
                    String code = response.getString("code");
                    String codemsg = response.getString("msg");
                    if (code.equals("0")) {
                        // Reloads the detail so setUiData redraws the status blocks and buttons
                        // for the refunded order.
                        getChufangDetail();
                    } else {

                        Toast.makeText(ChufangDaifukuangDetailActivity.this, codemsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("咨询单退款接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                showSweetDialog("咨询单退款接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "挂号单退款接口失败数据：" + volleyError.toString());
            }
        }, map);
    }


    /**
     * 取消订单
     */
    private void cancelChufangDanAction(String guahaoId) {

        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();

        Map<String, String> params = new HashMap<>();
        /**
         * parm：ID
         */
        params.put("ID", guahaoId);
        Map<String, String> map = BaseParamBean.getParam(this, params);
        LogUtil.i(TAG + "  接口地址", "https://backend.animalcare.example/api/v1/RegistrationOrder/CanceRegistrationOrderStatus");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map));
        com.lanmerio.pethospital.netutils.VolleyRequestUtil.requestPost(this, "https://backend.animalcare.example/api/v1/RegistrationOrder/CanceRegistrationOrderStatus", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG, "删除挂号单接口返回：" + s);
                try {
                    JSONObject response = new JSONObject(s);
                    String code = response.getString("code");
                    String codemsg = response.getString("msg");
                    if (code.equals("0")) {
                        // Reloads so the cancelled status block and its bottom buttons replace the
                        // earlier ones.
                        getChufangDetail();
                    } else {

                        Toast.makeText(ChufangDaifukuangDetailActivity.this, codemsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("删除咨询单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                showSweetDialog("删除咨询单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "删除挂号单接口失败数据：" + volleyError.toString());
            }
        }, map);
    }

    /**
     *确认收货
     */
    private void queRenshouhuoAction(String chufangId){

        UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();
        Map<String, String> params = new HashMap<>();
        /**
         * parm：ID
         */
        params.put("ID", chufangId);
        Map<String, String> map = BaseParamBean.getParam(this, params);
        LogUtil.i(TAG + "  接口地址", "https://backend.animalcare.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map));
        com.lanmerio.pethospital.netutils.VolleyRequestUtil.requestPost(this, "https://backend.animalcare.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG, "确认收货接口返回：" + s);
                try {
                    JSONObject response = new JSONObject(s);
                    String code = response.getString("code");
                    String codemsg = response.getString("msg");
                    if (code.equals("0")) {
                        // Reloads so the page moves to the status the server now reports,
                        // including its receipt-time row.
                        getChufangDetail();
                    } else {

                        Toast.makeText(ChufangDaifukuangDetailActivity.this, codemsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "确认收货接口失败数据：" + volleyError.toString());
            }
        }, map);
    }








    /**
     * 调用微信下单接口
     */
    private void unifiedOrder(String orderno) {

        //2:处方单支付
        Map<String, String> params = new HashMap<>();
        params.put("OrderType", "2");
        params.put("OrderNo", orderno);
        Map<String, String> map = BaseParamBean.getParam(this, params);
        LogUtil.i(TAG + "  接口地址", "https://backend.animalcare.example/api/v1/WeChatPay/UnifiedOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map));
        com.lanmerio.pethospital.netutils.VolleyRequestUtil.requestPost(this, "https://backend.animalcare.example/api/v1/WeChatPay/UnifiedOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG, "微信统一下单接口返回：" + s);
                try {
                    JSONObject response = new JSONObject(s);
                    String code = response.getString("code");
                    String codemsg = response.getString("msg");
                    if (code.equals("0")) {
                        // All seven fields are required. A missing one throws JSONException, which
                        // shows the failure dialog, and payment is not launched.
                        JSONObject jsonObject = response.getJSONObject("data");
                        //吊起微信支付
                        WxPayBean wxPayBean = new WxPayBean();
                        wxPayBean.setAppId(jsonObject.getString("appid"));
                        wxPayBean.setPartnerId(jsonObject.getString("partnerid"));
                        wxPayBean.setPrepayId(jsonObject.getString("prepayid"));
                        wxPayBean.setWxpackage(jsonObject.getString("package"));
                        wxPayBean.setNonceStr(jsonObject.getString("noncestr"));
                        wxPayBean.setTimeStamp(jsonObject.getString("timestamp"));
                        wxPayBean.setSign(jsonObject.getString("sign"));
                        wxPayAction(wxPayBean);
                    } else {
                        showSweetDialog(codemsg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("微信统一下单，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                showSweetDialog("微信统一下单，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取微信统一下单失败：" + volleyError.toString());
            }
        }, map);
    }


    private void wxPayAction(WxPayBean wxPayBean) {
        LogUtil.i(TAG, "调用微信支付时的参数：" + GsonUtil.GsonString(wxPayBean));
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, wxPayBean.getAppId(), false);  //第二个参数是应用在微信开放平台上的AppID
        iwxapi.registerApp(wxPayBean.getAppId());  //将应用的appid注册到微信
        PayReq request = new PayReq();    //调起微信APP的对象
        request.appId = wxPayBean.getAppId();
        request.partnerId = wxPayBean.getPartnerId();
        request.prepayId = wxPayBean.getPrepayId();
        request.packageValue = wxPayBean.getWxpackage();
        request.nonceStr = wxPayBean.getNonceStr();
        request.timeStamp = wxPayBean.getTimeStamp();
        request.sign = wxPayBean.getSign();// 签名
        String reqPay = com.alibaba.fastjson.JSONObject.toJSONString(request);
        LogUtil.i(TAG, "微信PayReq === " + reqPay);
        iwxapi.sendReq(request);//调用微信
    }

    /**
     * 根据详情数据填充界面
     *
     * @param bean
     */
    private void setUiData(ChufangDetailBean.ChufangDanInfoBean bean) {

        // Nearly every view below is filled from this inquiry object; only the drug list comes
        // from the outer bean.
        ChufangDanBean.OrderInfoBean theViewT_RegistrationOrderInquiry = bean.getTheViewT_RegistrationOrderInquiry();

        // Saved for the logistics button; these two are the only values this method keeps in
        // fields.
        mLogisticNo = theViewT_RegistrationOrderInquiry.getLogisticsOrderNo();
        mLogisticCompanyCode = theViewT_RegistrationOrderInquiry.getLogisticsCompanyCode();

        chufang_detail_petname.setText(theViewT_RegistrationOrderInquiry.getName());
        // Sex and sterilization codes are turned into display text by OrderTypeUtils.
        chufang_detail_petsex.setText(OrderTypeUtils.getSexType(theViewT_RegistrationOrderInquiry.getSex()));
        chufang_detail_petjueyu.setText(OrderTypeUtils.getJueyuType(theViewT_RegistrationOrderInquiry.getIsSterilization()));//已绝育
        chufang_detail_pettype.setText(theViewT_RegistrationOrderInquiry.getCategoryName());
        // Birthday goes through getDateNumberStr, while the order times further down use
        // getDateNumberStr2.
        chufang_detail_petbirth.setText(GetDateFormatUtil.getDateNumberStr(theViewT_RegistrationOrderInquiry.getBirthday()));
        // The weight is shown with a KG suffix, so a weight of 4.5 reads 4.5KG.
        chufang_detail_pettizhong.setText(theViewT_RegistrationOrderInquiry.getWeight() + "KG");
        chufang_detail_des.setText(theViewT_RegistrationOrderInquiry.getRemark());
        chufang_detail_zhenduan_tv.setText(theViewT_RegistrationOrderInquiry.getRecipeOrderContent());

        /**
         * 图片
         */
        String[] imgs = theViewT_RegistrationOrderInquiry.getImageList().split(",");
        // ImageList is comma separated. Empty entries, such as the one an empty string splits
        // into, are skipped.
        ArrayList<String> imglist = new ArrayList<>();
        // For "a.jpg,,b.jpg" the split gives three entries and the list keeps a.jpg and b.jpg.
        for (int i = 0; i < imgs.length; i++) {
            if (!TextUtils.isEmpty(imgs[i])) {
                imglist.add(imgs[i]);
            }
        }
        adapter.setPicData(imglist);
        /**
         * 咨询费用
         */
        GetGuahaoTypeBean mGuahaoTypeBean = GuahaoTypeManager.getInstance().getUserInfo(this);
        String amount = "";
        String type_name = "";
        for (int i = 0; i < mGuahaoTypeBean.getResult().getLstT_RegistrationType().size(); i++) {

            GetGuahaoTypeBean.GuahaoType typeinfo = mGuahaoTypeBean.getResult().getLstT_RegistrationType().get(i);

            // The loop does not stop at a match, so if two types share the ID, the later one
            // supplies the name and the fee.
            if (theViewT_RegistrationOrderInquiry.getRegistrationTypeID().equals(typeinfo.getID())) {
                // BigDecimal.valueOf works from the double's decimal text, so an Amount of
                // "12.345" rounds half up to 12.35, and "30" becomes 30.0, which is how it prints
                // in the label.
                double guahaoprice = BigDecimal.valueOf(Double.parseDouble(typeinfo.getAmount())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // With Name "X", Amount "30", hours 8 and 18 and minutes 0 and 30, the label reads
                // X30.0元（8:0-18:30）.
                type_name = typeinfo.getName() + guahaoprice + "元" +
                        "（" + typeinfo.getStartHour() + ":" + typeinfo.getStartMinute() + "-" + typeinfo.getEndHour() + ":" + typeinfo.getEndMinute() + "）";
                amount = typeinfo.getAmount();
            }
        }

        double yaopin = 0;
        // amount is the fee of the matching registration type. If no type matched it is still
        // empty, and the fee rows stay empty. The fee is shown in the two total fields but is not
        // part of the order price computed below.
        if (!TextUtils.isEmpty(amount)) {
            // Uses the same rounding as the label, so an Amount of "30" shows as ￥ 30.0 in the
            // total fields.
            double cost = BigDecimal.valueOf(Double.parseDouble(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            chufang_detail_zixunhaoprice_tv.setText(type_name);
            chufang_detail_zongji_tv.setText("￥ " + cost);
            chufang_detail_zongji_tv2.setText("总计：￥" + cost);
        }


        /**
         * 药品
         */
        yaopinAdapter.setChufangYaopinData(bean.getLstViewT_RegistrationOrderDrug());
        for (int i = 0; i < bean.getLstViewT_RegistrationOrderDrug().size(); i++) {
            // Num must parse as an int and Price as a double. For 2 × 12.5 plus 1 × 0.5 the
            // subtotal is 25.5, and an empty list leaves it at 0.
            yaopin = yaopin + Integer.valueOf(bean.getLstViewT_RegistrationOrderDrug().get(i).getNum())
                    * Double.valueOf(bean.getLstViewT_RegistrationOrderDrug().get(i).getPrice());
        }

        double yf = 0;

        // new BigDecimal(double) keeps the exact binary value, so rounding half up to two places
        // acts on that value, and a subtotal whose double is 1.005 gives 1.0.
        BigDecimal bg3 = new BigDecimal(Double.valueOf(String.valueOf(yaopin)));
        double y = bg3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        // Drug subtotal, shown as ￥ 25.5 in the example above.
        chufang_detail_zongjia_tv.setText("￥ " + y);
        // Freight is optional; when it is null it counts as 0. It is not rounded, so "10" shows as
        // ￥ 10.0.
        if (null != theViewT_RegistrationOrderInquiry.getFreightRecipeOrder()) {
            yf = Double.valueOf(theViewT_RegistrationOrderInquiry.getFreightRecipeOrder());
        }
        chufang_detail_yunfei_tv.setText("￥ " + yf + "");
        double rewardAmonut = 0;
        /**
         * 打赏
         */
        if (null != theViewT_RegistrationOrderInquiry.getRewardAmount()) {
            rewardAmonut = Double.valueOf(theViewT_RegistrationOrderInquiry.getRewardAmount());
        }
        chufang_detail_dashang_tv.setText("￥  " + rewardAmonut + "");


        // No discount is applied. The field is fixed at 0.0, and subtracting 0.0 leaves the amount
        // due equal to the order price.
        chufang_detail_youhui_tv.setText("￥ " + 0.0 + "");
        // Order price is the drug subtotal plus freight: 25.5 + 10.0 shows ￥ 35.5.
        chufang_detail_orderprice_tv.setText("￥ " + (y + yf));
        chufang_detail_xufukuan_tv.setText("￥ " + (y + yf - 0.0));
        chufang_detail_yishiname_tv.setText("医师：" + theViewT_RegistrationOrderInquiry.getAccountName());

        String daifu_beizhu = theViewT_RegistrationOrderInquiry.getRecipeOrderContentRemark();
        // A null or empty remark hides its whole block rather than showing an empty line.
        if (!TextUtils.isEmpty(daifu_beizhu)) {
            chufang_detail_daifukuan_beizhu_tv.setText(daifu_beizhu);
        } else {

            chufang_detail_daifukuan_beizhu_ll.setVisibility(View.GONE);

        }


        String ch_orderno = theViewT_RegistrationOrderInquiry.getRecipeOrderNo();

        // Unlike most rows, this one and the shipping- and receipt-time rows are set both ways, so
        // they follow the latest data across reloads.
        if (!TextUtils.isEmpty(ch_orderno)) {

            chufang_detail_ch_id_rl.setVisibility(View.VISIBLE);
            chufang_detail_ch_id_tv.setText(ch_orderno);
        } else {
            chufang_detail_ch_id_rl.setVisibility(View.GONE);
        }

        // The order number and creation time are always shown; only the optional times below hide
        // their rows.
        chufang_detail_orderno_tv.setText(theViewT_RegistrationOrderInquiry.getOrderNo());
        chufang_detail_createtime_tv.setText(GetDateFormatUtil.getDateNumberStr2(theViewT_RegistrationOrderInquiry.getCreateTime()));

        // Pay, use and finish times are optional; a null value hides its row, and a present one is
        // formatted with getDateNumberStr2.
        if (null != theViewT_RegistrationOrderInquiry.getPayTime()) {

            chufang_detail_fukuantime_tv.setText(GetDateFormatUtil.getDateNumberStr2(theViewT_RegistrationOrderInquiry.getPayTime()));
        } else {
            chufang_detail_fukuantime_rl.setVisibility(View.GONE);
        }

        if (null != theViewT_RegistrationOrderInquiry.getUseTime()) {

            chufang_detail_shiyongtime_tv.setText(GetDateFormatUtil.getDateNumberStr2(theViewT_RegistrationOrderInquiry.getUseTime()));
        } else {
            chufang_detail_shiyongtime_rl.setVisibility(View.GONE);
        }

        if (null != theViewT_RegistrationOrderInquiry.getFinishTime()) {

            chufang_detail_jieshutime_tv.setText(GetDateFormatUtil.getDateNumberStr2(theViewT_RegistrationOrderInquiry.getFinishTime()));
        } else {
            chufang_detail_jieshutime_rl.setVisibility(View.GONE);
        }

        // Shipping time; a null value hides the row.
        if (null != theViewT_RegistrationOrderInquiry.getLogisticsTime()) {
            chufang_detail_fh_rl.setVisibility(View.VISIBLE);
            chufang_detail_fh_tv.setText(GetDateFormatUtil.getDateNumberStr2(theViewT_RegistrationOrderInquiry.getLogisticsTime()));
        } else {
            chufang_detail_fh_rl.setVisibility(View.GONE);
        }

        // Receipt time; status 2 below hides this row again even when a time is set.
        if (null != theViewT_RegistrationOrderInquiry.getRecipeOrderTime()) {
            chufang_detail_sh_rl.setVisibility(View.VISIBLE);
            chufang_detail_sh_tv.setText(GetDateFormatUtil.getDateNumberStr2(theViewT_RegistrationOrderInquiry.getRecipeOrderTime()));
        } else {
            chufang_detail_sh_rl.setVisibility(View.GONE);
        }

        // The address line joins the receive address and the detailed address with one space.
        if (null != theViewT_RegistrationOrderInquiry.getReceiveAddressRecipeOrder()) {
            String shpath = theViewT_RegistrationOrderInquiry.getReceiveAddressRecipeOrder() + " " +
                    theViewT_RegistrationOrderInquiry.getAddressDetailRecipeOrder();
            chufang_detail_sh_path_tv.setText(shpath);
        } else {
            chufang_detail_sh_path_rl.setVisibility(View.GONE);
        }

        // The pay mode code is mapped to text by OrderTypeUtils; a null pay mode hides the row.
        if (null != theViewT_RegistrationOrderInquiry.getRecipeOrderPayMode()) {

            chufang_detail_paytype_tv.setText(OrderTypeUtils.getPayType(theViewT_RegistrationOrderInquiry.getRecipeOrderPayMode()));
        } else {
            chufang_detail_paytype_rl.setVisibility(View.GONE);
        }


        /**
         * 订单的不同状态显示不同的信息和按钮
         */
        // A reload after cancel, refund or receipt first hides the blocks of the earlier status.
        chufang_detail_top_rl1.setVisibility(View.GONE);
        chufang_detail_top_rl2.setVisibility(View.GONE);
        chufang_detail_top_rl3.setVisibility(View.GONE);
        chufang_detail_bottom_ll1.setVisibility(View.GONE);
        chufang_detail_bottom_ll2.setVisibility(View.GONE);
        chufang_detail_bottom_ll3.setVisibility(View.GONE);
        chufang_detail_bottom_ll4.setVisibility(View.GONE);
        // Status is compared as a string. Each branch shows one top block and up to two bottom
        // blocks, and any value outside 1 to 8 leaves all of them hidden.
        if (theViewT_RegistrationOrderInquiry.getRecipeOrderStatus().equals("1")) {
            /**
             * 待付款
             */
            chufang_detail_top_rl1.setVisibility(View.VISIBLE);
            // Status 1 is the only one that shows the first top and first bottom blocks.
            chufang_detail_bottom_ll1.setVisibility(View.VISIBLE);

        } else if (theViewT_RegistrationOrderInquiry.getRecipeOrderStatus().equals("2")) {
            /**
             * 待发货
             */
            chufang_detail_top_tv3.setText("待发货");
            // Hides the receipt-time row that the block above may have shown, so this line must
            // stay after that block.
            chufang_detail_sh_rl.setVisibility(View.GONE);
            chufang_detail_top_rl3.setVisibility(View.VISIBLE);

            chufang_detail_top_tv3_state.setText("推荐用品状态：已使用");

        } else if (theViewT_RegistrationOrderInquiry.getRecipeOrderStatus().equals("3")) {
            chufang_detail_top_tv2.setText("待收货");
            /**
             * 待收货
             */
            chufang_detail_top_rl2.setVisibility(View.VISIBLE);
            // Status 3 shows the second top block and the second bottom block, with the
            // confirm-receipt control left as it is.
            chufang_detail_bottom_ll2.setVisibility(View.VISIBLE);

            chufang_detail_top_tvstate.setText("推荐用品状态：已使用");

        } else if (theViewT_RegistrationOrderInquiry.getRecipeOrderStatus().equals("4")) {
            /**
             * 已取消
             */
            chufang_detail_top_rl3.setVisibility(View.VISIBLE);
            // Cancelled orders get the third top block and the fourth bottom block, which no other
            // status uses.
            chufang_detail_bottom_ll4.setVisibility(View.VISIBLE);

            chufang_detail_top_tv3.setText("已取消");
            chufang_detail_top_tv3_state.setText("推荐用品状态：已过期");

        } else if (theViewT_RegistrationOrderInquiry.getRecipeOrderStatus().equals("5")) {

            /**
             * 已退款
             */
            chufang_detail_top_rl3.setVisibility(View.VISIBLE);

            // Refunded orders share the third bottom block with completed ones.
            chufang_detail_bottom_ll3.setVisibility(View.VISIBLE);

            chufang_detail_top_tv3.setText("已退款");

            chufang_detail_top_tv3_state.setText("推荐用品状态：已使用");
        } else if (theViewT_RegistrationOrderInquiry.getRecipeOrderStatus().equals("6")) {
            /**
             * 已完成
             */
            chufang_detail_top_rl3.setVisibility(View.VISIBLE);
            // Completed orders show the same bottom blocks as statuses 3 and 5 together, but with
            // the confirm-receipt control hidden.
            chufang_detail_bottom_ll2.setVisibility(View.VISIBLE);
            chufang_detail_bottom_ll3.setVisibility(View.VISIBLE);
            chufang_detail_querenshouhuo_rl.setVisibility(View.GONE);

            chufang_detail_top_tv3.setText("已完成");
            chufang_detail_top_tv3_state.setText("推荐用品状态：已使用");
        } else if (theViewT_RegistrationOrderInquiry.getRecipeOrderStatus().equals("7")) {
            /**
             * 正在付款
             */
            chufang_detail_top_rl3.setVisibility(View.VISIBLE);
            // Statuses 7 and 8 show only the third top block with their own text; no bottom block
            // is made visible.
            chufang_detail_top_tv3.setText("正在付款");
            chufang_detail_top_tv3_state.setText("推荐用品状态：已使用");

        } else if (theViewT_RegistrationOrderInquiry.getRecipeOrderStatus().equals("8")) {
            /**
             * 支付超时取消
             */
            chufang_detail_top_rl3.setVisibility(View.VISIBLE);
            chufang_detail_top_tv3.setText("支付超时取消");
            chufang_detail_top_tv3_state.setText("推荐用品状态：已使用");

        }


    }


}
