/*
 * Shows a paged, pull-to-refresh list of prescription orders for the logged-in customer, fetched
 * by POST with Status "2" and ten rows per page. initData sets up the list, the adapter's row
 * callbacks and the refresh and load-more listeners, then loads the first page. onResume starts
 * another refresh each time the fragment resumes. The page field is shared state: refresh resets
 * it to 1 and load-more increments it. getAllChufangDao gets a copy, so its callbacks can tell a
 * reload from an append and can roll back a failed load-more. Confirming receipt goes through a
 * dialog, then a status-update request, then a forced refresh.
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

public class MyChufangDanDaifahuoFragment extends BaseFragment {



    /**
     * 1-based index of the most recently requested page, changed by the refresh listener, the
     * load-more listener and the load-more rollback on error.
     */
    private int page = 1;
    private MyChufangDanAllAdapter adapter;

    /**
     * ButterKnife assigns these from the binder class, so they cannot be private; they are null
     * before binding and after unbind.
     */
    @BindView(R.id.my_chufangdan_daifahuo_rcv)public RecyclerView my_chufangdan_daifahuo_rcv;
    @BindView(R.id.my_chufangdan_daifahuo_rcv_refreshLayout)public SmartRefreshLayout my_chufangdan_daifahuo_rcv_refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mychufangdaifahuo;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }



    @Override
    public void initData() {

        adapter = new MyChufangDanAllAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        my_chufangdan_daifahuo_rcv.setLayoutManager(linearLayoutManager);
        my_chufangdan_daifahuo_rcv.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 15));
        my_chufangdan_daifahuo_rcv.setAdapter(adapter);

        adapter.setMyChufangDanInterface(new MyChufangDanAllInterface() {

            @Override
            public void chufangDanDaifukuanOnclick(ChufangDanBean.OrderInfoBean orderInfo) {
                // The detail screen receives the order's ID and order number under the keys
                // CHUFANGDANID and CHUFANGDANNO, so it must read them with the same names.
                Intent its = new Intent(getActivity(), ChufangDaifukuangDetailActivity.class);
                its.putExtra("CHUFANGDANID",orderInfo.getID());
                its.putExtra("CHUFANGDANNO",orderInfo.getRecipeOrderNo());
                startActivity(its);
            }

            @Override
            public void chufangLijizhifuAction(String orderId, String expressNO) {

            }

            @Override
            public void chufangQuerenshouhuoAction(String orderId) {
                // Both listeners close the dialog first; only the second one goes on to send the
                // confirm-receipt request.
                showSweetDialog(
                        SweetAlertDialog.ERROR_TYPE,
                        "确定收到货物？", "是", "否",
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

                                queRenshouhuoAction(orderId);

                            }
                        });


            }

            @Override
            public void chufangChakanWuliuAction(String orderId, String expressNO) {


                // Passes the order id and express number to the order screen; 2000 and the empty
                // string are forwarded unchanged.
                MyOrderActivity.goInTo(getActivity(), 2000, "", orderId, expressNO);

            }

            @Override
            public void chufangDeleteOrderAction(String orderId) {

            }

        });




        my_chufangdan_daifahuo_rcv_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which also makes the response handler reset
                // the adapter before adding rows.
                page=1;
                getAllChufangDao(page);
            }
        });

        my_chufangdan_daifahuo_rcv_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so it asks for the next page; for example 2
                // becomes 3, and if that request fails the error handler sets it back to 2.
                page++;
                getAllChufangDao(page);
            }
        });


        // Loads the current page, which is 1 on first setup, without waiting for a pull gesture.
        getAllChufangDao(page);

    }

    @Override
    public void onResume() {
        super.onResume();

        // autoRefresh runs the refresh listener, so every resume reloads the list from page 1.
        my_chufangdan_daifahuo_rcv_refreshLayout.autoRefresh();
    }


    /**
     * The parameter shadows the field; the callbacks use this captured copy, because the field may
     * change while the request is in flight.
     */
    private void getAllChufangDao(final int page){

        // Without stored user info, only a login prompt is shown and no request is sent.
        if(UserInfoManager.getInstance().getUserInfo(getActivity())!=null){
            String customerID = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo().getID();

            Map<String,String> dataMap = new HashMap();
            dataMap.put("CustomerID",customerID);
            dataMap.put("Status","2");
            dataMap.put("PageSize","10");
            // PageIndex is the 1-based page, paired with a fixed PageSize of 10.
            dataMap.put("PageIndex",String.valueOf(page));

            // The map is wrapped by BaseParamBean.getParam, and the wrapped form is what gets
            // logged and posted.
            Map param = BaseParamBean.getParam(getActivity(),dataMap);


            LogUtil.i(TAG +"  接口地址", "https://api.clinic-app.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderList");
            LogUtil.i(TAG+"  传递参数", GsonUtil.GsonString(param));

            VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic-app.example/api/v1/RegistrationOrder/GetRecipeRegistrationOrderList",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            stopLoading();

                            LogUtil.i(TAG,"获取我的处方单全部接口返回："+response);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String code = jsonObject.getString("code");
                                String msg = jsonObject.getString("msg");

                                // Only code "0" counts as success; any other code shows the
                                // server's msg and leaves the list untouched.
                                if(code.equals("0")){
                                    // Page 1 first hands the adapter null before its rows; later
                                    // pages skip that step, which is how a refresh differs from
                                    // load-more here.
                                    if(page==1){
                                        adapter.setMyChufangDanData(null);
                                    }
                                    ChufangDanBean chufangDanBean  = GsonUtil.GsonToBean(response,ChufangDanBean.class);

                                    adapter.setMyChufangDanData(chufangDanBean.getResult());

                                    // An empty page only shows a toast, and the page field is not
                                    // rolled back: if page 4 comes back empty, the next load-more
                                    // asks for 5.
                                    if(chufangDanBean.getResult().size()<1){
                                        Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
                                    }

                                }else{
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                showSweetDialog("获取我的处方单全部失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                            }





                            // Both indicators are finished because this callback does not know
                            // which gesture started the request. The 20 is a delay in
                            // milliseconds. This also runs after a JSON error, since the catch
                            // does not return.
                            my_chufangdan_daifahuo_rcv_refreshLayout.finishRefresh(20);
                            my_chufangdan_daifahuo_rcv_refreshLayout.finishLoadMore(20);

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    stopLoading();


                    my_chufangdan_daifahuo_rcv_refreshLayout.finishRefresh(20);
                    my_chufangdan_daifahuo_rcv_refreshLayout.finishLoadMore(20);

                    // The rollback happens only above page 1, and only if the field still equals
                    // this request's page. If a refresh reset it to 1, or a newer load-more moved
                    // it on, that value is kept.
                    if(page>1 && MyChufangDanDaifahuoFragment.this.page==page){
                        MyChufangDanDaifahuoFragment.this.page = page-1;
                    }

                    showSweetDialog("获取我的处方单全部失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);

                    LogUtil.i(TAG,"获取我的处方单全部失败数据："+volleyError.toString());
                }
            },param);
        }else{
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
        }



    }

    /*
     * 确认收货
     * */
    private void queRenshouhuoAction(String orderId) {
        UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo();

        Map<String, String> dataMap = new HashMap();
        // Only the order ID is sent.
        dataMap.put("ID", orderId);

        Map param = BaseParamBean.getParam(getActivity(), dataMap);

        LogUtil.i(TAG + "  接口地址", "https://api.clinic-app.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));

        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic-app.example/api/v1/RegistrationOrder/UpdateRecipeOrderStatus",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        stopLoading();

                        LogUtil.i(TAG, "确认收货接口返回：" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            // Success shows no message; the refresh below makes the new status
                            // visible.
                            if (!code.equals("0")) {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }

                        my_chufangdan_daifahuo_rcv_refreshLayout.finishRefresh(20);
                        my_chufangdan_daifahuo_rcv_refreshLayout.finishLoadMore(20);

                        // Reloads from page 1 after any response, including one that failed to
                        // parse. The network-error path does not reload.
                        my_chufangdan_daifahuo_rcv_refreshLayout.autoRefresh();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();

                showSweetDialog("确认收货接口失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);

                LogUtil.i(TAG, "确认收货接口失败数据：" + volleyError.toString());
            }
        }, param);


    }

}
