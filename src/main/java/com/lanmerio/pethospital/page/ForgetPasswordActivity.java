/*
 * Resets a forgotten password through two Volley POST calls: one asks the server to send a
 * verification code to the entered phone number, and the other submits the number, the code and
 * the new password. onClick routes four views. The code button checks the number, starts a
 * countdown and sends the code request. The submit row runs forgetPasswordAction, and two icons
 * toggle whether each password field is masked. forgetPasswordAction checks the fields in a fixed
 * order and stops at the first problem with a warning dialog; it then encrypts the password with
 * DES3 and posts it. Both calls treat a JSON code of "0" as success, and a successful reset closes
 * the screen.
 */
package com.lanmerio.pethospital.page;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.DES3;
import com.lanmerio.pethospital.widget.CountDownTimerButton;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.FormatUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码页面
 *
 */

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.forget_phone_et)
    public EditText forget_phone_et;
    @BindView(R.id.forget_getcode_ctb)
    public CountDownTimerButton forget_getcode_ctb;
    @BindView(R.id.forget_code_et)
    public EditText forget_code_et;
    @BindView(R.id.forget_password_et)
    public EditText forget_password_et;
    @BindView(R.id.forget_passwordaga_et)
    public EditText forget_passwordaga_et;

    @Override
    protected void initData() {
        MyApplication.loginLine.add(ForgetPasswordActivity.this);
        setMidTitle("忘记密码");
        setBackIcon(R.mipmap.icon_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpassword;
    }

    /**
     * false is taken to mean the field is masked, so the first tap on its icon reveals the text;
     * each tap applies the opposite transformation and then flips the flag.
     */
    private boolean isShowPass = false;//密码是否显示
    private boolean isShowPassaga = false;//再次输入密码是否显示

    @Override
    @OnClick({R.id.forget_getcode_ctb, R.id.forget_password_img2, R.id.forget_passwordaga_img2, R.id.forget_password_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_getcode_ctb://获取验证码
                String phone = forget_phone_et.getText().toString();
                // An empty field gets the 请输入手机号 warning; a non-empty one must pass
                // FormatUtil.isPhone before the countdown starts or anything is sent.
                if (phone != null && !phone.equals("")) {
                    if (!FormatUtil.isPhone(phone)) {
                        showSweetDialog("请输入正确的手机格式", SweetAlertDialog.WARNING_TYPE);
                        return;
                    }
                    // The countdown starts before the request and neither callback cancels it, so
                    // it runs for the full 1000 * 60 = 60000 ms in 1000 ms ticks even when sending
                    // fails.
                    forget_getcode_ctb.setStartCountDownText("再次获取");
                    forget_getcode_ctb.startCountDownTimer(1000 * 60, 1000);
                    getLoginCodeAction(phone);
                } else {
                    showSweetDialog("请输入手机号", SweetAlertDialog.WARNING_TYPE);
                }
                break;
            case R.id.forget_password_rl://提交
                forgetPasswordAction();
                break;
            case R.id.forget_password_img2://密码显示
                if (isShowPass) {
                    // Showing uses HideReturnsTransformationMethod, which displays the typed
                    // characters; masking restores PasswordTransformationMethod.
                    forget_password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    forget_password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                isShowPass = !isShowPass;
                break;
            case R.id.forget_passwordaga_img2://密码显示
                if (isShowPassaga) {
                    forget_passwordaga_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    forget_passwordaga_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                isShowPassaga = !isShowPassaga;
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getLoginCodeAction(String phone) {
        // The two fields go through BaseParamBean.getParam. Its result is the map that is logged
        // as JSON and posted.
        Map<String, String> map = new HashMap<>();
        map.put("SendType", "3");
        map.put("Mobile", phone);
        Map param = BaseParamBean.getParam(ForgetPasswordActivity.this, map);
        LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/Customer/SendMobileCode");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        // Volley calls both listeners on the main thread, so they can show toasts and dialogs
        // directly. No loading indicator is used for this call.
        VolleyRequestUtil.requestPost(ForgetPasswordActivity.this,
                "https://api.clinic.example/api/v1/Customer/SendMobileCode",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.i(TAG, "发送验证码接口返回：" + s);
                        try {
                            // The body must be JSON with code and msg keys; a non-JSON body or a
                            // missing key raises JSONException and leads to the generic failure
                            // dialog.
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            // Any code other than "0" shows the server's msg as a warning.
                            if (code.equals("0")) {
                                Toast.makeText(ForgetPasswordActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
                            } else {
                                showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("发送验证码失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Reached on network failures and error HTTP statuses.
                        showSweetDialog("发送验证码失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "发送验证码失败：" + volleyError.toString());
                    }
                }, param);
    }

    //忘记密码
    private void forgetPasswordAction() {
        String phone = forget_phone_et.getText().toString();
        String code = forget_code_et.getText().toString();
        String password = forget_password_et.getText().toString();
        String passwordaga = forget_passwordaga_et.getText().toString();
        // Checks run in this order: phone, code, password, confirmation, then equality. Only the
        // first failure is reported, for example an empty code with an empty password shows only
        // 请输入验证码.
        if (phone == null || phone.equals("")) {
            showSweetDialog("请输入手机号", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        if (code == null || code.equals("")) {
            showSweetDialog("请输入验证码", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        if (password == null || password.equals("")) {
            showSweetDialog("请输入密码", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        if (passwordaga == null || passwordaga.equals("")) {
            showSweetDialog("请输入确认密码", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        // On a mismatch only the confirmation field is cleared; the first password stays as typed.
        if (!password.equals(passwordaga)) {
            showSweetDialog("确认密码与密码不一致", SweetAlertDialog.WARNING_TYPE);
            forget_passwordaga_et.setText("");
            return;
        }

        //DES3加密
        DES3 des3 = new DES3("DES3_KEY_PLACEHOLDER");
        String passwordStr = "";
        try {
            // Only the new password is encrypted; the phone number and the verification code are
            // sent as entered.
            passwordStr = des3.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loading indicator is shown just before the request, and each callback's first step
        // stops it, so it is cleared on success, on a server error code, on a parse failure and on
        // a network error.
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", phone);
        map.put("VerificationCode", code);
        map.put("NewPassWord", passwordStr);
        Map param = BaseParamBean.getParam(ForgetPasswordActivity.this, map);
        LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/Customer/ForgetPassWord");
        VolleyRequestUtil.requestPost(ForgetPasswordActivity.this,
                "https://api.clinic.example/api/v1/Customer/ForgetPassWord",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        stopLoading();
                        LogUtil.i(TAG, "忘记密码接口返回：" + s);
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            // A success code shows a toast and finishes this activity; any other
                            // code leaves the form filled in so the user can retry.
                            if (code.equals("0")) {
                                Toast.makeText(ForgetPasswordActivity.this, "密码重置成功！请重新登录", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("忘记密码失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Stops the loading indicator before the dialog so the two are not shown
                        // together.
                        stopLoading();
                        showSweetDialog("忘记密码失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "忘记密码失败数据：" + volleyError.toString());
                    }
                }, param);
    }
}
