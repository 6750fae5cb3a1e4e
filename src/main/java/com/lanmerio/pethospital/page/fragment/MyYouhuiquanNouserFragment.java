/*
 * Loads the signed-in customer's coupon list from the server and shows it in a RecyclerView.
 * initData runs through BaseFragment. It attaches the adapter and a vertical layout manager, sets
 * a click callback that does nothing, and then calls getYouhuiList once. That request posts the
 * customer ID with IsUsed set to "1" and keeps a loading indicator up until either Volley callback
 * runs. A reply with code "0" fills the adapter and picks between the list and the empty layout;
 * any other outcome shows a dialog instead. The generated binding class sets the two view fields.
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

public class MyYouhuiquanNouserFragment extends BaseFragment {
    @BindView(R.id.myyouhuiquan_nouse_rcv)
    public RecyclerView myyouhuiquan_nouse_rcv;
    @BindView(R.id.mayouhuiquan_nouse_empty)
    public LinearLayout mayouhuiquan_nouse_empty;
    private YouhuiquanAdapter adapter;
    /**
     * Starts empty in initData; each successful reply replaces the reference with the parsed
     * result instead of adding to it.
     */
    private ArrayList<YouhuiquanBean.Youhuiquan> data;



    @Override
    public int getLayoutId(){
        return R.layout.fragment_myyouhuiquan_nouse;
    }
    @Override
    public void initData(){
        data = new ArrayList<>();
        adapter = new YouhuiquanAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        myyouhuiquan_nouse_rcv.setLayoutManager(manager);
        myyouhuiquan_nouse_rcv.setAdapter(adapter);
        // The callback is left empty, so tapping a coupon in this list has no effect.
        adapter.setYouhuiquanInterface(new YouhuiquanInterface() {
            @Override
            public void youhuiquanOnclic(YouhuiquanBean.Youhuiquan youhuiquan) {
            }
        });
        getYouhuiList();
    }

    /**
     * 获取优惠券列表
     */
    private void getYouhuiList(){
        showLoading("");
        String customerID = UserInfoManager.getInstance().getUserInfo(getActivity()).getResult().getCustomerInfo().getID();
        String url = "https://api.clinic.example/api/v1/Customer/GetCustomerCouponList";
        Map<String,String>map = new HashMap<>();
        map.put("CustomerID",customerID);
        map.put("IsUsed","1");
        // BaseParamBean wraps the two fields into the parameters that are posted; the log below
        // prints this wrapped form.
        Map param = BaseParamBean.getParam(getActivity(),map);
        LogUtil.i(TAG+"  接口地址",url);
        LogUtil.i(TAG+"  传递参数",GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(getActivity(), url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Runs before parsing so the indicator closes whether the reply is accepted,
                // rejected or unparseable.
                stopLoading();
                LogUtil.i(TAG,"获取优惠券列表接口返回："+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Any code other than "0" shows the server's msg as a warning and leaves the
                    // list and view visibility as they were.
                    if (code.equals("0")){
                        YouhuiquanBean bean = GsonUtil.GsonToBean(response,YouhuiquanBean.class);
                        data = bean.getResult();
                        // An empty result hides the list and shows the empty layout, and one or
                        // more coupons do the reverse. The adapter gets the list in both cases.
                        if (data.size()<1){
                            mayouhuiquan_nouse_empty.setVisibility(View.VISIBLE);
                            myyouhuiquan_nouse_rcv.setVisibility(View.GONE);
                        }else {
                            mayouhuiquan_nouse_empty.setVisibility(View.GONE);
                            myyouhuiquan_nouse_rcv.setVisibility(View.VISIBLE);
                        }
                        adapter.setYouhuiquanData(data);
                    }else {
                        showSweetDialog(msg,SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when the body is not JSON or lacks code or msg; the user sees the
                    // same text as on a network failure.
                    showSweetDialog("获取优惠券列表失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("获取优惠券列表失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG,"获取优惠券列表失败："+error.toString());
            }
        },param);
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
