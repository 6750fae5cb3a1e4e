/*
 * Shows the customer's past invoices in a paged, pull-to-refresh RecyclerView and opens
 * FapiaoShuomingActivity from one clickable view. getFapiaoLishi posts CustomerID, a page size of
 * 20 and the current page to the GetInvoiceList endpoint. A page-1 response replaces the data list
 * and later pages append to it, and the adapter receives the whole list each time. The refresh,
 * load-more and onResume paths share the page field and set or advance it before calling
 * getFapiaoLishi, while the response handlers step it back when a later page fails.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.FapiaoLishiAdapter;
import com.lanmerio.pethospital.adapter.RecycleViewDivider;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.FapiaoLishiObj;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.FapiaoShuomingActivity;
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

public class MyFapiaoLIshiFragment extends BaseFragment {

    @BindView(R.id.my_fapiao_lishi_rcv)
    public RecyclerView my_fapiao_lishi_rcv;
    @BindView(R.id.my_fapiao_lishi_refreshLayout)
    public SmartRefreshLayout my_fapiao_lishi_refreshLayout;

    private FapiaoLishiAdapter adapter;
    /**
     * List handed to the adapter; it is cleared on a page-1 success and extended on later pages.
     */
    private ArrayList<FapiaoLishiObj.FapiaoLishiBean> data = new ArrayList<>();
    /**
     * 1-based index sent as PageIndex; load-more advances it before the request, and it is
     * decremented after a failure on any page above 1.
     */
    private int page = 1;

    @Override
    public void initData() {
        adapter = new FapiaoLishiAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        my_fapiao_lishi_rcv.setLayoutManager(layoutManager);
        my_fapiao_lishi_rcv.addItemDecoration(new RecycleViewDivider(getActivity(),LinearLayoutManager.VERTICAL, 6));
        my_fapiao_lishi_rcv.setAdapter(adapter);

        // The list ignores touches while a refresh or load-more is in progress.
        my_fapiao_lishi_refreshLayout.setDisableContentWhenRefresh(true);
        my_fapiao_lishi_refreshLayout.setDisableContentWhenLoading(true);
        my_fapiao_lishi_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1, so the success path replaces the list
                // instead of appending.
                page = 1;
                getFapiaoLishi();
            }
        });
        my_fapiao_lishi_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request; both failure paths undo this when
                // page is above 1.
                page ++;
                getFapiaoLishi();
            }
        });
    }

    @Override
    public int getLayoutId() {
        //页面布局
        return R.layout.fragment_myfapiaolishi;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, starting again from page 1.
        page = 1;
        getFapiaoLishi();
    }

    /**
     * The only click target is the view that opens FapiaoShuomingActivity.
     */
    @OnClick({R.id.myfapiaomanage_lishi_shuoming})
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.myfapiaomanage_lishi_shuoming:
                Intent shuomingintent = new Intent(getActivity(), FapiaoShuomingActivity.class);
                startActivity(shuomingintent);
                break;
        }
    }

    /**
     * Builds the request from the stored customer ID, a fixed page size of 20 and the current
     * page, passed through BaseParamBean.getParam before posting.
     */
    private void getFapiaoLishi() {
        String CustomerID = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo().getID();
        Map<String, String> params = new HashMap<>();
        params.put("CustomerID", CustomerID);
        params.put("PageSize", "20");
        params.put("PageIndex", String.valueOf(page));
        Map<String, String> param = BaseParamBean.getParam(getActivity(),params);
        LogUtil.i(TAG + "  接口地址", "https://backend.example/api/v1/Invoice/GetInvoiceList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(getActivity(), "https://backend.example/api/v1/Invoice/GetInvoiceList", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                // Ends whichever indicator, refresh or load-more, started this request.
                my_fapiao_lishi_refreshLayout.finishLoadMore();
                my_fapiao_lishi_refreshLayout.finishRefresh();

                stopLoading();
                LogUtil.i(TAG, "发票历史接口返回：" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Only the code "0" counts as success. There is no separate empty-state view
                    // here, so an empty first page just leaves the list blank.
                    if (code.equals("0")) {
                        // The list is cleared before the response is parsed, so that only page 1
                        // replaces earlier rows.
                        if (page == 1) {
                            data.clear();
                        }
                        FapiaoLishiObj fapiaoLishiObj = GsonUtil.GsonToBean(s, FapiaoLishiObj.class);
                        data.addAll(fapiaoLishiObj.getResult());
                        adapter.setFapiaoLishidata(data);

                    } else {
                        // Steps back a load-more page so that the next attempt asks for it again,
                        // then shows the server's msg.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A response without valid JSON or without the code and msg keys ends up here
                    // and shows the error dialog.
                    e.printStackTrace();
                    showSweetDialog("发票历史失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                my_fapiao_lishi_refreshLayout.finishLoadMore();
                my_fapiao_lishi_refreshLayout.finishRefresh();

                // Network or server error: rolls back a load-more page, ends loading and shows an
                // error dialog, while the rows already loaded stay in place.
                if (page > 1) {
                    page--;
                }
                stopLoading();
                showSweetDialog("发票历史失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "发票历史失败数据：" + volleyError.toString());
            }
        }, param);
    }
}
