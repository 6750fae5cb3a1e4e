/*
 * Shows the signed-in customer's registration orders in a paged, pull-to-refresh list and handles
 * the per-order actions the list adapter reports. initData wires the RecyclerView, the adapter
 * callbacks and the refresh and load-more listeners, then fetches page 1. getGuahao posts the page
 * request, and its callbacks update the shared data list, the page counter and the empty-state
 * view. Cancel, refund and delete each ask for confirmation, post one request and, on success,
 * reset to page 1 and reload. Paying opens PayTypeDialog, while unifiedOrder turns a server prepay
 * response into a WeChat PayReq that wxPayAction sends through the Tencent SDK.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.MyGuahaoDanAllAdapter;
import com.lanmerio.pethospital.adapter.RecycleViewDivider;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.GuahaoDanBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.bean.WxPayBean;
import com.lanmerio.pethospital.inter.MyGuahaoDanAllInterface;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.GuahaoDaifukuanDetailActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements WorkOnLoadListener so the fragment itself can be handed to PayTypeDialog:
 * onConfirmLoading shows the loading indicator and onLoading hides it.
 */
public class MyGuahaoDanAllFragment extends BaseFragment implements WorkOnLoadListener {


    @BindView(R.id.my_guahaodan_all_rcv)
    public RecyclerView my_guahaodan_all_rcv;

    /**
     * Hosts both the pull-to-refresh and the load-more gestures; after a successful page load it
     * is toggled against the empty view so that only one of the two is visible.
     */
    @BindView(R.id.my_guahaodan_all_rcv_refreshLayout)
    public SmartRefreshLayout my_guahaodan_all_rcv_refreshLayout;

    /**
     * Shown in place of the list when the accumulated data list is empty after a successful load.
     */
    @BindView(R.id.my_guahaodan_all_empty_rl)
    public RelativeLayout my_guahaodan_all_empty_rl;

    /**
     * Receives each fetched batch as it arrives, not the accumulated list; it reports row clicks
     * and actions back through MyGuahaoDanAllInterface.
     */
    private MyGuahaoDanAllAdapter adapter;
    /**
     * Null until initData builds it with this fragment as its listener, which is why the pay
     * callback checks it before use.
     */
    private PayTypeDialog mPayTypeDialog;

    /*
     * 挂号单列表数据
     * */
    private ArrayList<GuahaoDanBean.GuahaoDanDetailBean> data = new ArrayList<>();
    /**
     * One-based index of the last requested page: load-more increments it, refresh and successful
     * cancel, refund or delete reset it to 1, and a failed page request rolls it back by one.
     */
    private int page = 1;

    @Override
    public void initData() {

        // requireNonNull throws at once if the fragment is not attached to an activity, rather
        // than passing a null context into the dialog.
        mPayTypeDialog = new PayTypeDialog(Objects.requireNonNull(getActivity()), this);

        adapter = new MyGuahaoDanAllAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        my_guahaodan_all_rcv.setLayoutManager(manager);
        my_guahaodan_all_rcv.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 15));
        my_guahaodan_all_rcv.setAdapter(adapter);

        // Every callback receives the order id of the row that was acted on; the id is passed
        // through unchanged to the detail screen, the dialog or the request methods.
        adapter.setMyGuahaoDanInterface(new MyGuahaoDanAllInterface() {
            @Override
            public void myGuahaoDanAllOnclick(String guahaoDanId) {
                //跳转到挂号单详情页
                Intent intent = new Intent(getActivity(), GuahaoDaifukuanDetailActivity.class);
                // The extra key is a plain string literal, so whatever reads the id must use
                // exactly the same key.
                intent.putExtra("GUAHAODANID", guahaoDanId);
                getActivity().startActivity(intent);
            }

            // Of the two listeners, the first only dismisses the dialog; the second dismisses it
            // and then sends the cancel request, so nothing is sent without an explicit
            // confirmation.
            @Override
            public void setGuahaoDanCancle(String guahaoDanId) {
                //取消挂号
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定要取消该订单吗？", "是", "否",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                            }
                        },
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                cancleGuahaoDanAction(guahaoDanId);
                            }
                        });
            }

            // Same confirmation pattern as cancelling; only the second listener goes on to call
            // tuiKuanGuahaoDanAction.
            @Override
            public void setGuahaoDanTuikuan(String guahaoDanId) {
                //退款
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定要退款吗？", "是", "否",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                            }
                        },
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                tuiKuanGuahaoDanAction(guahaoDanId);
                            }
                        });
            }

            // Same confirmation pattern again; only the second listener goes on to call
            // deleteGuahaoDanAction.
            @Override
            public void setGuahaoDanDelete(String guahaoDanId) {
                //删除挂号单
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定要删除吗？", "是", "否",
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                            }
                        },
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                deleteGuahaoDanAction(guahaoDanId);
                            }
                        });
            }

            @Override
            public void setGuahaoDanLijizhifu(String guahaoDanId) {
                if (mPayTypeDialog != null) {
                    // The literal "1" passed here is the same value unifiedOrder sends as
                    // OrderType.
                    mPayTypeDialog.setRequestData("1", guahaoDanId);
                    mPayTypeDialog.show();
                }

            }
        });

        my_guahaodan_all_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response handler clear both the local list and the
                // adapter before adding the fresh batch.
                page = 1;
                getGuahao(page);
            }
        });
        my_guahaodan_all_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is incremented before the request is sent. For example, if the load
                // for page 3 fails, the callback sets the counter back to 2, so the next load-more
                // asks for page 3 again instead of skipping it.
                page++;
                getGuahao(page);
            }
        });

        // The first load uses the field's initial value of 1.
        getGuahao(page);
    }

    /**
     * The parameter shadows the page field, so the callbacks see the page that was actually
     * requested, and they write the field through MyGuahaoDanAllFragment.this.page when rolling it
     * back.
     */
    private void getGuahao(final int page) {
        // The chained getters assume stored login information that includes customer info; the
        // customer ID scopes the list to that user.
        LoginInfoBean.CustomerInfo customerInfo =
                UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();
        Map<String, String> map = new HashMap<>();
        map.put("CustomerID", customerInfo.getID());
        // Status is sent as the fixed value "0", batches are requested 20 at a time, and PageIndex
        // carries the one-based page number.
        map.put("Status", "0");
        map.put("PageSize", "20");
        map.put("PageIndex", String.valueOf(page));

        // The map returned by BaseParamBean.getParam, not the raw map, is what gets logged and
        // posted.
        Map maps = BaseParamBean.getParam(getActivity(), map);

        LogUtil.i(TAG + "  接口地址", "https://api.hospital.example/api/v1/RegistrationOrder/GetRegistrationOrderList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(maps));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.hospital.example/api/v1/RegistrationOrder/GetRegistrationOrderList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The loading indicator is stopped before parsing, so it ends whatever the
                        // response contains.
                        stopLoading();

                        LogUtil.i(TAG, "获取全部挂号单列表接口返回：" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException if code or msg is absent, which sends
                            // control to the catch block and its error dialog.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            if (code.equals("0")) {

                                // A first-page response replaces everything: the adapter is given
                                // null and the local list is cleared before the new batch is
                                // added.
                                if (page == 1) {
                                    adapter.setMyGuahaoDanData(null);
                                    data.clear();
                                }

                                GuahaoDanBean bean = GsonUtil.GsonToBean(response, GuahaoDanBean.class);
                                // data accumulates across pages while the adapter receives only
                                // the new batch. For example, page 1 returning 20 rows and page 2
                                // returning 5 leaves data with 25 entries, and the second adapter
                                // call gets just those 5.
                                data.addAll(bean.getResult());
                                adapter.setMyGuahaoDanData(bean.getResult());

                                // Visibility depends on the accumulated count, so an empty later
                                // page still leaves the earlier rows showing.
                                if (data.size() > 0) {
                                    my_guahaodan_all_rcv_refreshLayout.setVisibility(View.VISIBLE);
                                    my_guahaodan_all_empty_rl.setVisibility(View.GONE);
                                } else {
                                    my_guahaodan_all_rcv_refreshLayout.setVisibility(View.GONE);
                                    my_guahaodan_all_empty_rl.setVisibility(View.VISIBLE);
                                }

                                // An empty batch shows the "no more data" toast; on page 1 it
                                // appears together with the empty view.
                                if (bean.getResult().size() < 1) {
                                    Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                if (page > 1) {
                                    // A non-zero code undoes the load-more increment. Page 1 is
                                    // never rolled back, so the counter does not drop below 1.
                                    MyGuahaoDanAllFragment.this.page = page - 1;
                                }
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("获取全部挂号单列表接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }

                        // Both animations are finished whichever gesture started the request, each
                        // after a 20 ms delay.
                        my_guahaodan_all_rcv_refreshLayout.finishRefresh(20);
                        my_guahaodan_all_rcv_refreshLayout.finishLoadMore(20);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                stopLoading();
                // Network failures roll back the page counter the same way a non-zero response
                // code does.
                if (page > 1) {
                    MyGuahaoDanAllFragment.this.page = page - 1;
                }
                my_guahaodan_all_rcv_refreshLayout.finishRefresh(20);
                my_guahaodan_all_rcv_refreshLayout.finishLoadMore(20);
                showSweetDialog("获取全部挂号单列表接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取全部挂号单列表接口失败数据：" + volleyError.toString());
            }
        }, maps);

    }

    /*
     * 取消挂号单
     * */
    private void cancleGuahaoDanAction(final String guahaoDanId) {
        // Sends the customer ID together with the order ID; success reloads from page 1.
        LoginInfoBean.CustomerInfo customerInfo =
                UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();
        Map<String, String> map = new HashMap<>();
        map.put("CustomerID", customerInfo.getID());
        map.put("ID", guahaoDanId);

        Map maps = BaseParamBean.getParam(getActivity(), map);

        LogUtil.i(TAG + "  接口地址", "https://api.hospital.example/api/v1/RegistrationOrder/CancelRegistrationOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(maps));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.hospital.example/api/v1/RegistrationOrder/CancelRegistrationOrder",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        stopLoading();

                        LogUtil.i(TAG, "取消挂号单接口返回：" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            if (code.equals("0")) {

                                Toast.makeText(getActivity(), "挂号单取消成功！", Toast.LENGTH_SHORT).show();
                                //刷新列表
                                page = 1;
                                // Reloading from page 1 makes the list reflect the server's
                                // updated state, and resetting the field keeps later load-more
                                // requests counting from 1.
                                getGuahao(page);

                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("取消挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }

                        // Stops any refresh or load-more animation that may still be running when
                        // this response arrives.
                        my_guahaodan_all_rcv_refreshLayout.finishRefresh(20);
                        my_guahaodan_all_rcv_refreshLayout.finishLoadMore(20);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // The error path leaves page untouched because this request did not change it.
                stopLoading();
                showSweetDialog("取消挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "取消挂号单接口失败数据：" + volleyError.toString());
            }
        }, maps);
    }

    /*
     * 退款
     * */
    private void tuiKuanGuahaoDanAction(final String guahaoDanId) {
        // Same request shape and flow as cancelling, with a different endpoint and different
        // messages.
        LoginInfoBean.CustomerInfo customerInfo =
                UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();
        Map<String, String> map = new HashMap<>();
        map.put("CustomerID", customerInfo.getID());
        map.put("ID", guahaoDanId);

        Map maps = BaseParamBean.getParam(getActivity(), map);

        LogUtil.i(TAG + "  接口地址", "https://api.hospital.example/api/v1/RegistrationOrder/RefundRegistrationOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(maps));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.hospital.example/api/v1/RegistrationOrder/RefundRegistrationOrder",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        stopLoading();

                        LogUtil.i(TAG, "挂号单退款接口返回：" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            if (code.equals("0")) {

                                Toast.makeText(getActivity(), "挂号单退款成功！", Toast.LENGTH_SHORT).show();
                                //刷新列表
                                page = 1;
                                getGuahao(page);

                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("挂号单退款接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }

                        my_guahaodan_all_rcv_refreshLayout.finishRefresh(20);
                        my_guahaodan_all_rcv_refreshLayout.finishLoadMore(20);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                stopLoading();
                showSweetDialog("挂号单退款接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "挂号单退款接口失败数据：" + volleyError.toString());
            }
        }, maps);
    }

    /*
     * 删除挂号单
     * */
    private void deleteGuahaoDanAction(final String guahaoDanId) {

        // Unlike cancel and refund, only the order ID is sent here; no CustomerID is added.
        Map<String, String> map = new HashMap<>();
        map.put("ID", guahaoDanId);

        Map maps = BaseParamBean.getParam(getActivity(), map);

        LogUtil.i(TAG + "  接口地址", "https://api.hospital.example/api/v1/RegistrationOrder/DeleteRegistrationOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(maps));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.hospital.example/api/v1/RegistrationOrder/DeleteRegistrationOrder",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        stopLoading();

                        LogUtil.i(TAG, "删除挂号单接口返回：" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            if (code.equals("0")) {

                                Toast.makeText(getActivity(), "挂号单删除成功！", Toast.LENGTH_SHORT).show();
                                //刷新列表
                                page = 1;
                                getGuahao(page);

                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("删除挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }

                        my_guahaodan_all_rcv_refreshLayout.finishRefresh(20);
                        my_guahaodan_all_rcv_refreshLayout.finishLoadMore(20);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                stopLoading();
                showSweetDialog("删除挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "删除挂号单接口失败数据：" + volleyError.toString());
            }
        }, maps);
    }

    /*
     *  微信统一下单接口
     * */
    private void unifiedOrder(String orderNo) {

        // The caller supplies OrderNo; OrderType is fixed at "1".
        Map<String, String> map = new HashMap<>();
        map.put("OrderType", "1");
        map.put("OrderNo", orderNo);

        Map maps = BaseParamBean.getParam(getActivity(), map);

        LogUtil.i(TAG + "  接口地址", "https://api.hospital.example/api/v1/WeChatPay/UnifiedOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(maps));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.hospital.example/api/v1/WeChatPay/UnifiedOrder",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        stopLoading();
                        LogUtil.i(TAG, "微信统一下单接口返回：" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            if (code.equals("0")) {

                                // This local variable shadows the data field; it holds the prepay
                                // parameters, not the order list.
                                JSONObject data = jsonObject.getJSONObject("data");
                                WxPayBean wxPayBean = new WxPayBean();
                                // Each of the seven keys is required; if any one is missing,
                                // getString throws and the error dialog is shown instead of
                                // starting a payment.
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
                                // A non-zero code shows the server's own message as a warning
                                // dialog rather than an error.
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
        }, maps);
    }

    /*
     * 微信支付逻辑
     * */
    private void wxPayAction(WxPayBean wxPayBean) {

        LogUtil.i(TAG, "调用微信支付时的参数：" + GsonUtil.GsonString(wxPayBean));

        // The API object is created for the app id returned by the server, with signature checking
        // turned off, and is registered with that same id before any request is sent.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), wxPayBean.getAppId(), false);
        msgApi.registerApp(wxPayBean.getAppId());

        // Copies the server fields one-to-one into the SDK request; the value stored under the
        // "package" key goes into packageValue.
        PayReq payRequest = new PayReq();
        payRequest.appId = wxPayBean.getAppId();
        payRequest.partnerId = wxPayBean.getPartnerId();
        payRequest.prepayId = wxPayBean.getPrepayId();
        payRequest.packageValue = wxPayBean.getWxpackage();
        payRequest.nonceStr = wxPayBean.getNonceStr();
        payRequest.timeStamp = wxPayBean.getTimeStamp();
        payRequest.sign = wxPayBean.getSign();

        LogUtil.i(TAG, "微信PayReq === " + com.alibaba.fastjson.JSONObject.toJSONString(payRequest));

        // sendReq only hands the request to WeChat; its return value is ignored and this method
        // does not wait for the payment result.
        msgApi.sendReq(payRequest);
    }

    @Override
    public void onLoading() {
        // Called through the WorkOnLoadListener interface, for example by PayTypeDialog, to hide
        // the loading indicator.
        stopLoading();
    }

    @Override
    public void onConfirmLoading() {
        // Shows the loading indicator with an empty message when PayTypeDialog reports that it is
        // confirming.
        showLoading("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guahaodan_all;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
