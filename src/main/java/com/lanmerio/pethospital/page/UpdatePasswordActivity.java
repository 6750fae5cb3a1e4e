/*
 * Form to change the account password. onClick toggles the visibility of the two new-password
 * fields and submits through updatePassAction, which checks the three inputs, encrypts the old and
 * new passwords with DES3 and posts them together with the customer ID. The outcome depends on
 * isFromSetting, read from the ISFROMSETTING extra. When it is true, a success dialog is shown and
 * the user stays on this screen; otherwise the user moves on to AddPetInfoActivity with the
 * returned CustomerID. The activity also adds itself to MyApplication.loginLine.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.DES3;
import com.fenrotor.lib_core.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:修改密码
 */
public class UpdatePasswordActivity extends BaseActivity {

    //原密码输入框
    @BindView(R.id.updatepass_oldpassword_et)
    public EditText updatepass_oldpassword_et;
    //密码输入框
    @BindView(R.id.updatepass_password_et)
    public EditText updatepass_password_et;
    //确认密码输入框
    @BindView(R.id.updatepassa_password_et)
    public EditText updatepassa_password_et;
    //密码输入框监听  true显示密码的内容  false隐藏密码的内容
    private boolean updatePassIshow = false;
    /**
     * Visibility state for the confirm field, toggled the same way as updatePassIshow; both start
     * false, so the first click reveals the text.
     */
    private boolean updatePassaIsshow = false;
    /**
     * Defaults to false when the extra is absent, which selects the AddPetInfoActivity path after
     * success.
     */
    private boolean isFromSetting = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatepassword;
    }

    @Override
    protected void initData() {
        // Adds this activity to the shared loginLine list held by MyApplication.
        MyApplication.loginLine.add(this);
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("修改密码");
        isFromSetting = getIntent().getBooleanExtra("ISFROMSETTING", false);

    }

    @Override
    @OnClick({R.id.updatepass_password_img2,
            R.id.updatepassa_password_img2,
            R.id.updatepass_btn_rl,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updatepass_password_img2: //密码的显示或者隐藏点击方法
                // The flag holds the current state: when shown (true), the password transform
                // masks the text again; otherwise HideReturnsTransformationMethod shows it in
                // plain text. The flag is flipped after each click.
                if (updatePassIshow) {
                    //隐藏密码内容
                    updatepass_password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //显示密码内容
                    updatepass_password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                updatePassIshow = !updatePassIshow;
                break;
            case R.id.updatepassa_password_img2: //密码的显示或者隐藏点击方法
                if (updatePassaIsshow) {
                    //隐藏密码内容
                    updatepassa_password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //显示密码内容
                    updatepassa_password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                updatePassaIsshow = !updatePassaIsshow;
                break;

            case R.id.updatepass_btn_rl:
                updatePassAction();
                break;

        }
    }


    /**
     * 请求更改密码
     */
    private void updatePassAction() {
        String passsword_old = updatepass_oldpassword_et.getText().toString();
        String password_new = updatepass_password_et.getText().toString();
        String password_new2 = updatepassa_password_et.getText().toString();
        // The checks run in the order old, new, confirm, and the first empty field stops the
        // submit with its own warning.
        if (passsword_old == null || passsword_old.equals("")) {
            showSweetDialog("请输入原始密码", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        if (password_new == null || password_new.equals("")) {
            showSweetDialog("请输入密码", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        if (password_new2 == null || password_new2.equals("")) {
            showSweetDialog("请再次输入密码", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        // On a mismatch only the confirm field is cleared; for example, new "abc1" and confirm
        // "abc2" empties the second field and keeps the first.
        if (!password_new.equals(password_new2)) {
            showSweetDialog("确认密码与输入密码不一致，请重新输入", SweetAlertDialog.WARNING_TYPE);
            updatepassa_password_et.setText("");
            return;
        }
        //密码加密
        DES3 des = new DES3("<DES_KEY>");
        // Each encryption failure leaves its value empty instead of stopping the request, so an
        // empty NewPassWord or oldPassword can be sent.
        String data = "";
        try {
            data = des.encrypt(password_new);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String passsword_old2 = "";
        try {
            passsword_old2 = des.encrypt(passsword_old);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Requires saved login info; the customer's ID, not its GUID, is sent as the ID parameter.
        String guidID = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo().getID();

        Map<String, String> params = new HashMap<>();
        params.put("ID", guidID);
        params.put("NewPassWord", data);
        params.put("oldPassword", passsword_old2);
        // The map returned by BaseParamBean.getParam replaces params and is what gets posted.
        params = BaseParamBean.getParam(this, params);
        LogUtil.i(TAG + "  接口地址", "https://api.app.example/api/v1/Customer/UpdateCustomerPassword");
        VolleyRequestUtil.requestPost(this, "https://api.app.example/api/v1/Customer/UpdateCustomerPassword", new Response.Listener<String>() {
            @Override
            public void onResponse(String data) {
                LogUtil.i(TAG, "更改密码接口返回：" + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    // CustomerID is read before the code check, so a reply without it throws
                    // JSONException and shows the failure dialog even when code is "0".
                    String customerId = obj.getString("CustomerID");
                    if (code.equals("0")) {
                        // Coming from settings, the user stays here and only sees a success
                        // dialog.
                        if (isFromSetting) {
                            showSweetDialog("更改密码成功", SweetAlertDialog.SUCCESS_TYPE);
                        } else {
                            // Otherwise the flow continues to adding pet info, passing the
                            // returned customer ID and a marker of where the request came from,
                            // and this screen closes.
                            Intent intent = new Intent(UpdatePasswordActivity.this, AddPetInfoActivity.class);
                            intent.putExtra("ADDPETINFOBUNDLE", customerId);
                            intent.putExtra("ADDPETINFOFROM", "ADDPETINFOFROM_P");
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("更改密码失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failures show the same dialog as an unparseable reply, and the
                // form keeps its input.
                showSweetDialog("更改密码失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "更改密码失败数据：" + error.toString());

            }
        }, params);
    }

}
