/*
 * Lets the user pick one coupon for a pending registration. Setup binds an adapter to the list and
 * then posts the stored customer ID to the coupon-list endpoint; a reply whose code is "0" is
 * parsed and handed to the adapter. Tapping a coupon writes it into the locally stored
 * registration submission and finishes with RESULT_OK. The result Intent carries no data, so the
 * choice travels only through the stored submission. A non-zero code shows the server's message as
 * a warning, and network or JSON failures show an error dialog.
 */
package com.lanmerio.pethospital.page;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.YouhuiquanAdapter;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.GuahaoInfoSubmitBean;
import com.lanmerio.pethospital.bean.YouhuiquanBean;
import com.lanmerio.pethospital.inter.YouhuiquanInterface;
import com.lanmerio.pethospital.localhelper.GuahaoInfoManager;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YouhuiquanActivity extends BaseActivity {

    @BindView(R.id.youhuiquan_rcv)
    public RecyclerView youhuiquan_rcv;

    /**
     * Shared by initData and the response callback; it is created before the request is sent, so a
     * response always finds it set.
     */
    private YouhuiquanAdapter adapter;

    /**
     * Starts empty and is never given to the adapter in that state; each successful response
     * replaces it with the parsed list, and the adapter receives that same list.
     */
    private ArrayList<YouhuiquanBean.Youhuiquan> data;
    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("选择优惠券");

        data = new ArrayList<>();
        adapter = new YouhuiquanAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        youhuiquan_rcv.setLayoutManager(manager);
        youhuiquan_rcv.setAdapter(adapter);

        // Set before the request goes out, so rows shown from the response already report taps.
        adapter.setYouhuiquanInterface(new YouhuiquanInterface() {
            @Override
            public void youhuiquanOnclic(YouhuiquanBean.Youhuiquan youhuiquan) {
                //获取本地存储的挂号信息 存入优惠券数据
                GuahaoInfoSubmitBean guahaoInfoSubmitBean = GuahaoInfoManager.getInstance().getUserInfo(YouhuiquanActivity.this);
                // The stored submission is read fresh on every tap, changed only in its coupon
                // field, and saved back whole.
                guahaoInfoSubmitBean.setYouhuiquan(youhuiquan);
                GuahaoInfoManager.getInstance().saveUserInfo(YouhuiquanActivity.this, guahaoInfoSubmitBean);
                // The result must be set before finish, or the caller does not receive it.
                setResult(RESULT_OK);
                finish();
            }
        });


        // Called last, after the adapter and its tap listener are in place.
        getYouhuiList();
    }

    //获取优惠券列表信息接口
    private void getYouhuiList() {
        // Any null link in this chain (no stored user, no result, no customer info) throws before
        // the request is built.
        String id = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo().getID();
        Map<String, String> map = new HashMap<>();
        map.put("CustomerID", id);
        map.put("IsUsed", "1");

        // The wrapped map returned here, not the raw map, is what gets logged and posted.
        Map param = BaseParamBean.getParam(YouhuiquanActivity.this, map);
        LogUtil.i(TAG + "  接口地址", "https://api.service.example/api/v1/Customer/GetCustomerCouponList");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(this, "https://api.service.example/api/v1/Customer/GetCustomerCouponList", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Runs before parsing, so the loading state ends even when the body is malformed.
                stopLoading();
                LogUtil.i(TAG, "获取优惠券列表接口返回：" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    // Throws JSONException if code or msg is missing, which leads to the error
                    // dialog below. Success is matched as the string "0", so a numeric zero in the
                    // JSON still compares correctly through getString.
                    String code = object.getString("code");
                    String msg = object.getString("msg");
                    if (code.equals("0")) {
                        // The full body is parsed a second time with Gson to fill the typed bean.
                        YouhuiquanBean youhuiquanBean = GsonUtil.GsonToBean(s, YouhuiquanBean.class);
                        data = youhuiquanBean.getResult();
                        adapter.setYouhuiquanData(data);

                    } else {
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取优惠券列表失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                showSweetDialog("获取优惠券列表失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取优惠券列表失败：" + volleyError.toString());
            }
        }, param);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youhuiquan;
    }
}
