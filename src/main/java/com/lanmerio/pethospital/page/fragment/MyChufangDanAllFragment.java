/*
 * Shows the signed-in customer's prescription orders as a paged list with pull-to-refresh and
 * load-more, and handles the actions on each row. initData wires the RecyclerView, the adapter's
 * row callbacks and the refresh listeners, then loads the first page. The shared page field is set
 * to 1 by a refresh and by a successful receipt or delete, is increased by load-more, and can be
 * stepped back when a load-more request fails. Each server call passes its parameters through
 * BaseParamBean.getParam and VolleyRequestUtil.requestPost, then reads a string code in which "0"
 * means success. Paying either opens a PayTypeDialog or a detail screen, and a unified-order
 * response is turned into a WeChat PayReq.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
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
import com.lanmerio.pethospital.page.ChufangDaifukuangDetailActivity;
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
 * 我的处方单－全部
 */
public class MyChufangDanAllFragment extends BaseFragment implements WorkOnLoadListener {

    /**
     * Holds the list rows; it is created in initData before any callback or request can use it.
     */
    private MyChufangDanAllAdapter adapter;
    @BindView(R.id.my_chufangdan_all_rcv)
    public RecyclerView my_chufangdan_all_rcv;
    @BindView(R.id.my_chufangdan_all_rcv_refreshLayout)
    public SmartRefreshLayout my_chufangdan_all_rcv_refreshLayout;
    /**
     * Payment-type chooser built in initData, with this fragment as its WorkOnLoadListener, so its
     * callbacks reach onLoading and onConfirmLoading below.
     */
    private PayTypeDialog mPayTypeDialog;
    /**
     * Last requested page, counting from 1; load-more increments it before its request is sent.
     */
    private int page = 1;//数据页数

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mychufangall;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initData() {

        // requireNonNull fails at once if the fragment has no activity when initData runs, instead
        // of passing null into the dialog.
        mPayTypeDialog = new PayTypeDialog(Objects.requireNonNull(getActivity()), this);
        adapter = new MyChufangDanAllAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        my_chufangdan_all_rcv.setLayoutManager(manager);
        my_chufangdan_all_rcv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 15));
        my_chufangdan_all_rcv.setAdapter(adapter);
        // Each adapter callback below is either a navigation step or a confirm dialog that leads
        // to a server call.
        adapter.setMyChufangDanInterface(new MyChufangDanAllInterface() {
            @Override
            public void chufangChakanWuliuAction(String orderNo,String orderid) {
                MyOrderActivity.goInTo(getActivity(),2000, "",orderNo,orderid);
            }

            @Override
            public void chufangQuerenshouhuoAction(String orderid) {
                // Only the second listener acts: it dismisses the dialog and sends the
                // confirm-receipt request for this order id, while the first listener only
                // dismisses.
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定收到货物？", "是", "否", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        queRenshouhuoAction(orderid);
                    }
                });
            }

            @Override
            public void chufangDeleteOrderAction(String orderNO) {
                // As with receipt, only the second listener acts, and it sends the row's order
                // number as the ID parameter of the delete request.
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定要删除吗？", "是", "否", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                       deleteChufangDanAction(orderNO);
                    }
                });
            }

            @Override
            public void chufangLijizhifuAction(String state, String orderNo) {
                // Only TO_BE_PAY_STATE opens the payment chooser, loaded with request type "2" and
                // the order number; any other state opens ChufangToBePaidDetailActivity with that
                // state instead.
                if ("TO_BE_PAY_STATE".equals(state)) {
                    if (null != mPayTypeDialog) {
                        mPayTypeDialog.setRequestData("2", orderNo);
                        mPayTypeDialog.show();
                    }
                } else {
                    ChufangToBePaidDetailActivity.goInTo(getActivity(), state, orderNo);
                }
            }

            @Override
            public void chufangDanDaifukuanOnclick(ChufangDanBean.OrderInfoBean data) {
                // Status "1" opens ChufangToBePaidDetailActivity with the row's ID and order
                // number; every other status opens ChufangDaifukuangDetailActivity, with the same
                // two values passed as the CHUFANGDANID and CHUFANGDANNO extras.
                if (data.getRecipeOrderStatus().equals("1")) {
                    ChufangToBePaidDetailActivity.goInTo(getActivity(), data.getID(), data.getRecipeOrderNo());
                } else {
                    Intent intent = new Intent(getActivity(), ChufangDaifukuangDetailActivity.class);
                    intent.putExtra("CHUFANGDANID", data.getID());
                    intent.putExtra("CHUFANGDANNO", data.getRecipeOrderNo());
                    startActivity(intent);
                }
            }
        });

        my_chufangdan_all_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                // Requesting page 1 makes the response handler reset the adapter before it hands
                // over the new rows.
                getAllChufangDao(page);
            }
        });

        my_chufangdan_all_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                page++;
                // If this request fails, the error listener can step the field back, so the next
                // pull asks for the same page again.
                getAllChufangDao(page);
            }
        });
        // First load; onResume also calls autoRefresh, which goes through onRefresh, so page 1 can
        // be fetched again right after this.
        getAllChufangDao(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches page 1 each time the fragment resumes, including when the user comes back
        // from a screen opened by a row action.
        my_chufangdan_all_rcv_refreshLayout.autoRefresh();
    }

    /**
     * The parameter page hides the field of the same name; the error listener compares the two to
     * tell whether this request is still the newest one. With no stored user, it only shows the
     * login toast and calls no finish method on the refresh layout.
     */
    private void getAllChufangDao(final int page) {
        if (UserInfoManager.getInstance().getUserInfo(getActivity()) != null) {
            String CustomerID = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo().getID();
            Map<String, String> map = new HashMap<>();
            map.put("CustomerID", CustomerID);
            // Status "0" is sent for this list, and PageSize fixes 10 rows per page; after a
            // refresh and two load-more pulls, PageIndex is "3".
            map.put("Status", "0");
            map.put("PageSize", "10");
            map.put("PageIndex", String.valueOf(page));
            // Only map2, the map that getParam returns, is handed to requestPost, so the business
            // keys reach the server through it.
            Map map2 = BaseParamBean.getParam(getActivity(), map);

            LogUtil.i(TAG + "  接口地址", "https://api.sample-hospital.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderList");
            LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map2));
            VolleyRequestUtil.requestPost(getActivity(), "https://api.sample-hospital.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderList", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    stopLoading();
                    LogUtil.i(TAG, "获取我的处方单全部接口返回：" + response);
                    try {
                        JSONObject responseObj = new JSONObject(response);
                        // getString throws JSONException if "code" or "msg" is missing. The catch
                        // below shows the failure dialog. code is compared as a string,
                        // so "0" and not 0 marks success.
                        String code = responseObj.getString("code");
                        String msg = responseObj.getString("msg");
                        if (code.equals("0")) {
                            // Only page 1 first passes null to the adapter; later pages hand over
                            // their results without that reset.
                            if (page == 1) {
                                adapter.setMyChufangDanData(null);
                            }
                            ChufangDanBean bean = GsonUtil.GsonToBean(response, ChufangDanBean.class);
                            adapter.setMyChufangDanData(bean.getResult());
                            // An empty page only shows the no-more-data toast, and the page field
                            // keeps its increased value.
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
                    // Both finish calls run after every response that could be handled, whichever
                    // gesture started the request, each with a 20 ms delay.
                    my_chufangdan_all_rcv_refreshLayout.finishRefresh(20);
                    my_chufangdan_all_rcv_refreshLayout.finishLoadMore(20);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    stopLoading();
                    // Steps back only a failed load-more that is still the newest request.
                    // Example: load-more moves the field to 3, the request for page 3 fails, and
                    // the field returns to 2, so the next pull asks for 3 again. If a refresh has
                    // already set the field to 1, the test fails and it stays at 1.
                    if (page > 1 && MyChufangDanAllFragment.this.page == page) {
                        MyChufangDanAllFragment.this.page = page - 1;
                    }
                    my_chufangdan_all_rcv_refreshLayout.finishRefresh(20);
                    my_chufangdan_all_rcv_refreshLayout.finishLoadMore(20);
                    showSweetDialog("获取我的处方单全部失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                    LogUtil.i(TAG, "获取我的处方单全部失败数据：" + error.toString());
                }
            }, map2);
        } else {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    //确认收货接口
    private void queRenshouhuoAction(String recipeOrderID) {

        UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();

        Map<String, String> map = new HashMap<>();
        // The order id from the row is the only business parameter of this request.
        map.put("ID", recipeOrderID);

        Map map2 = BaseParamBean.getParam(getActivity(), map);

        LogUtil.i(TAG + "  接口地址", "https://api.sample-hospital.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map2));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.sample-hospital.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "确认收货接口返回：" + response);
                try {
                    JSONObject responseObj = new JSONObject(response);
                    String code = responseObj.getString("code");
                    String msg = responseObj.getString("msg");

                    if (code.equals("0")) {
                        // The field is reset together with the reload, so the next load-more asks
                        // for page 2 of the new list.
                        page = 1;
                        getAllChufangDao(1);
                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
                my_chufangdan_all_rcv_refreshLayout.finishRefresh(20);
                my_chufangdan_all_rcv_refreshLayout.finishLoadMore(20);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                // A network failure leaves the page field and the shown rows as they were.
                showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "确认收货接口失败数据：" + error.toString());
            }
        }, map2);
    }

    //删除处方单接口
    private void deleteChufangDanAction(String ID) {

       UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();

        Map<String, String> map = new HashMap<>();
        map.put("ID",ID);
        Map map2 = BaseParamBean.getParam(getActivity(), map);

        LogUtil.i(TAG + "  接口地址", "https://api.sample-hospital.example/api/v1/RegistrationOrder/DeleteRecipeOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map2));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.sample-hospital.example/api/v1/RegistrationOrder/DeleteRecipeOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "删除挂号单接口返回：" + response);
                try {
                    JSONObject responseObj = new JSONObject(response);
                    String code = responseObj.getString("code");
                    String msg = responseObj.getString("msg");

                    if (code.equals("0")) {
                        //0成功,非0失败
                        Toast.makeText(getActivity(), "挂号单删除成功！", Toast.LENGTH_SHORT).show();
                        //刷新列表
                        page = 1;
                        getAllChufangDao(1);
                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("删除挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
                my_chufangdan_all_rcv_refreshLayout.finishRefresh(20);
                my_chufangdan_all_rcv_refreshLayout.finishLoadMore(20);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("删除挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "删除挂号单接口失败数据：" + error.toString());
            }
        }, map2);
    }

    /**
     * 微信统一下单接口
     **/
    private void unifiedOrder(String orderNo) {
        Map<String, String> map = new HashMap<>();
        // "2" is the same value chufangLijizhifuAction passes to the payment dialog's
        // setRequestData.
        map.put("OrderType", "2");
        map.put("OrderNo", orderNo);
        Map map2 = BaseParamBean.getParam(getActivity(), map);

        LogUtil.i(TAG + "  接口地址", "https://api.sample-hospital.example/api/v1/WeChatPay/UnifiedOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(map2));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.sample-hospital.example/api/v1/WeChatPay/UnifiedOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "微信统一下单接口返回：" + response);
                try {
                    JSONObject responseObj = new JSONObject(response);
                    //code: 0 = success
                    String code = responseObj.getString("code");
                    String msg = responseObj.getString("msg");
                    if (code.equals("0")) {
                        // Any missing field in "data" throws JSONException. The catch shows the
                        // failure dialog, and no payment starts.
                        JSONObject data = responseObj.getJSONObject("data");
                        // Each server key is copied into its own bean field; for example,
                        // "package" becomes wxpackage, which wxPayAction later puts into
                        // PayReq.packageValue.
                        WxPayBean bean = new WxPayBean();
                        bean.setAppId(data.getString("appid"));
                        bean.setPartnerId(data.getString("partnerid"));
                        bean.setPrepayId(data.getString("prepayid"));
                        bean.setWxpackage(data.getString("package"));
                        bean.setNonceStr(data.getString("noncestr"));
                        bean.setTimeStamp(data.getString("timestamp"));
                        bean.setSign(data.getString("sign"));
                        //微信支付
                        wxPayAction(bean);
                    } else {
                        // A non-zero code shows the server message as a warning, not as an error
                        // dialog.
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
        }, map2);
    }

    /**
     * 微信支付
     **/
    private void wxPayAction(WxPayBean bean) {
        LogUtil.i(TAG, "调用微信支付时的参数：" + GsonUtil.GsonString(bean));
        // The API object is created and registered with the app id from the server response on
        // every call, so it does not rely on any earlier registration.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), bean.getAppId(), false);
        api.registerApp(bean.getAppId());
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = bean.getWxpackage();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getSign();
        LogUtil.i(TAG, "微信PayReq === " + com.alibaba.fastjson.JSONObject.toJSONString(req));
        // sendReq hands the request to the WeChat client and returns at once; its boolean result
        // is not checked, and the payment outcome is not received here.
        api.sendReq(req);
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
