/*
 * Loads once, when the view is set up, the logged-in customer's coupons requested with IsUsed "2",
 * and shows them in a RecyclerView or, when the server returns none, an empty layout instead.
 * There is no paging or refresh: initData wires the adapter and calls getYouhuiList, whose
 * response listener replaces the data list and hands it to the adapter. A loading indicator is
 * shown before the request and hidden in both the success and the failure listener.
 */
package com.lanmerio.pethospital.page.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.YouhuiquanAdapter;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.YouhuiquanBean;
import com.lanmerio.pethospital.inter.YouhuiquanInterface;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyYouhuiquanAlreadyFragment extends BaseFragment {
    @BindView(R.id.myyouhuiquan_already_rcv)
    public RecyclerView myyouhuiquan_already_rcv;

    @BindView(R.id.mayouhuiquan_already_empty)
    public LinearLayout mayouhuiquan_already_empty;


    private YouhuiquanAdapter adapter;
    /**
     * Holds the last list the server returned; initData starts it empty and each successful
     * response replaces it with the parsed result rather than adding to it.
     */
    private ArrayList<YouhuiquanBean.Youhuiquan> data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myyouhuiquan_already;
    }

    @Override
    public void initData() {
        // Created here rather than at declaration, so each initData call starts from an empty
        // list.
        data = new ArrayList<>();
        adapter = new YouhuiquanAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        myyouhuiquan_already_rcv.setLayoutManager(manager);
        myyouhuiquan_already_rcv.setAdapter(adapter);
        adapter.setYouhuiquanInterface(new YouhuiquanInterface() {
            @Override
            public void youhuiquanOnclic(YouhuiquanBean.Youhuiquan youhuiquan) {

            }
        });

        // The only place the list is requested.
        getYouhuiList();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * 获取已使用优惠券列表
     */
    private void getYouhuiList() {
//        显示等待框
        showLoading("");
        // Expects stored login info that carries customer details, since the chain is read without
        // null checks.
        String CustomerID = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo().getID();
        Map<String, String> map = new HashMap<>();  //请求参数集合
        map.put("CustomerID", CustomerID);     //客户ID
        map.put("IsUsed", "2");

        // The wrapped map from BaseParamBean.getParam is what gets logged and posted.
        Map<String, String> params = BaseParamBean.getParam(getActivity(), map);
        LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/Customer/GetCustomerCouponList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinic.example/api/v1/Customer/GetCustomerCouponList", new Response.Listener<String>() {

                    @Override
                    public void onResponse(String result) {
//                    隐藏等待框
                        stopLoading();
                        LogUtil.i(TAG, "获取已使用优惠券列表接口返回：" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            // A missing code or msg throws JSONException, which is caught below
                            // and turned into the error dialog.
                            String code = json.getString("code");
                            String msg = json.getString("msg");
                            // Only the string "0" counts as success; other codes show the server's
                            // msg in a warning dialog and leave the list as it was.
                            if (code.equals("0")) {
                                YouhuiquanBean bean = GsonUtil.GsonToBean(result, YouhuiquanBean.class);
                                data = bean.getResult();
                                // An empty result hides the list and shows the empty layout; one
                                // or more coupons do the reverse.
                                if (data.size()<1){
                                    mayouhuiquan_already_empty.setVisibility(View.VISIBLE);
                                    myyouhuiquan_already_rcv.setVisibility(View.GONE);
                                }else {
                                    mayouhuiquan_already_empty.setVisibility(View.GONE);
                                    myyouhuiquan_already_rcv.setVisibility(View.VISIBLE);
                                }
                                // The adapter gets the same list object that data now refers to.
                                adapter.setYouhuiquanData(data);
                            } else {
                                showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("获取已使用优惠券列表失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //                    隐藏等待框
                        stopLoading();
                        showSweetDialog("获取已使用优惠券列表失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "获取已使用优惠券列表失败：" + error.toString());

                    }
                }

                , params);
    }
}
