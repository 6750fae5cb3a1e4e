/*
 * Lets a user sign in or register with a phone number and an SMS code. A click on the code button
 * checks the phone field, starts a 60-second countdown on the button and posts a send-code
 * request. A click on the login button posts the phone number and the entered code as a login
 * request. Both requests pass their fields through BaseParamBean.getParam, and both treat a JSON
 * reply whose "code" is "0" as success, otherwise showing "msg". On login success the reply is
 * parsed into LoginInfoBean and stored locally, then the activity opens MainActivity and finishes.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.widget.CountDownTimerButton;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.FormatUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码登录&注册页面
 */
public class LoginByCodeActivity extends BaseActivity{

    /**
     * 输入手机号
     */
    @BindView(R.id.loginbc_phone_et)
    public EditText loginbc_phone_et;

    /**
     * 短信验证码
     */
    @BindView(R.id.loginbc_code_et)
    public EditText loginbc_code_et;

    /**
     * 获取验证码
     */
    @BindView(R.id.loginbycode_getcode_ctb)
    public CountDownTimerButton loginbycode_getcode_ctb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginbycode;
    }

    /**
     * Only hides the toolbar; all work here starts from clicks.
     */
    @Override
    protected void initData() {
        hideToolBar();
    }

    /**
     * 按钮点击事件
     *
     * @param v 当前点击的控件
     */
    @OnClick({R.id.loginbc_login_rl,R.id.loginbc_password_tv,R.id.loginbc_forgetpass_tv,R.id.loginbc_register_tv,R.id.loginbycode_getcode_ctb})
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id among the five ids in @OnClick; any other id falls
        // to default and does nothing.
        switch (v.getId()){
            case R.id.loginbycode_getcode_ctb://获取验证码
                String phone=loginbc_phone_et.getText().toString();
                if (phone==null||phone.equals("")){
                    showSweetDialog("请输入手机号",SweetAlertDialog.WARNING_TYPE);
                }else{
                    // The countdown and request start only after FormatUtil.isPhone accepts the
                    // number, so an empty or malformed number leaves the button usable.
                    if (FormatUtil.isPhone(phone)){
                        loginbycode_getcode_ctb.setStartCountDownText("再次获取");
                        // 60000 ms in total with a 1000 ms tick, i.e. 60 ticks; the countdown
                        // starts before the request is sent, so it keeps running whether or not
                        // sending later fails.
                        loginbycode_getcode_ctb.startCountDownTimer(60000,1000);//开始倒计时
                        getLoginCodeAction(phone);
                    }else{
                        showSweetDialog("请输入正确的手机格式",SweetAlertDialog.WARNING_TYPE);
                    }
                }
                break;
            case R.id.loginbc_login_rl://登录/注册按钮
                loginAction();
                break;
            case R.id.loginbc_password_tv://通过密码登录
                // Password login replaces this screen: finish() removes it from the back stack,
                // while the forget-password and register screens open on top of it.
                startActivity(new Intent(this,LoginActivity.class));
                finish();
                break;
            case R.id.loginbc_forgetpass_tv://忘记密码
                startActivity(new Intent(this,ForgetPasswordActivity.class));
                break;
            case R.id.loginbc_register_tv://注册
                startActivity(new Intent(this,RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     *
     */
    private void getLoginCodeAction(String phone) {
        // SendType "2" and the phone number are the only fields for this request, and they are
        // sent as is.
        Map<String,String> map=new HashMap<>();
        map.put("SendType","2");
        map.put("Mobile",phone);

        // The map returned by BaseParamBean.getParam, not the raw map, is what gets logged and
        // posted.
        Map<String,String> params= BaseParamBean.getParam(this,map);
        LogUtil.i(TAG+"  接口地址", "https://service.animalcare.example/api/v1/Customer/SendMobileCode");
        LogUtil.i(TAG+"  传递参数", GsonUtil.GsonString(params));

        VolleyRequestUtil.requestPost(this, "https://service.animalcare.example/api/v1/Customer/SendMobileCode", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.i(TAG,"发送验证码接口返回："+response);
                try {
                    JSONObject json=new JSONObject(response);
                    // getString throws JSONException when "code" or "msg" is missing, so a reply
                    // without them ends in the same catch as text that is not JSON.
                    String code=json.getString("code");
                    String msg=json.getString("msg");
                    // Only the string "0" counts as success; any other code shows the server's msg
                    // as a warning.
                    if (code.equals("0")){
                        Toast.makeText(LoginByCodeActivity.this,"发送验证码成功",Toast.LENGTH_SHORT).show();
                    }else{
                        showSweetDialog(msg,SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("发送验证码失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures end here; the countdown started in onClick is left
                // running.
                showSweetDialog("发送验证码失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG,"发送验证码失败："+error.toString());
            }
        },params);
    }

    /**
     * 登录/注册请求网络
     *
     */
    private void loginAction() {
        // Checks run in order, empty phone first and then empty code; the phone format is not
        // checked on this path.
        String phone=loginbc_phone_et.getText().toString();
        String verificationCode=loginbc_code_et.getText().toString();
        if (phone==null||phone.equals("")){
            showSweetDialog("请输入手机号",SweetAlertDialog.WARNING_TYPE);
        }else {
            if (verificationCode==null||verificationCode.equals("")){
                showSweetDialog("请输入验证码",SweetAlertDialog.WARNING_TYPE);
            }else{
                //网络请求登录
                showLoading("");
                // LoginType "2" and an empty PassWord go with the phone number and code, as is.
                Map<String,String> map=new HashMap<>();
                map.put("Mobile",phone);
                map.put("LoginType","2");
                map.put("VerificationCode",verificationCode);
                map.put("PassWord","");

                Map<String,String> params= BaseParamBean.getParam(this,map);
                LogUtil.i(TAG+"  接口地址", "https://service.animalcare.example/api/v1/Customer/APPLogin");

                VolleyRequestUtil.requestPost(this, "https://service.animalcare.example/api/v1/Customer/APPLogin", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Both listeners call stopLoading first, so the loading shown before the
                        // request is dismissed on every outcome, including a JSON error.
                        stopLoading();
                        LogUtil.i(TAG,"登录接口返回："+response);
                        try {
                            JSONObject json=new JSONObject(response);
                            String code=json.getString("code");
                            String msg=json.getString("msg");
                            if (code.equals("0")){//登录成功
                                // The same response text is parsed a second time, with Gson, into
                                // LoginInfoBean.
                                LoginInfoBean loginInfoBean= GsonUtil.GsonToBean(response,LoginInfoBean.class);
                                // GUID and ID are written to shared preferences under
                                // USER_GUID_TIP and USER_ID_TIP only when userIsNotNull accepts
                                // the bean; saveUserInfo below runs either way.
                                if (UserInfoManager.getInstance().userIsNotNull(loginInfoBean)){
                                    //登录成功后，保存用户的ID和Guid
                                    LocalSpDataManager.getManager(LoginByCodeActivity.this).getSp().put("USER_GUID_TIP",loginInfoBean.getResult().getCustomerInfo().getGUID());
                                    LocalSpDataManager.getManager(LoginByCodeActivity.this).getSp().put("USER_ID_TIP",loginInfoBean.getResult().getCustomerInfo().getID());
                                }
                                UserInfoManager.getInstance().saveUserInfo(LoginByCodeActivity.this,loginInfoBean);//保存用户个人基本信息

                                // finish() so that pressing back in MainActivity does not return
                                // to this login screen.
                                startActivity(new Intent(LoginByCodeActivity.this,MainActivity.class));
                                finish();
                            }else{
                                showSweetDialog(msg,SweetAlertDialog.WARNING_TYPE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("登录失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopLoading();
                        showSweetDialog("登录失败，请稍后再试！",SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG,"登录失败数据："+error.toString());
                    }
                },params );
            }
        }
    }
}
