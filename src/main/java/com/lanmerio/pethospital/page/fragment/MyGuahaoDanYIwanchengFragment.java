/*
 * Shows a paged list of registration orders requested with a fixed Status value of 4, and supports
 * pull-to-refresh, load-more, opening an order's detail, a payment dialog and deletion. initData
 * wires the RecyclerView, the adapter's item callbacks and both refresh listeners, then loads page
 * 1. getGuahao is the only list loader. The page field is the shared cursor: refresh sets it to 1,
 * load-more increments it, a failed later page steps it back, and a successful delete resets it to
 * 1. Each response is parsed as JSON where code "0" means success, and any other code shows the
 * server's msg.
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

public class MyGuahaoDanYIwanchengFragment extends BaseFragment implements WorkOnLoadListener {

    @BindView(R.id.my_guahaodan_yiwancheng_rcv)
    public RecyclerView my_guahaodan_yiwancheng_rcv;

    @BindView(R.id.my_guahaodan_yiwancheng_rcv_refreshLayout)
    public SmartRefreshLayout my_guahaodan_yiwancheng_rcv_refreshLayout;

    @BindView(R.id.my_guahaodan_yiwancheng_empty_rl)
    public RelativeLayout my_guahaodan_yiwancheng_empty_rl;

    /**
     * One adapter instance is reused for every page. Each successful load hands it that page's
     * result list.
     */
    private MyGuahaoDanAllAdapter adapter;

    private PayTypeDialog mPayTypeDialog;//支付方式弹窗

    /**
     * Holds every row loaded since the last page-1 load. It is read only to choose between the
     * list and the empty view.
     */
    private ArrayList<GuahaoDanBean.GuahaoDanDetailBean> data = new ArrayList<>();

    /**
     * Index of the most recently requested page, starting at 1.
     */
    private int page = 1;

    @Override
    public void onLoading() {
        stopLoading();
    }

    @Override
    public void onConfirmLoading() {
        showLoading("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guahaodan_yiwancheng;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initData() {
        // requireNonNull throws if the fragment is not attached to an activity when initData runs.
        mPayTypeDialog = new PayTypeDialog(Objects.requireNonNull(getActivity()), MyGuahaoDanYIwanchengFragment.this);
        adapter = new MyGuahaoDanAllAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        my_guahaodan_yiwancheng_rcv.setLayoutManager(manager);
        my_guahaodan_yiwancheng_rcv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 15));
        my_guahaodan_yiwancheng_rcv.setAdapter(adapter);

        // Each adapter callback receives the id of the order that was tapped. The refund and
        // cancel callbacks do nothing here.
        adapter.setMyGuahaoDanInterface(new MyGuahaoDanAllInterface() {
            @Override
            public void myGuahaoDanAllOnclick(String guahaoDanId) {
                //挂号单全部列表条目点击事件
                Intent intent = new Intent(getActivity(), GuahaoDaifukuanDetailActivity.class);
                // The detail screen receives the order id under the "GUAHAODANID" key.
                intent.putExtra("GUAHAODANID", guahaoDanId);
                Objects.requireNonNull(getActivity()).startActivity(intent);
            }

            @Override
            public void setGuahaoDanLijizhifu(String guahaoDanId) {
                //去支付点击事件
                if (mPayTypeDialog != null) {
                    mPayTypeDialog.setRequestData("1", guahaoDanId);
                    mPayTypeDialog.show();
                }
            }

            @Override
            public void setGuahaoDanTuikuan(String guahaoDanId) {
                //退款点击事件
            }

            @Override
            public void setGuahaoDanCancle(String guahaoDanId) {
                //取消点击事件
            }

            @Override
            public void setGuahaoDanDelete(String guahaoDanId) {
                //挂号单删除点击事件
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定要删除吗？", "是", "否", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        deleteGuahaoDanAction(guahaoDanId);
                    }
                });
            }
        });

        // A refresh always starts over from page 1, and getGuahao clears the old rows once that
        // page succeeds.
        my_guahaodan_yiwancheng_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                page = 1;
                getGuahao(page);
            }
        });

        my_guahaodan_yiwancheng_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The field is advanced before the request is sent. If the request fails, the
                // error listener steps it back.
                page++;
                getGuahao(page);
            }
        });

        // First load when the fragment initialises, with page still at 1.
        getGuahao(page);

    }

    /**
     * The parameter shadows the field. Callers decide the page, and the field is only stepped back
     * here when a later page fails to load.
     */
    private void getGuahao(final int page) {
        // The customer id of the stored logged-in user limits the list to that user's orders.
        LoginInfoBean.CustomerInfo customerInfo = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();
        Map<String, String> map = new HashMap<>();
        map.put("CustomerID", customerInfo.getID());
        map.put("Status", "4");
        // Pages hold up to 20 rows. PageIndex is 1-based and follows the argument, not the field.
        map.put("PageSize", "20");
        map.put("PageIndex", String.valueOf(page));
        // The map returned by getParam is what is both logged and posted, not the raw map built
        // above.
        Map mHashMap = BaseParamBean.getParam(getActivity(), map);
        LogUtil.i(TAG + "  " + "接口地址", "https://pet.api.animalcare.example/api/v1/RegistrationOrder/GetRegistrationOrderList");
        LogUtil.i(TAG + "  " + "传递参数", GsonUtil.GsonString(mHashMap));
        VolleyRequestUtil.requestPost(getActivity(), "https://pet.api.animalcare.example/api/v1/RegistrationOrder/GetRegistrationOrderList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "获取全部挂号单列表接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when code or msg is missing. That is caught
                    // below and shows the failure dialog.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        // Only a page-1 success clears the accumulated rows, so a refresh replaces
                        // the list while load-more appends. For example, with 40 rows loaded, a
                        // refresh that returns 20 leaves data with 20 rows.
                        if (page == 1) {
                            adapter.setMyGuahaoDanData(null);
                            data.clear();
                        }
                        GuahaoDanBean mGuahaoDanBean = GsonUtil.GsonToBean(response, GuahaoDanBean.class);
                        adapter.setMyGuahaoDanData(mGuahaoDanBean.getResult());

                        data.addAll(mGuahaoDanBean.getResult());
                        // The visibility choice uses the accumulated rows, not this page alone. If
                        // page 1 gave 20 rows and page 2 returns none, data still holds 20, so the
                        // list stays visible and only the toast below appears.
                        if (data.size() > 0) {
                            my_guahaodan_yiwancheng_rcv_refreshLayout.setVisibility(View.VISIBLE);
                            my_guahaodan_yiwancheng_empty_rl.setVisibility(View.GONE);
                        } else {
                            my_guahaodan_yiwancheng_rcv_refreshLayout.setVisibility(View.GONE);
                            my_guahaodan_yiwancheng_empty_rl.setVisibility(View.VISIBLE);
                        }

                        // An empty page, whether the first or a later one, shows the "no more
                        // data" toast.
                        if (mGuahaoDanBean.getResult().size() < 1) {
                            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取全部挂号单列表接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }

                // Both finish calls are made because the callback does not know whether a refresh
                // or a load-more started it. The argument is a delay in milliseconds.
                my_guahaodan_yiwancheng_rcv_refreshLayout.finishRefresh(20);
                my_guahaodan_yiwancheng_rcv_refreshLayout.finishLoadMore(20);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. For example, a failed page 3 sets the field back to 2. The equality check
                // leaves the field alone if a refresh or another load has already changed it, and
                // page 1 is never stepped back.
                if (page > 1 && MyGuahaoDanYIwanchengFragment.this.page == page) {
                    MyGuahaoDanYIwanchengFragment.this.page = page - 1;
                }
                my_guahaodan_yiwancheng_rcv_refreshLayout.finishRefresh(20);
                my_guahaodan_yiwancheng_rcv_refreshLayout.finishLoadMore(20);
                showSweetDialog("获取全部挂号单列表接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取全部挂号单列表接口失败数据：" + error.toString());
            }
        }, mHashMap);
    }

    private void deleteGuahaoDanAction(String guahaoDanId) {
        //删除挂号单
        Map<String, String> map = new HashMap<>();
        // Only the order id is sent. The list is not changed locally.
        map.put("ID", guahaoDanId);
        Map mHashMap = BaseParamBean.getParam(getActivity(), map);
        LogUtil.i(TAG + "  " + "接口地址", "https://pet.api.animalcare.example/api/v1/RegistrationOrder/DeleteRegistrationOrder");
        LogUtil.i(TAG + "  " + "传递参数", GsonUtil.GsonString(mHashMap));
        VolleyRequestUtil.requestPost(getActivity(), "https://pet.api.animalcare.example/api/v1/RegistrationOrder/DeleteRegistrationOrder", new Response.Listener<String>() {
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
                        // A successful delete reloads from page 1, so the list is rebuilt from the
                        // server without the deleted order.
                        page = 1;
                        getGuahao(page);
                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("删除挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }

                // Ends any refresh or load-more animation that is still running, as the list
                // loader does.
                my_guahaodan_yiwancheng_rcv_refreshLayout.finishRefresh(20);
                my_guahaodan_yiwancheng_rcv_refreshLayout.finishLoadMore(20);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("删除挂号单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "删除挂号单接口失败数据：" + error.toString());
            }
        }, mHashMap);
    }

    /**
     * Asks the server for payment parameters for one order number. The order type "1" marks it as
     * a registration order. A code of "0" passes the parameters to wxPayAction, and any other code
     * shows msg as a warning.
     */
    private void unifiedOrder(String orderNo) {
        //微信统一下单
        Map<String, String> map = new HashMap<>();
        map.put("OrderType", "1");//1表示是挂号单
        map.put("OrderNo", orderNo);
        Map mHashMap = BaseParamBean.getParam(getActivity(), map);
        LogUtil.i(TAG + "  " + "接口地址", "https://pet.api.animalcare.example/api/v1/WeChatPay/UnifiedOrder");
        LogUtil.i(TAG + "  " + "传递参数", GsonUtil.GsonString(mHashMap));
        VolleyRequestUtil.requestPost(getActivity(), "https://pet.api.animalcare.example/api/v1/WeChatPay/UnifiedOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "微信统一下单接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        // Every payment field is read with getString. One missing key throws, shows
                        // the failure dialog, and nothing is sent to WeChat.
                        JSONObject jsonObject_1 = jsonObject.getJSONObject("data");
                        WxPayBean mWxPayBean = new WxPayBean();

                        // Maps the server's lowercase keys one to one onto the bean. "package" is
                        // stored as wxpackage.
                        mWxPayBean.setAppId(jsonObject_1.getString("appid"));
                        mWxPayBean.setPartnerId(jsonObject_1.getString("partnerid"));
                        mWxPayBean.setPrepayId(jsonObject_1.getString("prepayid"));
                        mWxPayBean.setWxpackage(jsonObject_1.getString("package"));
                        mWxPayBean.setNonceStr(jsonObject_1.getString("noncestr"));
                        mWxPayBean.setTimeStamp(jsonObject_1.getString("timestamp"));
                        mWxPayBean.setSign(jsonObject_1.getString("sign"));

                        wxPayAction(mWxPayBean);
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
        }, mHashMap);
    }

    /**
     * Sends the server-signed parameters to the WeChat app through the open SDK. The app id from
     * the response is used both to create and register the API and inside the request. The request
     * is only sent; its result is not handled here.
     */
    private void wxPayAction(WxPayBean mWxPayBean) {
        LogUtil.i(TAG, "调用微信支付时的参数：" + GsonUtil.GsonString(mWxPayBean));
        // The false argument turns off the SDK's signature check for this API instance.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), mWxPayBean.getAppId(), false);
        api.registerApp(mWxPayBean.getAppId());
        PayReq request = new PayReq();
        request.appId = mWxPayBean.getAppId();
        request.partnerId = mWxPayBean.getPartnerId();
        request.prepayId = mWxPayBean.getPrepayId();
        request.packageValue = mWxPayBean.getWxpackage();
        request.nonceStr = mWxPayBean.getNonceStr();
        request.timeStamp = mWxPayBean.getTimeStamp();
        request.sign = mWxPayBean.getSign();
        // fastjson serialises the PayReq for logging only. The request itself is sent on the next
        // line.
        LogUtil.i(TAG, "微信PayReq === " + com.alibaba.fastjson.JSONObject.toJSONString(request));
        api.sendReq(request);
    }


}
