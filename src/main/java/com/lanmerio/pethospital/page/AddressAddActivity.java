/*
 * Lets the user add a new delivery address or edit an existing one, then save it to the server.
 * initData decides the mode: if the intent carries an address under ADDRESSUPDATE, the form is
 * filled from it and saving updates that address; otherwise the form starts empty and saving adds
 * a new one. The area text is typed into a dialog and copied to the area field. Saving checks the
 * form, posts it, closes the screen when the server replies with code "0", and otherwise shows a
 * dialog and keeps the screen open.
 */
package com.lanmerio.pethospital.page;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.AddressManageBean;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.NetUtils;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.FormatUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增/编辑收货地址
 * 带 ADDRESSUPDATE（AddressManageBean.AddressManange）进入为编辑，否则为新增
 */
public class AddressAddActivity extends BaseActivity {

    @BindView(R.id.addressadd_shouhuoren_et)
    public TextView addressadd_shouhuoren_et;      //收货人
    @BindView(R.id.addressadd_phone_et)
    public TextView addressadd_phone_et;           //手机号
    @BindView(R.id.addressadd_areashow_tv)
    public TextView addressadd_areashow_tv;        //所在地区
    @BindView(R.id.addressadd_address_et)
    public TextView addressadd_address_et;         //详细地址
    @BindView(R.id.addressadd_default_sw)
    public Switch addressadd_default_sw;           //设为默认地址

    /**
     * The address being edited, or null when a new one is added.
     */
    private AddressManageBean.AddressManange addressManange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addressadd;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        // getSerializableExtra returns null when the extra is absent, so a null here is what
        // selects add mode for the rest of the screen.
        addressManange = (AddressManageBean.AddressManange) getIntent().getSerializableExtra(NetUtils.ADDRESSUPDATE);
        if (addressManange != null) {
            setMidTitle("编辑收货地址");
            addressadd_shouhuoren_et.setText(addressManange.getReceiverName());
            addressadd_phone_et.setText(addressManange.getHandPhone());
            addressadd_areashow_tv.setText(addressManange.getReceiveAddress());
            addressadd_address_et.setText(addressManange.getAddressDetail());
            addressadd_default_sw.setChecked(addressManange.isDefault());
        } else {
            setMidTitle("新增收货地址");
        }
    }

    @OnClick({R.id.addressadd_choosearea_rl, R.id.addressmanage_add_rl})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addressadd_choosearea_rl:     //选择地区
                chooseAreaAction();
                break;
            case R.id.addressmanage_add_rl:         //保存地址
                saveAddressAction();
                break;
        }
    }

    /**
     * 填写所在地区（省 市 区）
     */
    private void chooseAreaAction() {
        // A new EditText is built each time the dialog opens. It is prefilled with the current
        // area, so pressing confirm without changes keeps the old value, and cancel leaves the
        // field untouched.
        final EditText areaEt = new EditText(this);
        areaEt.setHint("省 市 区");
        areaEt.setText(addressadd_areashow_tv.getText());
        new AlertDialog.Builder(this)
                .setTitle("所在地区")
                .setView(areaEt)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed, so an entry of only spaces becomes "" and is
                        // rejected later by the area check in saveAddressAction.
                        addressadd_areashow_tv.setText(areaEt.getText().toString().trim());
                    }
                })
                .show();
    }

    /**
     * 新增或修改地址
     */
    private void saveAddressAction() {
        // Every field is trimmed before checking, so a field holding only spaces counts as empty.
        String name = addressadd_shouhuoren_et.getText().toString().trim();
        String phone = addressadd_phone_et.getText().toString().trim();
        String area = addressadd_areashow_tv.getText().toString().trim();
        String detail = addressadd_address_et.getText().toString().trim();
        // The checks run in form order and return at the first failure, so only one warning shows
        // and nothing is sent until all four pass.
        if (name.equals("")) {
            showSweetDialog("请输入收货人", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        if (!FormatUtil.isPhone(phone)) {
            showSweetDialog("请输入正确的手机号", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        if (area.equals("")) {
            showSweetDialog("请选择所在地区", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        if (detail.equals("")) {
            showSweetDialog("请输入详细地址", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        // The loading indicator is shown before the request is sent, and both the success and
        // error callbacks stop it.
        showLoading("");
        String customerID = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo().getID();
        Map<String, String> map = new HashMap<>();
        map.put("UserId", customerID);      //用户ID
        map.put("ReceiverName", name);      //收货人
        map.put("HandPhone", phone);        //手机号
        map.put("ReceiveAddress", area);    //所在地区
        map.put("AddressDetail", detail);   //详细地址
        // String.valueOf on the switch state sends the text "true" or "false", not "1" or "0".
        map.put("IsDefault", String.valueOf(addressadd_default_sw.isChecked()));     //是否默认
        // Editing sends the address Id to UpdateAddress; adding posts to AddAddress without one.
        String url = NetUtils.ADDNEWADDRESS;
        if (addressManange != null) {
            map.put("Id", addressManange.getId());
            url = NetUtils.UPDATEADDRESS;
        }
        // The map passes through BaseParamBean.getParam, and its result is what gets logged and
        // posted.
        Map<String, String> params = BaseParamBean.getParam(this, map);
        LogUtil.i(TAG + "  接口地址", url);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG, "保存地址接口返回：" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws JSONException if "code" or "msg" is missing. A reply
                    // without "msg" therefore goes to the catch block and shows the generic
                    // failure, even when its code is "0".
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // On success the screen finishes. When it was opened from
                    // AddressManageActivity2, that list reloads in its onResume and shows the
                    // saved address.
                    if (code.equals("0")) {
                        Toast.makeText(AddressAddActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // Any other code shows the server's message, and the form stays open with
                        // its values so the user can retry.
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("保存地址失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures end up here, not in onResponse, so the loading
                // indicator is stopped here too.
                stopLoading();
                showSweetDialog("保存地址失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "保存地址失败数据：" + error.toString());
            }
        }, params);
    }
}
