/*
 * Lists the logged-in customer's prescription orders in a RecyclerView inside a pull-to-refresh
 * layout, ten per page, using a fixed Status of 3 in the query. initData wires the adapter's row
 * callbacks and the refresh and load-more listeners, then requests page 1; onResume also triggers
 * autoRefresh, which goes through the same refresh listener. getAllChufangDao posts the query and
 * feeds the result to the adapter. The page field tracks the last requested page and is stepped
 * back when a later page fails. Confirming receipt asks through a dialog, posts the order ID, and
 * on success reloads page 1.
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

public class MyChufangDanDaishouhuoFragment extends BaseFragment {


    @BindView(R.id.chufang_daishouhuo_rcv)
    public RecyclerView chufang_daishouhuo_rcv;
    @BindView(R.id.my_chufangdan_daishouhuo_rcv_refreshLayout)
    public SmartRefreshLayout my_chufangdan_daishouhuo_rcv_refreshLayout;


    /**
     * Created in initData; every list result and every row action passes through this adapter.
     */
    private MyChufangDanAllAdapter adapter;
    /**
     * Index of the last page requested: set to 1 by a refresh or a confirmed receipt, and
     * incremented by load more. It is stepped back by one when that later page fails, so the next
     * load more asks for the same page again.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mychufangdaishouhuo;
    }


    @Override
    public void initData() {
        // The adapter and list must be set up before the getAllChufangDao call at the end of this
        // method, because that call's response writes into the adapter.
        adapter = new MyChufangDanAllAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        chufang_daishouhuo_rcv.setLayoutManager(manager);
        chufang_daishouhuo_rcv.addItemDecoration(new RecycleViewDivider(getActivity(), 1, 15));
        chufang_daishouhuo_rcv.setAdapter(adapter);

        adapter.setMyChufangDanInterface(new MyChufangDanAllInterface() {
            @Override
            public void chufangLijizhifuAction(String orderid, String paynum) {

            }

            /**
             * 删除订单
             *
             * @param orderid
             */
            @Override
            public void chufangDeleteOrderAction(String orderid) {

            }

            /**
             * 查看物流信息
             *
             * @param orderid
             * @param wuliuno
             */
            @Override
            public void chufangChakanWuliuAction(String orderid, String wuliuno) {
                // Opens MyOrderActivity with the order ID and logistics number; the other two
                // arguments are fixed values.
                MyOrderActivity.goInTo(getActivity(), 2000, "", orderid, wuliuno);
            }

            /**
             * 确认收货提示框
             *
             * @param orderid
             */
            @Override
            public void chufangQuerenshouhuoAction(String orderid) {
                // Nothing is sent until the user confirms: the first listener only dismisses the
                // dialog, while the second dismisses it and then posts the confirmation for this
                // orderid.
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

            /**
             * 进入待付款详情页
             *
             * @param infoBean
             */
            @Override
            public void chufangDanDaifukuanOnclick(ChufangDanBean.OrderInfoBean infoBean) {
                // The ID and order number go under the CHUFANGDANID and CHUFANGDANNO keys, so any
                // reader of these extras must use the same strings.
                Intent intent = new Intent(getActivity(), ChufangDaifukuangDetailActivity.class);
                intent.putExtra("CHUFANGDANID", infoBean.getID());
                intent.putExtra("CHUFANGDANNO", infoBean.getRecipeOrderNo());
                startActivity(intent);
            }
        });

        my_chufangdan_daishouhuo_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, which also makes the response handler
                // clear the list before the new rows are set.
                page = 1;
                getAllChufangDao(page);
            }
        });

        my_chufangdan_daishouhuo_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more advances the page before sending; if the request fails, the callbacks
                // undo the increment. Example: page is 2, load more sets it to 3, the request
                // fails, and page returns to 2.
                page++;
                getAllChufangDao(page);
            }
        });

        // First load on creation. onResume's autoRefresh then runs the refresh listener, which
        // requests page 1 again.
        getAllChufangDao(page);

    }


    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh shows the refresh animation and fires the OnRefreshListener set in initData,
        // so each return to this fragment reloads from page 1.
        my_chufangdan_daishouhuo_rcv_refreshLayout.autoRefresh();
    }

    /**
     * 获取我的处方单全部接口
     */
    private void getAllChufangDao(int pages) {
        // Without stored user info no request is made and only a login toast appears.
        if (null != UserInfoManager.getInstance().getUserInfo(getActivity())) {
            // The value sent as CustomerID is the stored customer's ID.
            String token = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo().getID();
            Map<String, String> map = new HashMap<>();
            map.put("CustomerID", token);
            // Status 3 and PageSize 10 stay fixed; only PageIndex changes between calls.
            map.put("Status", "3");
            map.put("PageSize", "10");
            map.put("PageIndex", pages + "");
            // getParam turns the query map into the map that is actually posted and logged.
            Map<String, String> sendMap = BaseParamBean.getParam(getActivity(), map);
            LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderList");
            LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(sendMap));
            VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderList", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    stopLoading();
                    // The clear runs before the code is checked, so a page-1 response with an
                    // error code, or with a body that fails to parse, still goes through it.
                    if (pages == 1) {
                        //设置清空
                        adapter.setMyChufangDanData(null);
                    }
                    LogUtil.i(TAG, "获取我的处方单全部接口返回：" + s);
                    try {
                        JSONObject object = new JSONObject(s);
                        String code = object.getString("code");
                        String msg = object.getString("msg");
                        if (code.equals("0")) {
                            ChufangDanBean bean = GsonUtil.GsonToBean(s, ChufangDanBean.class);
                            adapter.setMyChufangDanData(bean.getResult());
                            // An empty result keeps page at its incremented value and only shows
                            // the no-more-data toast. Example: page 3 comes back empty, and the
                            // next load more asks for page 4.
                            if (bean.getResult().size() < 1) {
                                Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // pages is the index this request was sent with, and page is the
                            // current field value. The step back applies only when no refresh or
                            // newer load has changed page since. Example: load more sends 3 and
                            // gets an error while page is still 3, so page returns to 2. If a
                            // refresh had reset page to 1 in the meantime, 3 does not equal 1 and
                            // nothing changes.
                            if (pages > 1 && pages == page) {
                                page--;
                            }
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        showSweetDialog("获取我的处方单全部失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                    }
                    // Both indicators are finished after a 20 ms delay, whichever gesture started
                    // the request, so the same lines end either a refresh or a load more.
                    my_chufangdan_daishouhuo_rcv_refreshLayout.finishRefresh(20);
                    my_chufangdan_daishouhuo_rcv_refreshLayout.finishLoadMore(20);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    stopLoading();
                    my_chufangdan_daishouhuo_rcv_refreshLayout.finishRefresh(20);
                    my_chufangdan_daishouhuo_rcv_refreshLayout.finishLoadMore(20);
                    // Same rollback rule as for an error code, so a failed load more can be
                    // retried at the same index.
                    if (pages > 1 && pages == page) {
                        page--;
                    }
                    showSweetDialog("获取我的处方单全部失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                    LogUtil.i(TAG, "获取我的处方单全部失败数据：" + volleyError.toString());
                }
            }, sendMap);
        } else {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 确认收货接口
     *
     * @param orderid 订单ID
     */
    private void queRenshouhuoAction(String orderid) {
        UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();
        Map<String, String> map = new HashMap<>();
        // The request body holds only the order ID, passed through getParam like the list query.
        map.put("ID", orderid);
        Map<String, String> sendMap = BaseParamBean.getParam(getActivity(), map);
        LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(sendMap));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG, "确认收货接口返回：" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (code.equals("0")) {
                        // On success page 1 is reloaded so the confirmed order's new status shows.
                        // The page field is reset to 1 as well.
                        page = 1;
                        getAllChufangDao(page);
                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
                my_chufangdan_daishouhuo_rcv_refreshLayout.finishRefresh(20);
                my_chufangdan_daishouhuo_rcv_refreshLayout.finishLoadMore(20);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                // A failed network call leaves the list and the page field unchanged.
                showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "确认收货接口失败数据：" + volleyError.toString());
            }
        }, sendMap);

    }

    @Override
    public boolean onBackPressed() {
        // Returns false without any handling of its own.
        return false;
    }
}
