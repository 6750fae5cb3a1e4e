/*
 * Shows the logged-in customer's registration orders in a paged list, fetched from the order-list
 * endpoint with Status "2", and lets the user refund an order after confirming. initData sets up
 * the RecyclerView, wires the adapter callbacks and the pull-to-refresh and load-more listeners,
 * then loads page 1. The page field is shared state: refresh sets it to 1, load-more increments it
 * before calling getGuahao, and a failed load rolls it back. Each successful response clears the
 * list when it is for page 1, shows either the list or the empty view, and stops both refresh
 * animations. A successful refund resets to page 1 and reloads the list.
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
import com.lanmerio.pethospital.inter.MyGuahaoDanAllInterface;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.GuahaoDaifukuanDetailActivity;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待使用挂号单界面
 */

public class MyGuahaoDanDaishiyongFragment extends BaseFragment {

    /**
     * These three fields are assigned by MyGuahaoDanDaishiyongFragment_ViewBinding from the
     * inflated layout and set back to null on unbind, so they are only usable while bound.
     */
    @BindView(R.id.my_guahaodan_daishiyong_rcv)
    public RecyclerView my_guahaodan_daishiyong_rcv;
    @BindView(R.id.my_guahaodan_daishiyong_rcv_refreshLayout)
    public SmartRefreshLayout my_guahaodan_daishiyong_rcv_refreshLayout;
    @BindView(R.id.my_guahaodan_daifahuo_empty_rl)
    public RelativeLayout my_guahaodan_daifahuo_empty_rl;

    private MyGuahaoDanAllAdapter adapter;
    /**
     * Running copy of the orders received since the last page-1 response; only its size is read,
     * to choose between the list and the empty view.
     */
    private ArrayList<GuahaoDanBean.GuahaoDanDetailBean> data = new ArrayList<>();
    /**
     * PageIndex of the next or current request, starting at 1; for example, two load-more gestures
     * raise it to 3.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        // This layout must contain all three bound IDs, because the binding uses required lookups.
        return R.layout.fragment_guahaodan_daifahuo;
    }

    @Override
    public void initData() {
        adapter = new MyGuahaoDanAllAdapter(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        my_guahaodan_daishiyong_rcv.setLayoutManager(llm);
        my_guahaodan_daishiyong_rcv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 15));
        my_guahaodan_daishiyong_rcv.setAdapter(adapter);
        // The adapter reports row actions by order ID through this interface.
        adapter.setMyGuahaoDanInterface(new MyGuahaoDanAllInterface() {
            @Override
            public void myGuahaoDanAllOnclick(String guahaoDanId) {
                // The detail screen receives the order ID under the extra key "GUAHAODANID".
                Intent intent = new Intent(getActivity(), GuahaoDaifukuanDetailActivity.class);
                intent.putExtra("GUAHAODANID", guahaoDanId);
                getActivity().startActivity(intent);
            }

            @Override
            public void setGuahaoDanLijizhifu(String guahaoDanId) {

            }

            @Override
            public void setGuahaoDanTuikuan(final String guahaoDanId) {
                // The refund runs only from the second listener; the first one just closes the
                // dialog.
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定要退款吗？",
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
                                // The dialog is closed before the request is sent, so it is gone
                                // while the refund is in flight.
                                sweetAlertDialog.cancel();
                                tuiKuanGuahaoDanAction(guahaoDanId);
                            }
                        });
            }

            @Override
            public void setGuahaoDanDelete(String guahaoDanId) {

            }

            @Override
            public void setGuahaoDanCancle(String guahaoDanId) {

            }
        });

        //设置下拉刷新和上拉加载
        my_guahaodan_daishiyong_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, and that response clears the old rows.
                page = 1;
                getGuahao(page);
            }
        });

        my_guahaodan_daishiyong_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request; if it fails, the error listener steps
                // the field back, so 1 becomes 2 and, on failure, 1 again, and the next load-more
                // asks for page 2 again.
                page = page + 1;
                getGuahao(page);
            }
        });

        // Initial load uses page 1, the field's starting value.
        getGuahao(page);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 获取待使用挂号单列表
     *
     * @param page
     */
    private void getGuahao(final int page) {
        // The page parameter shadows the field, so the callbacks below see the index this request
        // was sent with, even if the field has changed since.
        final LoginInfoBean.CustomerInfo customerInfo = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();
        Map<String, String> childParam = new HashMap<>();
        childParam.put("CustomerID", customerInfo.getID());
        childParam.put("Status", "2");
        // Fixed page size of 20 rows per request, with PageIndex counting from 1.
        childParam.put("PageSize", "20");
        childParam.put("PageIndex", String.valueOf(page));
        // The returned map from BaseParamBean.getParam, not childParam itself, is what gets posted
        // and logged.
        Map<String, String> param = BaseParamBean.getParam(getActivity(), childParam);
        LogUtil.i(TAG + "  接口地址", "https://api.pethospital.example/api/v1/RegistrationOrder/GetRegistrationOrderList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.pethospital.example/api/v1/RegistrationOrder/GetRegistrationOrderList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "获取全部挂号单列表接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("msg");
                    // A code of "0" means success; any other code shows the server's msg text and
                    // leaves the list unchanged.
                    if (code.equals("0")) {
                        // Only a page-1 response clears the adapter and the running list, so
                        // load-more responses add to what is already shown.
                        if (page == 1) {
                            adapter.setMyGuahaoDanData(null);
                            data.clear();
                        }
                        GuahaoDanBean guahaoDanBean = GsonUtil.GsonToBean(response, GuahaoDanBean.class);
                        adapter.setMyGuahaoDanData(guahaoDanBean.getResult());
                        data.addAll(guahaoDanBean.getResult());
                        // Visibility depends on the running total, not on this page, so an empty
                        // later page still keeps the list visible.
                        if (data.size() > 0) {
                            my_guahaodan_daishiyong_rcv_refreshLayout.setVisibility(View.VISIBLE);
                            my_guahaodan_daifahuo_empty_rl.setVisibility(View.GONE);
                        } else {
                            my_guahaodan_daishiyong_rcv_refreshLayout.setVisibility(View.GONE);
                            my_guahaodan_daifahuo_empty_rl.setVisibility(View.VISIBLE);
                        }
                        // An empty page gives the "no more data" toast; the page field is not
                        // stepped back in this case.
                        if (guahaoDanBean.getResult().size() < 1) {
                            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body is handled with an error dialog, and execution still
                    // reaches the finish calls below.
                    showSweetDialog("获取全部咨询单列表接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
                // Both finish calls run because the same callback serves refresh and load-more,
                // and only one of them is active.
                my_guahaodan_daishiyong_rcv_refreshLayout.finishRefresh(20);
                my_guahaodan_daishiyong_rcv_refreshLayout.finishLoadMore(20);
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                // Page 1 is never rolled back, so the field cannot drop below 1.
                if (page > 1) {
                    // The qualified name is needed to reach the field, because the parameter named
                    // page shadows it.
                    MyGuahaoDanDaishiyongFragment.this.page = page - 1;
                }
                my_guahaodan_daishiyong_rcv_refreshLayout.finishRefresh(20);
                my_guahaodan_daishiyong_rcv_refreshLayout.finishLoadMore(20);
                showSweetDialog("获取全部咨询单列表接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取全部挂号单列表接口失败数据：" + error.toString());
            }
        }, param);
    }

    /**
     * 挂号单退款
     */
    private void tuiKuanGuahaoDanAction(final String  id) {
        // Sends the customer ID and the order ID to the refund endpoint.
        final LoginInfoBean.CustomerInfo customerInfo = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();
        Map<String, String> childParam = new HashMap<>();
        childParam.put("CustomerID", customerInfo.getID());
        childParam.put("ID", id);
        Map<String, String> param = BaseParamBean.getParam(getActivity(), childParam);
        LogUtil.i(TAG + "  接口地址", "https://api.pethospital.example/api/v1/RegistrationOrder/RefundRegistrationOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.pethospital.example/api/v1/RegistrationOrder/RefundRegistrationOrder", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();
                LogUtil.i(TAG, "挂号单退款接口返回：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("msg");
                    // On success the list is reloaded from page 1, so the refunded order's new
                    // state replaces the old rows.
                    if (code.equals("0")) {
                        Toast.makeText(getActivity(), "咨询单退款成功！", Toast.LENGTH_SHORT).show();
                        page = 1;
                        getGuahao(page);
                    } else {
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("咨询单退款接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
                // These calls also stop any refresh or load-more animation that is running when
                // the refund completes.
                my_guahaodan_daishiyong_rcv_refreshLayout.finishRefresh(20);
                my_guahaodan_daishiyong_rcv_refreshLayout.finishLoadMore(20);
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed refund leaves the page field and the list as they are.
                stopLoading();
                showSweetDialog("咨询单退款接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "挂号单退款接口失败数据：" + error.toString());
            }
        }, param);
    }
}
