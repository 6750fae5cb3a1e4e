/*
 * Handles password login. Clicks on the bound views arrive in onClick. The login button runs
 * loginAction, which checks the phone, the password and the agreement radio buttons in order and
 * stops at the first failure with a warning dialog. It then encrypts the password with DES3 and
 * posts the parameters through VolleyRequestUtil. A reply whose code is "0" is parsed into
 * LoginInfoBean, the customer GUID and ID go to shared preferences, the bean is saved through
 * UserInfoManager, and MainActivity opens while this screen closes. Any other code shows the
 * server's msg, and a network error or an unparseable reply shows a generic failure dialog.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.DES3;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.FormatUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.login_phone_et)
    public EditText login_phone_et;
    @BindView(R.id.login_password_et)
    public EditText login_password_et;
    @BindView(R.id.login_xieyi_rg)
    public RadioGroup login_xieyi_rg;

    @BindView(R.id.login_code_tv)
    public TextView login_code_tv;

    /**
     * True while the password field shows plain text; each click on the eye icon flips it.
     */
    private boolean isShowPass = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Adds this instance to MyApplication.loginLine, a collection held at application level.
        MyApplication.loginLine.add(this);
        hideToolBar();
    }

    /**
     * ButterKnife sends clicks on these seven ids here; each id is handled by one case of the
     * switch.
     */
    @OnClick({R.id.login_register_tv, R.id.login_loginbtn_rl, R.id.login_forgetpass_tv, R.id.login_code_tv, R.id.login_password_img2, R.id.login_policy_tv, R.id.login_agreement_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_register_tv:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.login_loginbtn_rl:
                loginAction();
                break;
            case R.id.login_forgetpass_tv:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.login_code_tv:
                // Switching to code login also finishes this screen, unlike register or
                // forgot-password, so Back does not return to it.
                startActivity(new Intent(LoginActivity.this, LoginByCodeActivity.class));
                finish();
                break;
            case R.id.login_password_img2: //眼睛
                // Example: the first click finds false, applies HideReturnsTransformationMethod so
                // the text shows, and sets the flag to true; the next click restores masking.
                if (isShowPass) {
                    login_password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    login_password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                isShowPass = !isShowPass;
                break;
            case R.id.login_policy_tv:
                startActivity(new Intent(LoginActivity.this, PolicyActivity.class));
                break;
            case R.id.login_agreement_tv:
                startActivity(new Intent(LoginActivity.this, AgreementActivity.class));
                break;
        }
    }


    private void loginAction() {
        String phone = login_phone_et.getText().toString();
        String passStr = login_password_et.getText().toString();
        // The empty check runs before the format check, so a blank field gets its own prompt
        // rather than the format warning.
        if (phone.equals("")) {
            showSweetDialog("请输入手机号", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        if (!FormatUtil.isPhone(phone)) {
            showSweetDialog("请输入正确的手机格式", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        if (passStr.equals("")) {
            showSweetDialog("请输入密码", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        // Passes if any child is checked and stays false if the group has no children. The cast
        // assumes every child is a RadioButton; any other child type throws ClassCastException.
        boolean radioCheckState = false;
        for (int k = 0; k < login_xieyi_rg.getChildCount(); k++) {
            RadioButton rd = (RadioButton) login_xieyi_rg.getChildAt(k); //遍历RadioGroup中所有RadioButton，若其中一个被选中，跳出
            boolean isSelcet = rd.isChecked();
            if (isSelcet) {
                radioCheckState = true;
                break;
            }
        }
        if (!radioCheckState) {
            showSweetDialog("请先阅读并同意协议", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        // Loading is shown only after every check passes; both the success and the error callback
        // call stopLoading.
        showLoading("");
        Map<String, String> params = new HashMap<>();
        DES3 des = new DES3("YOUR_KEY");
        String loginPass = "";
        try {
            loginPass = des.encrypt(passStr); //加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("Mobile", phone);
        params.put("LoginType", "1");
        params.put("VerificationCode", "");
        params.put("PassWord", loginPass);
        // The entered fields are handed to BaseParamBean.getParam, and the map it returns is what
        // gets sent.
        final Map paramSend = BaseParamBean.getParam(this, params);
        LogUtil.i(TAG + "  接口地址", "https://api.clinicapp.example/api/v1/Customer/APPLogin");
        VolleyRequestUtil.requestPost(this, "https://api.clinicapp.example/api/v1/Customer/APPLogin", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                stopLoading();
                LogUtil.i(TAG, "登录接口返回：" + s);
                try {
                    JSONObject obj = new JSONObject(s);
                    // getString throws JSONException if code or msg is missing, which lands in the
                    // catch and shows the generic failure dialog.
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    if (code.equals("0")) {
                        // The same reply string is parsed twice: once as a JSONObject for the code
                        // check, then through Gson into the typed bean.
                        LoginInfoBean loginInfoBean = GsonUtil.GsonToBean(s, LoginInfoBean.class);
                        LoginInfoBean.LoginRes result = loginInfoBean.getResult();
                        LoginInfoBean.CustomerInfo customerInfo = result.getCustomerInfo();
                        LocalSpDataManager.getManager(LoginActivity.this).getSp().put("USER_GUID_TIP", customerInfo.getGUID());
                        LocalSpDataManager.getManager(LoginActivity.this).getSp().put("USER_ID_TIP", customerInfo.getID());

                        // The password, as typed, goes into the customer info, so the bean saved
                        // below carries it.
                        customerInfo.setOPassword(passStr);
                        result.setCustomerInfo(customerInfo);
                        loginInfoBean.setResult(result);
                        UserInfoManager.getInstance().saveUserInfo(LoginActivity.this, loginInfoBean); //把数据保存到本地
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // Finishing here keeps Back from MainActivity from returning to the login
                        // screen.
                        finish();
                    } else {
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("登录失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                stopLoading();
                showSweetDialog("登录失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "登录失败数据：" + volleyError.toString());
            }
        }, paramSend);
    }

}
