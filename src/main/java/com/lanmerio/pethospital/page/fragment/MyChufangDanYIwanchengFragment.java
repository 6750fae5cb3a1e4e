/*
 * Shows the signed-in customer's prescription orders for one fixed status in a pull-to-refresh,
 * load-more list of ten rows per page. initData wires the adapter's row callbacks and the refresh
 * and load-more listeners, then fetches page 1. onResume calls autoRefresh each time the fragment
 * resumes. All list loading goes through getAllChufangDao, which posts the paging parameters and
 * passes the parsed result to the adapter. The shared page field tracks the page most recently
 * asked for. Delete and confirm-receipt first ask in a dialog: delete reloads the list only on
 * success, confirm-receipt after any response body.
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
import com.lanmerio.pethospital.inter.MyChufangDanAllInterface;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.ChufangDaifukuangDetailActivity;
import com.lanmerio.pethospital.page.MyOrderActivity;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyChufangDanYIwanchengFragment extends BaseFragment {

    @BindView(R.id.my_chufangdan_yiwancheng_rcv)
    public RecyclerView my_chufangdan_yiwancheng_rcv;

    @BindView(R.id.my_chufangdan_yiwancheng_rcv_refreshLayout)
    public SmartRefreshLayout my_chufangdan_yiwancheng_rcv_refreshLayout;

    /**
     * Created in initData before the first request is sent. Every response handler writes into it.
     */
    private MyChufangDanAllAdapter adapter;

    /**
     * A 1-based page index shared by the refresh, load-more, delete and error handlers. It holds
     * the page most recently requested, which is not always the last one that loaded.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mychufangyiwancheng;
    }

    @Override
    public void initData() {
        adapter = new MyChufangDanAllAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        my_chufangdan_yiwancheng_rcv.setLayoutManager(linearLayoutManager);
        my_chufangdan_yiwancheng_rcv.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL,
                15));
        my_chufangdan_yiwancheng_rcv.setAdapter(adapter);
        // Row callbacks from the adapter. Each one receives the row's identifiers and turns them
        // into a confirmation dialog, a screen change or a request.
        adapter.setMyChufangDanInterface(new MyChufangDanAllInterface() {
            @Override
            public void chufangQuerenshouhuoAction(String orderNo) {
                // Both listeners close the dialog, but only the second one goes on to post the
                // confirm-receipt request for this orderNo.
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定收到货物？", "是", "否", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        queRenshouhuoAction(orderNo);
                    }
                });
            }

            @Override
            public void chufangDeleteOrderAction(String orderNo) {
                // As with confirm-receipt, only the second listener sends the delete. The orderNo
                // is posted as the ID parameter.
                showSweetDialog(SweetAlertDialog.ERROR_TYPE, "确定要删除吗？", "是", "否", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                        deleteChufangDanAction(orderNo);
                    }
                });
            }

            @Override
            public void chufangChakanWuliuAction(String logisticsID, String logisticsName) {
                // Passes the row's logistics ID and name to MyOrderActivity.goInTo along with the
                // fixed 2000 and empty-string arguments as they stand.
                MyOrderActivity.goInTo(MyChufangDanYIwanchengFragment.this.getActivity(),
                        2000, "", logisticsID, logisticsName);

            }

            @Override
            public void chufangLijizhifuAction(String logisticsID, String logisticsName) {

            }

            @Override
            public void chufangDanDaifukuanOnclick(ChufangDanBean.OrderInfoBean bean) {
                // The extras are keyed by the exact strings CHUFANGDANID and CHUFANGDANNO, so
                // renaming them changes what the detail screen receives.
                Intent intent = new Intent(getActivity(), ChufangDaifukuangDetailActivity.class);
                intent.putExtra("CHUFANGDANID", bean.getID());
                intent.putExtra("CHUFANGDANNO", bean.getRecipeOrderNo());
                startActivity(intent);
            }
        });

        // Refresh and load-more both go through getAllChufangDao. They differ only in how they set
        // the page field before the call.
        my_chufangdan_yiwancheng_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts at page 1 before fetching.
                page = 1;
                getAllChufangDao(page);
            }
        });
        my_chufangdan_yiwancheng_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent. A failed request steps it back.
                page++;
                getAllChufangDao(page);
            }
        });
        // The first fetch when the view is set up. onResume separately calls autoRefresh, which
        // runs the refresh listener above.
        getAllChufangDao(page);
    }
    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh runs the refresh listener, so the page resets to 1 and the list is refetched
        // every time the fragment resumes.
        my_chufangdan_yiwancheng_rcv_refreshLayout.autoRefresh();
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /*
     * 获取我的处方单数据
     *
     * */
    private void getAllChufangDao(int page) {
        // Without a stored user there is no CustomerID to send, so a login prompt is shown and no
        // request is made.
        if (UserInfoManager.getInstance().getUserInfo(getActivity()) == null) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // The ID comes from the stored user's customer record. It is sent with a page size of 10
        // and PageIndex set to this call's page.
        String CustomerID = UserInfoManager.getInstance().getUserInfo(getActivity())
                .getResult().getCustomerInfo().getID();
        Map<String, String> mapParam = new HashMap<>();
        //已完成状态
        mapParam.put("CustomerID", CustomerID);
        mapParam.put("Status", "6");
        mapParam.put("PageSize", "10");
        mapParam.put("PageIndex", String.valueOf(page));
        // The map that is actually posted and logged is the one returned by
        // BaseParamBean.getParam, built from these four entries.
        Map newMap = BaseParamBean.getParam(getActivity(), mapParam);
        LogUtil.i(TAG + "  接口地址", "https://api.clinic-service.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(newMap));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic-service.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        stopLoading();
                        LogUtil.i(TAG, "获取我的处方单全部接口返回：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getString throws if "code" or "msg" is missing. That lands in the
                            // catch below, which shows the failure dialog.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Only code "0" counts as success. Any other code shows the server's
                            // msg and leaves the adapter alone.
                            if (code.equals("0")) {
                                // On page 1 the adapter is first handed null. Later pages go
                                // straight to setMyChufangDanData with their results.
                                if (page == 1) {
                                    adapter.setMyChufangDanData(null);
                                }
                                ChufangDanBean chufangDao = GsonUtil.GsonToBean(s, ChufangDanBean.class);
                                adapter.setMyChufangDanData(chufangDao.getResult());
                                // An empty result shows only a toast. For example, requesting page
                                // 4 when 30 rows exist at 10 per page comes back empty, and the
                                // page field keeps its advanced value of 4.
                                if (chufangDao.getResult().size() < 1) {
                                    Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("获取我的处方单全部失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                        // Both finish calls run after every response, parsed or not, so whichever
                        // of the refresh or load-more animations started this request ends. The 20
                        // is a delay in milliseconds.
                        my_chufangdan_yiwancheng_rcv_refreshLayout.finishRefresh(20);
                        my_chufangdan_yiwancheng_rcv_refreshLayout.finishLoadMore(20);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        stopLoading();
                        my_chufangdan_yiwancheng_rcv_refreshLayout.finishRefresh(20);
                        my_chufangdan_yiwancheng_rcv_refreshLayout.finishLoadMore(20);
                        // The field is stepped back only if it still equals this request's page.
                        // For example, a failed load of page 3 with the field at 3 sets it to 2,
                        // but if a refresh has since reset the field to 1, nothing changes. Page 1
                        // is never stepped below 1.
                        if (page > 1 && MyChufangDanYIwanchengFragment.this.page == page) {
                            MyChufangDanYIwanchengFragment.this.page = page - 1;
                        }
                        showSweetDialog("获取我的处方单全部失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "获取我的处方单全部失败数据：" + volleyError.toString());
                    }
                }, newMap);
    }

    /*
     * 删除处方单
     *
     * */
    private void deleteChufangDanAction(String orderID) {
        UserInfoManager.getInstance().getUserInfo(getActivity())
                .getResult().getCustomerInfo();
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("ID", orderID);
        Map newMap = BaseParamBean.getParam(getActivity(), mapParam);
        LogUtil.i(TAG + "  接口地址", "https://api.clinic-service.example/api/v1/RegistrationOrder/DeleteRecipeOrder");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(newMap));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic-service.example/api/v1/RegistrationOrder/DeleteRecipeOrder",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        stopLoading();
                        LogUtil.i(TAG, "删除挂号单接口返回：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("0")) {
                                Toast.makeText(getActivity(), "咨询单删除成功！", Toast.LENGTH_SHORT).show();
                                // Resets the `page` field and reloads page 1. A later load-more
                                // continues from the first page.
                                page = 1;
                                getAllChufangDao(1);
                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("删除咨询单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                        // These finish calls end any refresh or load-more animation still running
                        // when the delete answer arrives.
                        my_chufangdan_yiwancheng_rcv_refreshLayout.finishRefresh(20);
                        my_chufangdan_yiwancheng_rcv_refreshLayout.finishLoadMore(20);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        stopLoading();
                        // A transport failure only reports the error. The list is not reloaded and
                        // no animation is finished here.
                        showSweetDialog("删除咨询单接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "删除挂号单接口失败数据：" + volleyError.toString());
                    }
                }, newMap);
    }

    /*
     * 确认收货
     *
     * */
    private void queRenshouhuoAction(String orderId) {
        UserInfoManager.getInstance().getUserInfo(getActivity())
                .getResult().getCustomerInfo();
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("ID", orderId);
        Map newMap = BaseParamBean.getParam(getActivity(), mapParam);
        LogUtil.i(TAG + "  接口地址", "https://api.clinic-service.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(newMap));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic-service.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        stopLoading();
                        LogUtil.i(TAG, "确认收货接口返回：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (!code.equals("0")) {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                        my_chufangdan_yiwancheng_rcv_refreshLayout.finishRefresh(20);
                        my_chufangdan_yiwancheng_rcv_refreshLayout.finishLoadMore(20);
                        // Runs after every response body, success or not, so the list is refetched
                        // from page 1 through the refresh listener. A Volley error skips this
                        // reload.
                        my_chufangdan_yiwancheng_rcv_refreshLayout.autoRefresh();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        stopLoading();
                        showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "确认收货接口失败数据：" + volleyError.toString());
                    }
                }, newMap);
    }
}
