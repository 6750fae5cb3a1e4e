/*
 * Shows a paged list in a RecyclerView inside a SmartRefreshLayout, fed by POST requests through
 * VolleyRequestUtil, and routes each row action from the adapter to another screen, a dialog or a
 * request. Pull-to-refresh resets the shared page counter to 1 and load-more advances it. The list
 * request's callbacks end both animations, and a failed load-more puts the counter back.
 * Confirming receipt posts an update and then triggers a reload from page 1. A payment path parses
 * signing fields from a server response into a WxPayBean and hands them to the WeChat SDK as a
 * PayReq.
 */
package com.lanmerio.pethospital.page.fragment;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.MyChufangDanAllAdapter;
import com.lanmerio.pethospital.adapter.RecycleViewDivider;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.ChufangDanBean;
import com.lanmerio.pethospital.bean.WxPayBean;
import com.lanmerio.pethospital.inter.MyChufangDanAllInterface;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.ChufangToBePaidDetailActivity;
import com.lanmerio.pethospital.page.MyOrderActivity;
import com.lanmerio.pethospital.view.WorkOnLoadListener;
import com.lanmerio.pethospital.widget.PayTypeDialog;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的处方单 待付款
 */
public class MyChufangDanDaifukuanFragment extends BaseFragment implements WorkOnLoadListener {


    @BindView(R.id.my_chufangdan_daifukuan_rcv)
    public RecyclerView my_chufangdan_daifukuan_rcv;
    @BindView(R.id.my_chufangdan_daifukuan_rcv_refreshLayout)
    public SmartRefreshLayout my_chufangdan_daifukuan_rcv_refreshLayout;

    /**
     * Holds the rows; getAllChufangDao is the only code here that hands it data, and its row
     * actions come back through the interface set in initData.
     */
    private MyChufangDanAllAdapter adapter;
    /**
     * 分页从1开始！
     */
    private int page = 1;
    /**
     * Created once in initData with this fragment as its WorkOnLoadListener, so onConfirmLoading
     * and onLoading at the end of the class are the callbacks it can reach; the same instance is
     * reused for every pay action.
     */
    private PayTypeDialog mPayTypeDialog;

    @Override
    public void initData() {
        // requireNonNull makes initData fail at once with a NullPointerException if the fragment
        // has no activity, since the dialog and adapter both need one.
        mPayTypeDialog = new PayTypeDialog(Objects.requireNonNull(getActivity()), this);
        adapter = new MyChufangDanAllAdapter(getActivity());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());

        my_chufangdan_daifukuan_rcv.setLayoutManager(mLinearLayoutManager);
        // 15 is passed to RecycleViewDivider unchanged for the vertical divider between rows.
        my_chufangdan_daifukuan_rcv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 15));
        my_chufangdan_daifukuan_rcv.setAdapter(adapter);

        // Each row action from the adapter lands in one of these callbacks, which opens another
        // screen, a dialog or a request.
        adapter.setMyChufangDanInterface(new MyChufangDanAllInterface() {
            @Override
            public void chufangChakanWuliuAction(String status, String id) {
                // 2000 and the empty string are passed through to MyOrderActivity unchanged,
                // together with the row's status and id.
                MyOrderActivity.goInTo(getActivity(), 2000 , "" , status, id);
            }

            @Override
            public void chufangQuerenshouhuoAction(String id) {
                // Only the second listener posts the update; the first just closes the dialog, so
                // dismissing it leaves the row untouched.
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定收到货物？", "是", "否", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        queRenshouhuoAction(id);
                    }
                });
            }

            @Override
            public void chufangLijizhifuAction(String status, String id) {
                // Only the exact status TO_BE_PAY_STATE opens the pay-type dialog with order type
                // "2" and the row id; any other status, null included, goes to the detail screen,
                // because equals is called on the literal.
                if("TO_BE_PAY_STATE".equals(status)){
                    // If initData has not created the dialog yet, the tap is ignored.
                    if (mPayTypeDialog != null) {
                        mPayTypeDialog.setRequestData("2", id);
                        mPayTypeDialog.show();
                    }
                } else {
                    ChufangToBePaidDetailActivity.goInTo(getActivity(), status, id);
                }
            }

            @Override
            public void chufangDanDaifukuanOnclick(ChufangDanBean.OrderInfoBean bean) {
                ChufangToBePaidDetailActivity.goInTo(getActivity(), bean.getID(), bean.getRecipeOrderNo());
            }

            @Override
            public void chufangDeleteOrderAction(String id) {

            }

        });

        // Refresh always restarts from page 1, while load-more bumps the shared counter before
        // requesting, which is why the list error callback may undo that bump.
        my_chufangdan_daifukuan_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getAllChufangDao(page);
            }
        });
        my_chufangdan_daifukuan_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getAllChufangDao(page);
            }
        });

        // The first load uses the current counter, which is 1 on a new fragment.
        getAllChufangDao(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the onRefresh listener registered in initData, so each return to this
        // fragment resets the counter and reloads page 1; it relies on that listener already being
        // set.
        my_chufangdan_daifukuan_rcv_refreshLayout.autoRefresh();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mychufangdaifukuan;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 获取待付款的处方单
     */
    private void getAllChufangDao(final int page) {
        // No request goes out without stored user info; only a login toast is shown.
        if (UserInfoManager.getInstance().getUserInfo(getActivity()) != null) {
            String customerID = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo().getID();
            Map<String, String> dataParmase = new HashMap<>();
            dataParmase.put("CustomerID", customerID);
            // Status "1", page size 10 and the 1-based page index all go as strings into the map
            // that BaseParamBean.getParam wraps.
            dataParmase.put("Status", "1");
            dataParmase.put("PageSize", "10");
            dataParmase.put("PageIndex", String.valueOf(page));
            Map params = BaseParamBean.getParam(getActivity(), dataParmase);
            LogUtil.i(TAG + "  接口地址", "https://api.clinic-service.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderList");
            LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
            // The page parameter is final so each callback keeps the page it asked for, even if
            // the field has moved on when the answer arrives.
            VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic-service.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderList", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // stopLoading runs first on every outcome of this callback.
                    stopLoading();
                    LogUtil.i(TAG, "获取我的处方单全部接口返回：" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws JSONException when "code" or "msg" is missing. The
                        // catch below shows the failure dialog, and the list is left unchanged.
                        String successCode = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // Code "0" is success; any other code shows the server msg as a toast and
                        // leaves both list and counter as they are.
                        if (successCode.equals("0")) {
                            // Only a first-page response passes null to the adapter before its
                            // rows; later pages hand over just their own rows.
                            if (page == 1) {
                                adapter.setMyChufangDanData(null);
                            }
                            ChufangDanBean bean = GsonUtil.GsonToBean(response, ChufangDanBean.class);
                            adapter.setMyChufangDanData(bean.getResult());
                            // An empty page still counts as success: the no-more-data toast
                            // appears and the counter stays advanced.
                            if (bean.getResult().size() < 1) {
                                Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showSweetDialog("获取我的处方单全部失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                    }
                    // Both finish calls run after any parsed or unparsed response because the
                    // callback cannot tell whether a refresh or a load-more started it; 20 is the
                    // delay in milliseconds.
                    my_chufangdan_daifukuan_rcv_refreshLayout.finishRefresh(20);
                    my_chufangdan_daifukuan_rcv_refreshLayout.finishLoadMore(20);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    stopLoading();
                    // Undoes the load-more bump only when this was a later page and the field
                    // still equals it. Example: field at 2, load-more makes it 3, request 3 fails,
                    // field returns to 2, so the next load-more asks for 3 again; if a refresh set
                    // the field to 1 meanwhile, 1 differs from 3 and nothing changes.
                    if (page > 1 && MyChufangDanDaifukuanFragment.this.page == page) {
                        MyChufangDanDaifukuanFragment.this.page = page - 1;
                    }
                    my_chufangdan_daifukuan_rcv_refreshLayout.finishRefresh(20);
                    my_chufangdan_daifukuan_rcv_refreshLayout.finishLoadMore(20);
                    showSweetDialog("获取我的处方单全部失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                    LogUtil.i(TAG, "获取我的处方单全部失败数据：" + volleyError.toString());
                }
            }, params);
        } else {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 微信统一下单
     *
     * @param orderNo 商户订单号
     */
    private void unifiedOrder(String orderNo) {
        Map<String, String> dataParams = new HashMap<>();
        // Order type "2" is the same value the pay-type dialog receives for these rows.
        dataParams.put("OrderType", "2");
        dataParams.put("OrderNo", orderNo);
        Map params = BaseParamBean.getParam(getActivity(), dataParams);
        LogUtil.i(TAG + "  接口地址", "https://api.clinic-service.example/api/v1/WeChatPay/UnifiedOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic-service.example/api/v1/WeChatPay/UnifiedOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "微信统一下单接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String successCode = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (successCode.equals("0")) {
                        // All seven fields are read with getString, so a missing data object or
                        // any missing field throws JSONException and the catch shows the error
                        // dialog instead of starting payment.
                        JSONObject datasJsonObject = jsonObject.getJSONObject("data");
                        WxPayBean bean = new WxPayBean();
                        bean.setAppId(datasJsonObject.getString("appid"));
                        bean.setPartnerId(datasJsonObject.getString("partnerid"));
                        bean.setPrepayId(datasJsonObject.getString("prepayid"));
                        bean.setWxpackage(datasJsonObject.getString("package"));
                        bean.setNonceStr(datasJsonObject.getString("noncestr"));
                        bean.setTimeStamp(datasJsonObject.getString("timestamp"));
                        bean.setSign(datasJsonObject.getString("sign"));

                        // Payment starts only after every field was copied into the bean.
                        wxPayAction(bean);
                    } else {
                        // A non-zero code shows the server msg as a warning dialog, not a toast.
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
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
        }, params);
    }

    /**
     * 确定收货
     *
     * @param orderId 订单ID
     */
    private void queRenshouhuoAction(final String orderId) {
        UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();
        Map<String, String> dataParams = new HashMap<>();
        // Only the row ID is sent; the success path reloads the list instead of editing the row
        // locally.
        dataParams.put("ID", orderId);
        Map params = BaseParamBean.getParam(getActivity(), dataParams);
        LogUtil.i(TAG + "  接口地址", "https://api.clinic-service.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic-service.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        stopLoading();
                        LogUtil.i(TAG, "确认收货接口返回：" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String successCode = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Success shows nothing; any other code shows msg as a toast.
                            if (!successCode.equals("0")) {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                        // After any parsed or unparsed response the animations are closed and
                        // autoRefresh reloads from page 1, so the row's new state comes from the
                        // server; a network error skips this reload.
                        my_chufangdan_daifukuan_rcv_refreshLayout.finishRefresh(20);
                        my_chufangdan_daifukuan_rcv_refreshLayout.finishLoadMore(20);
                        my_chufangdan_daifukuan_rcv_refreshLayout.autoRefresh();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "确认收货接口失败数据：" + volleyError.toString());
            }
        }, params);
    }

    /**
     * 发起微信支付
     */
    private void wxPayAction(WxPayBean bean) {
        LogUtil.i(TAG, "调用微信支付时的参数：" + GsonUtil.GsonString(bean));
        // The app id from the server response is used both to create the API object and to
        // register it, and registration happens before sendReq.
        IWXAPI iswxapi = WXAPIFactory.createWXAPI(getActivity(), bean.getAppId(), false);
        iswxapi.registerApp(bean.getAppId());

        // Each PayReq field is copied one-to-one from the bean built in unifiedOrder.
        PayReq req = new PayReq();
        req.appId = bean.getAppId();             // 应用ID
        req.partnerId = bean.getPartnerId();     // 商户号
        req.prepayId = bean.getPrepayId();       // 预支付订单
        req.packageValue = bean.getWxpackage();  // 扩展字段
        req.nonceStr = bean.getNonceStr();       // 随机串
        req.timeStamp = bean.getTimeStamp();     // 时间戳
        req.sign = bean.getSign();               // 签名

        LogUtil.i(TAG, "微信PayReq === " + com.alibaba.fastjson.JSONObject.toJSONString(req));

        // sendReq hands the request to the WeChat SDK; no result is read here.
        iswxapi.sendReq(req);
    }

    @Override
    public void onLoading() {
        // Closes the loading indicator when the pay dialog reports through its WorkOnLoadListener.
        stopLoading();
    }

    @Override
    public void onConfirmLoading() {
        // Shows the loading indicator with an empty message for the pay dialog's confirm step.
        showLoading("");
    }
}
