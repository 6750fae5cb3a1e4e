/*
 * Shows the signed-in customer's delivery addresses and returns the one the user picks to the
 * screen that opened it. Each onResume reloads the list from the server. A null or empty result
 * switches the list view to the empty view. The adapter calls back through
 * AddressManageOnClickInterface: a plain click returns that address with RESULT_OK and closes,
 * edit opens AddressAddActivity in edit mode, and delete asks for confirmation, posts the delete
 * and then reloads the whole list.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.AddressManageAdapter;
import com.lanmerio.pethospital.adapter.RecycleViewDivider;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.AddressManageBean;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.NetUtils;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址列表（原生）：处方单支付时选择收货地址
 * 点击一行把该地址以 CHOOSEADDRESS 返回给调用界面；可新增、编辑、删除地址
 */
public class AddressManageActivity2 extends BaseActivity implements AddressManageAdapter.AddressManageOnClickInterface {

    @BindView(R.id.addressmanage_rcv)
    public RecyclerView addressmanage_rcv;
    @BindView(R.id.addressmanage_empty_rl)
    public RelativeLayout addressmanage_empty_rl;

    private AddressManageAdapter adapter;

    /**
     * Starts as "" and is filled in initData from the stored user info. Both the list request and
     * the delete request send it as UserId.
     */
    private String CustomerID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addressmanage2;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("选择收货地址");
        CustomerID = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo().getID();

        adapter = new AddressManageAdapter(this);
        // Registers this activity as the adapter's listener, so row select, edit and delete clicks
        // reach the three interface methods below.
        adapter.setAddressMangeOnClickInter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        addressmanage_rcv.setLayoutManager(manager);
        // The decoration draws a vertical divider between rows.
        addressmanage_rcv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 6));
        addressmanage_rcv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after coming back from adding or editing an address.
        getAddressList();
    }

    @OnClick({R.id.addressmanage_add_rl})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addressmanage_add_rl:     //新增地址
                // No ADDRESSUPDATE extra is added, so AddressAddActivity opens in add mode. The
                // new address appears through the reload in onResume.
                startActivity(new Intent(this, AddressAddActivity.class));
                break;
        }
    }

    /**
     * 获取收货地址列表
     */
    private void getAddressList() {
        // Every load shows the loading indicator, and both callbacks stop it, including the reload
        // after a delete.
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("UserId", CustomerID);
        Map<String, String> params = BaseParamBean.getParam(this, map);
        LogUtil.i(TAG + "  接口地址", NetUtils.GETADDRESSS);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(this, NetUtils.GETADDRESSS, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG, "获取地址列表接口返回：" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws JSONException when "code" or "msg" is missing, so such
                    // replies show the generic failure dialog.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        AddressManageBean bean = GsonUtil.GsonToBean(s, AddressManageBean.class);
                        // A null bean, a null result or a result of size 0 all count as empty. For
                        // example, "result": [] gives size 0, so the adapter is given null and
                        // only the empty view shows.
                        if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                            adapter.setAddressManageData(bean.getResult());
                            addressmanage_empty_rl.setVisibility(View.GONE);
                            addressmanage_rcv.setVisibility(View.VISIBLE);
                        } else {
                            adapter.setAddressManageData(null);
                            addressmanage_empty_rl.setVisibility(View.VISIBLE);
                            addressmanage_rcv.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero code leaves the adapter data and view visibility as they
                        // were.
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("获取地址列表失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("获取地址列表失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "获取地址列表失败数据：" + error.toString());
            }
        }, params);
    }

    /**
     * 删除地址
     */
    private void deleteAddress(AddressManageBean.AddressManange addressManange) {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("UserId", CustomerID);
        // The delete request sends only the user ID and the address ID.
        map.put("Id", addressManange.getId());
        Map<String, String> params = BaseParamBean.getParam(this, map);
        LogUtil.i(TAG + "  接口地址", NetUtils.DELETEADDRESS);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(this, NetUtils.DELETEADDRESS, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG, "删除地址接口返回：" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals("0")) {
                        // After a successful delete the whole list is fetched again rather than
                        // the row being removed locally, so the list stays in line with the server
                        // and can switch to the empty view.
                        getAddressList();
                    } else {
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("删除地址失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("删除地址失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "删除地址失败数据：" + error.toString());
            }
        }, params);
    }

    /**
     * 选择地址：返回给调用界面
     */
    @Override
    public void addressManageOnClickInter(AddressManageBean.AddressManange addressManange) {
        Intent intent = new Intent();
        // The address goes back as the CHOOSEADDRESS extra together with RESULT_OK.
        intent.putExtra(NetUtils.CHOOSEADDRESS, addressManange);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 编辑地址
     */
    @Override
    public void addressManageEditInter(AddressManageBean.AddressManange addressManange) {
        Intent intent = new Intent(this, AddressAddActivity.class);
        // Passing the address as ADDRESSUPDATE is what makes AddressAddActivity fill its form and
        // post to the update address.
        intent.putExtra(NetUtils.ADDRESSUPDATE, addressManange);
        startActivity(intent);
    }

    /**
     * 删除地址
     */
    @Override
    public void addressManageDeleteInter(final AddressManageBean.AddressManange addressManange) {
        // Nothing is sent until the user confirms. Of the two listeners, one dismisses the dialog
        // and deletes, and the other only dismisses it.
        showSweetDialog(SweetAlertDialog.WARNING_TYPE, "确定要删除该地址吗？", "取消", "删除", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The confirmation dialog is closed before deleteAddress shows its loading
                // indicator.
                sweetAlertDialog.dismiss();
                deleteAddress(addressManange);
            }
        }, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
    }
}
