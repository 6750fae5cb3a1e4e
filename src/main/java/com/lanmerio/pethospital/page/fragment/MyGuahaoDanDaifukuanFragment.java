/*
 * Shows one customer's orders filtered by Status "1" as a paged, pull-to-refresh list, and lets
 * the user open, cancel or start paying for each entry. initData wires the RecyclerView, the
 * adapter callbacks and the refresh and load-more listeners, then loads page 1 through getGuahao.
 * getGuahao merges each response into the adapter and the data list and switches between list and
 * empty view. The page field is shared by the listeners, the list error handler and the cancel
 * success path. unifiedOrder and wxPayAction turn a server order response into a WeChat PayReq;
 * initData dereferences the bound views, so binding must precede it.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class MyGuahaoDanDaifukuanFragment extends BaseFragment implements WorkOnLoadListener {

    @BindView(R.id.my_guahaodan_daifukuan_rcv)
    public RecyclerView my_guahaodan_daifukuan_rcv;
    @BindView(R.id.my_guahaodan_daifukuan_rcv_refreshLayout)
    public SmartRefreshLayout my_guahaodan_daifukuan_rcv_refreshLayout;
    @BindView(R.id.my_guahaodan_daifukuan_empty_rl)
    public RelativeLayout my_guahaodan_daifukuan_empty_rl;

    /**
     * Holds every item loaded since the last page-1 response; it is read only for its size, which
     * decides whether the list or the empty view is shown.
     */
    private ArrayList<GuahaoDanBean.GuahaoDanDetailBean> data = new ArrayList<>();
    private MyGuahaoDanAllAdapter adapter;

    /**
     * Created in initData with this fragment passed as its WorkOnLoadListener; it is null until
     * then, which the pay callback checks.
     */
    private PayTypeDialog mPayTypeDialog;//支付方式选择弹窗

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guahaodan_daifukan;
    }

    @Override
    public void initData() {

        // requireNonNull throws a NullPointerException here if the fragment has no activity,
        // before any view is wired.
        mPayTypeDialog = new PayTypeDialog(Objects.requireNonNull(getActivity()),this);
        adapter = new MyGuahaoDanAllAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        my_guahaodan_daifukuan_rcv.setLayoutManager(manager);
        my_guahaodan_daifukuan_rcv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 15));
        my_guahaodan_daifukuan_rcv.setAdapter(adapter);
        adapter.setMyGuahaoDanInterface(new MyGuahaoDanAllInterface() {
            @Override
            public void myGuahaoDanAllOnclick(String id) {
                //跳转详情界面
                Intent intent = new Intent(getActivity(), GuahaoDaifukuanDetailActivity.class);
                // The order id travels under the extra key GUAHAODANID; the receiving screen has
                // to read the same key.
                intent.putExtra("GUAHAODANID", id);
                getActivity().startActivity(intent);
            }

            @Override
            public void setGuahaoDanCancle(String guahaoDanId) {
                // Only the second listener sends the cancel request, while the first just closes
                // the dialog; which button each listener belongs to is set by showSweetDialog.
                showSweetDialog(SweetAlertDialog.ERROR_TYPE,
                        "确定要取消该订单吗？",
                        "是",
                        "否",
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
                                //取消挂号单
                                cancleGuahaoDanAction(guahaoDanId);
                            }
                        });
            }

            @Override
            public void setGuahaoDanLijizhifu(String orderNo) {
                //立即支付
                if (mPayTypeDialog != null){
                    // Only the order type and order number are set before showing; if initData has
                    // not yet created the dialog, the tap does nothing.
                    mPayTypeDialog.setRequestData("1",orderNo);//1为挂号单
                    mPayTypeDialog.show();
                }
            }

            @Override
            public void setGuahaoDanTuikuan(String orderNo) {
                //退款，此页面不处理
            }

            @Override
            public void setGuahaoDanDelete(String orderNo) {
                //删除挂号单，此页面不处理
            }
        });
        my_guahaodan_daifukuan_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1, and the page-1 branch of the response
                // handler then empties the adapter and the data list before adding the new items.
                page = 1;
                getGuahao(page);
            }
        });

        my_guahaodan_daifukuan_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is advanced before the request is sent; the error handler moves it back,
                // an empty result does not.
                page++;
                getGuahao(page);
            }
        });
        // The first load uses the field's starting value of 1, so its response replaces rather
        // than appends.
        getGuahao(page);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Number of the last page requested, starting at 1: refresh and a successful cancel reset it
     * to 1, load-more advances it, and a failed list request can step it back by one.
     */
    private int page = 1;
    /**
     * The parameter shadows the page field: the handlers below read this captured value, and the
     * error handler reaches the field through MyGuahaoDanDaifukuanFragment.this.page.
     */
    private void getGuahao(final int page){

        //获取个人信息
        LoginInfoBean.CustomerInfo customerInfo = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();//个人信息

        // The customer id comes from the stored login info, which must hold a customer record, and
        // limits the list to that customer; pages hold up to 20 items and PageIndex is the page
        // number as given, starting from 1.
        Map<String, String> body = new HashMap<>();
        body.put("CustomerID", customerInfo.getID());
        body.put("Status", "1");//1未支付
        body.put("PageSize", "20");
        body.put("PageIndex", String.valueOf(page));
        // The body is wrapped by BaseParamBean.getParam before posting; the raw Map type comes
        // from its return value.
        Map params = BaseParamBean.getParam(getActivity(), body);

        // 打印接口信息
        LogUtil.i(TAG + "  接口地址", "https://api.clinic-service.example/api/v1/RegistrationOrder/GetRegistrationOrderList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));

        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic-service.example/api/v1/RegistrationOrder/GetRegistrationOrderList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The loading indicator is hidden before parsing, so it clears whether the
                        // response is a success, a server error or unparsable text.
                        stopLoading();
                        // 获取全部挂号单列表接口返回
                        LogUtil.i(TAG, "获取全部挂号单列表接口返回：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getString throws JSONException if code or msg is absent; the catch
                            // shows the failure dialog, and the refresh animations are still finished below.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            if (code.equals("0")) {
                                // Only a page-1 response discards earlier items, and adapter and
                                // list are emptied together so they stay in step; for example,
                                // after pages 1 and 2 hold 40 items, a refresh returning 5 leaves
                                // data with 5.
                                if (page == 1){
                                    adapter.setMyGuahaoDanData(null);
                                    data.clear();
                                }
                                // 成功获取
                                GuahaoDanBean bean = GsonUtil.GsonToBean(s, GuahaoDanBean.class);
                                // The page's items go to the adapter and are appended to data; how
                                // the adapter merges them with what it already shows is up to
                                // MyGuahaoDanAllAdapter.
                                adapter.setMyGuahaoDanData(bean.getResult());
                                data.addAll(bean.getResult());
                                // The choice uses the total across pages, not this page alone: an
                                // empty page 3 after 40 items keeps the list visible and only
                                // shows the no-more toast.
                                if (data.size() > 0){
                                    my_guahaodan_daifukuan_rcv_refreshLayout.setVisibility(View.VISIBLE);
                                    my_guahaodan_daifukuan_empty_rl.setVisibility(View.GONE);
                                }else{
                                    my_guahaodan_daifukuan_rcv_refreshLayout.setVisibility(View.GONE);
                                    my_guahaodan_daifukuan_empty_rl.setVisibility(View.VISIBLE);
                                }
                                if (bean.getResult().size() < 1){
                                    Toast.makeText(getActivity(), "没有更多数据了！",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-zero code shows the server's msg and leaves the list, the
                                // data list and the page field unchanged.
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("获取全部咨询单列表接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                        // Both finishers run for every response because the handler cannot tell
                        // whether a refresh or a load-more started the request; SmartRefreshLayout
                        // takes the argument as a delay in milliseconds.
                        my_guahaodan_daifukuan_rcv_refreshLayout.finishRefresh(20);
                        my_guahaodan_daifukuan_rcv_refreshLayout.finishLoadMore(20);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // Rolls back a failed load-more only if nothing has moved the field since;
                        // for example, field 3 with a failed request for 3 becomes 2, so the next
                        // load-more retries 3, but if a refresh set it to 1 first, 1 stays, and
                        // page 1 is never rolled back.
                        if (page > 1 && MyGuahaoDanDaifukuanFragment.this.page == page) {
                            MyGuahaoDanDaifukuanFragment.this.page = page - 1;
                        }
                        my_guahaodan_daifukuan_rcv_refreshLayout.finishRefresh(20);
                        my_guahaodan_daifukuan_rcv_refreshLayout.finishLoadMore(20);
                        stopLoading();
                        showSweetDialog("获取全部咨询单列表接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "获取全部挂号单列表接口失败数据：" + volleyError.toString());
                    }
                }, params);
    }

    /**
     * Posts a cancel for one order of the current customer; code "0" shows a toast and reloads
     * page 1, any other code shows the server's msg.
     */
    private void cancleGuahaoDanAction(String guahaoDanId){

        //获取个人信息
        LoginInfoBean.CustomerInfo customerInfo = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();//个人信息

        Map<String, String> body = new HashMap<>();
        body.put("CustomerID", customerInfo.getID());
        body.put("ID", guahaoDanId);// 挂号单ID
        Map params = BaseParamBean.getParam(getActivity(), body);

        // 打印接口信息
        LogUtil.i(TAG + "  接口地址", "https://api.clinic-service.example/api/v1/RegistrationOrder/CancelRegistrationOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));

        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic-service.example/api/v1/RegistrationOrder/CancelRegistrationOrder",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        stopLoading();
                        // 取消挂号单接口返回
                        LogUtil.i(TAG, "取消挂号单接口返回：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            if (code.equals("0")) {
                                // 成功
                                Toast.makeText(getActivity(), "咨询单取消成功！",Toast.LENGTH_SHORT).show();
                                // Resets the page field and reloads page 1, so a later
                                // load-more continues from page 2.
                                page = 1;
                                getGuahao(page);
                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("取消咨询单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                        // Ends any running refresh or load-more animation as getGuahao does; the
                        // error handler below does not call these.
                        my_guahaodan_daifukuan_rcv_refreshLayout.finishRefresh(20);
                        my_guahaodan_daifukuan_rcv_refreshLayout.finishLoadMore(20);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        stopLoading();
                        showSweetDialog("取消咨询单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "取消挂号单接口失败数据：" + volleyError.toString());
                    }
                }, params);
    }

    //统一下单接口
    private void unifiedOrder(String orderNo){

        // Asks the server to create a payment order of type "1" for the order number; on code "0"
        // the seven fields of the returned data object are copied into a WxPayBean and passed to
        // wxPayAction.
        Map<String, String> body = new HashMap<>();
        body.put("OrderType", "1");//挂号单为1
        body.put("OrderNo", orderNo);// 订单编号
        Map params = BaseParamBean.getParam(getActivity(), body);

        // 打印接口信息
        LogUtil.i(TAG + "  接口地址", "https://api.clinic-service.example/api/v1/WeChatPay/UnifiedOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));

        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic-service.example/api/v1/WeChatPay/UnifiedOrder",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        stopLoading();
                        // 微信统一下单接口返回
                        LogUtil.i(TAG, "微信统一下单接口返回：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            if (code.equals("0")) {
                                // 成功
                                JSONObject data = jsonObject.getJSONObject("data");

                                // Here the local name data shadows the fragment's data list. If
                                // any of the seven keys is missing, JSONException leads to the
                                // error dialog and no payment request is built.
                                WxPayBean wxPayBean = new WxPayBean();
                                wxPayBean.setAppId(data.getString("appid"));
                                wxPayBean.setPartnerId(data.getString("partnerid"));
                                wxPayBean.setPrepayId(data.getString("prepayid"));
                                wxPayBean.setWxpackage(data.getString("package"));
                                wxPayBean.setNonceStr(data.getString("noncestr"));
                                wxPayBean.setTimeStamp(data.getString("timestamp"));
                                wxPayBean.setSign(data.getString("sign"));

                                //调用微信支付让用户付款
                                wxPayAction(wxPayBean);

                            } else {
                                // A non-zero code is shown as a warning with the server's msg,
                                // while parse and network failures use the error type.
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

    //调用微信支付让用户付款
    private void wxPayAction(WxPayBean bean){
        // Copies the bean field by field into a PayReq and hands it to the WeChat open SDK; the
        // payment result does not come back to this method.
        LogUtil.i(TAG, "调用微信支付时的参数：" + GsonUtil.GsonString(bean));
        // 调用微信支付
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), bean.getAppId(),false);
        // The API object is created with signature checking off (third argument false) and
        // registered with the same appId that the request carries, before sendReq.
        wxapi.registerApp(bean.getAppId());

        PayReq request = new PayReq();
        request.appId = bean.getAppId();
        request.partnerId = bean.getPartnerId();
        request.prepayId= bean.getPrepayId();
        request.packageValue = bean.getWxpackage();
        request.nonceStr= bean.getNonceStr();
        request.timeStamp= bean.getTimeStamp();
        request.sign= bean.getSign();
        LogUtil.i(TAG, "微信PayReq === " + com.alibaba.fastjson.JSONObject.toJSONString(request));
        wxapi.sendReq(request);
    }

    /**
     * These are the WorkOnLoadListener callbacks: onConfirmLoading shows the base loading
     * indicator with an empty message, and onLoading hides it.
     */
    @Override
    public void onLoading() {
        stopLoading();
    }

    @Override
    public void onConfirmLoading() {
        showLoading("");
    }
}
