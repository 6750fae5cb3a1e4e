/*
 * Launch screen that decides where the user goes next. splashAction first asks for privacy consent
 * if none is stored; otherwise it tries an automatic login with the saved phone and password.
 * jumpAction then opens the login page for type 0 or the main page for any other type after a
 * three-second delay. mPrivacyFlag is shared state: while it is true, delayed jumps do nothing, so
 * navigation waits for the user to confirm the dialog. onConfirm stores the consent and continues
 * to the login page, while onCancel closes the activity.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.DES3;
import com.lanmerio.pethospital.view.PrivacyTipListener;
import com.lanmerio.pethospital.widget.PrivacyTipDialog;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:启动页
 */
public class SplashActivity extends BaseActivity implements PrivacyTipListener {

    /**
     * True while the privacy dialog awaits an answer; read by the delayed jump when it runs, not
     * when it is posted.
     */
    private boolean mPrivacyFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        hideToolBar();
        splashAction();
    }

    private void splashAction() {
        // Any non-empty stored value counts as consent; onConfirm writes it.
        String ip = LocalSpDataManager.getManager(this).getStringData("PRIVACY_DIALOG_TIP");
        if (TextUtils.isEmpty(ip)) {
            mPrivacyFlag = true;
            PrivacyTipDialog dialog = new PrivacyTipDialog(this, this);
            dialog.show();
        } else {
            mPrivacyFlag = false;
        }
        // With the dialog open, nothing else happens here; the flow resumes from onConfirm.
        if (mPrivacyFlag) {
            return;
        }

        // With no saved info or no customer info, the user goes to the login page (type 0).
        if (UserInfoManager.getInstance().getUserInfo(this) != null && UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo() != null) {
            LoginInfoBean.CustomerInfo customerInfo = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();

            String mobilePhone = customerInfo.getMobilePhone();
            String password = customerInfo.getOPassword();
            // Auto-login needs both phone and stored password non-null and non-empty; a saved
            // customer lacking either still goes to the main page (type 1) without a request.
            if (mobilePhone != null && password != null && !mobilePhone.equals("") && !password.equals("")) {
                loginAction();
            }else{
                    jumpAction(1);
            }
        } else {
            jumpAction(0);
        }
    }

    /**
     * 登录接口请求
     */
    private void loginAction() {
        // Only called from splashAction after its checks, so the saved customer info, phone and
        // password are present here.
        LoginInfoBean.CustomerInfo customerInfo = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo();

        String mobilePhone = customerInfo.getMobilePhone();
        String password = customerInfo.getOPassword();

        Map<String, String> params = new HashMap<>();
        DES3 des = new DES3("<DES_KEY>");
        String encryptPass = "";
        // If encryption throws, the request still goes out with an empty PassWord field.
        try {
            encryptPass = des.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("Mobile", mobilePhone);
        params.put("LoginType", 1 + "");
        params.put("VerificationCode", "");
        params.put("PassWord", encryptPass);
        // The map returned by BaseParamBean.getParam replaces params and is what gets posted.
        params = BaseParamBean.getParam(this, params);
        LogUtil.i(TAG + "  接口地址", "https://api.app.example/api/v1/Customer/APPLogin");
        VolleyRequestUtil.requestPost(this, "https://api.app.example/api/v1/Customer/APPLogin", new Response.Listener<String>() {
            @Override
            public void onResponse(String data) {
                try {
                    JSONObject obj = new JSONObject(data);
                    // A code of "0" means success; getString throws JSONException when code or msg
                    // is missing, which sends the user to the login page.
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    if (code.equals("0")) {
                        LoginInfoBean loginUserBean = GsonUtil.GsonToBean(data, LoginInfoBean.class);
                        LoginInfoBean.LoginRes loginUser = loginUserBean.getResult();
                        LoginInfoBean.CustomerInfo customerInfo = loginUser.getCustomerInfo();
                        // The customer GUID and ID are stored separately from the saved login
                        // info.
                        LocalSpDataManager.getManager(SplashActivity.this).getSp().put("USER_GUID_TIP", customerInfo.getGUID());
                        LocalSpDataManager.getManager(SplashActivity.this).getSp().put("USER_ID_TIP", customerInfo.getID());

                        // The server's customer info is saved with the plain password that was
                        // sent, so the next launch can log in again the same way.
                        customerInfo.setOPassword(password);
                        loginUser.setCustomerInfo(customerInfo);
                        loginUserBean.setResult(loginUser);
                        UserInfoManager.getInstance().saveUserInfo(SplashActivity.this, loginUserBean);
                        jumpAction(1);
                    } else {
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                        // Clears the saved login with saveUserInfo(null) before going to the login
                        // page; the network error path below does the same.
                        UserInfoManager.getInstance().saveUserInfo(SplashActivity.this, null);
                        jumpAction(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    jumpAction(0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.i(TAG, "登录失败数据：" + error.toString());
                UserInfoManager.getInstance().saveUserInfo(SplashActivity.this, null);
                jumpAction(0);

            }
        }, params);
    }


    /**
     * 延时跳转页面，type为0跳转登录页，否则跳转首页
     */
    private void jumpAction(final int type) {
        // Runs after 3000 ms on the thread that posted it. If mPrivacyFlag is true at that moment,
        // the runnable does nothing; otherwise it opens the chosen page and finishes the splash,
        // so it is not left on the back stack.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!mPrivacyFlag) {
                    if (type == 0) {
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        }, 3000L);
    }

    @Override
    public void onCancel() {
        // Declining the privacy dialog closes the launch screen without navigating anywhere.
        finish();
    }

    @Override
    public void onConfirm() {
        // Stores consent so later launches skip the dialog, clears the flag so the delayed jump
        // may run, and then always goes to the login page rather than attempting auto-login.
        LocalSpDataManager.getManager(this).getSp().put("PRIVACY_DIALOG_TIP", "PRIVACY_DIALOG_TIP");
        mPrivacyFlag = false;
        jumpAction(0);
    }
}
