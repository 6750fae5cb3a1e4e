/*
 * Login tab of the login and register screen. It reads the phone and password, checks them in
 * order, encrypts the password with DES3 and posts it, with the common fields from BaseParamBean,
 * through VolleyRequestUtil. On code "0" the body becomes a LoginInfoBean, the customer's GUID and
 * ID go to shared preferences, the bean is saved through UserInfoManager and MainActivity replaces
 * this screen. Any other code shows the server's msg. Views are looked up by hand after the base
 * class inflates the layout.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.AgreementActivity;
import com.lanmerio.pethospital.page.MainActivity;
import com.lanmerio.pethospital.page.PolicyActivity;
import com.lanmerio.pethospital.utils.DES3;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.FormatUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录注册页-登录（手机号+密码）
 */
public class LogInFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Hides the TAG inherited from BaseFragment, so this fragment's log lines carry its own name.
     */
    private String TAG = "LogInFragment";

    private EditText login_phone_et;

    private EditText login_password_et;

    private RadioGroup login_xieyi_rg;

    private RelativeLayout login_loginbtn_rl;

    private TextView login_agreement_tv;

    private TextView login_policy_tv;

    /**
     * The base class inflates this layout. Every id looked up in onCreateView must be in it, or
     * findViewById returns null and setOnClickListener throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates (and caches) the layout and keeps the unbinder onDestroyView needs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        login_phone_et = view.findViewById(R.id.login_phone_et);
        login_password_et = view.findViewById(R.id.login_password_et);
        login_xieyi_rg = view.findViewById(R.id.login_xieyi_rg);
        login_loginbtn_rl = view.findViewById(R.id.login_loginbtn_rl);
        login_agreement_tv = view.findViewById(R.id.login_agreement_tv);
        login_policy_tv = view.findViewById(R.id.login_policy_tv);
        // One listener, this fragment, serves all three views, and onClick tells them apart by id.
        login_policy_tv.setOnClickListener(this);
        login_agreement_tv.setOnClickListener(this);
        login_loginbtn_rl.setOnClickListener(this);

        return view;
    }

    @Override
    public void initData() {
    }

    /**
     * False means the back press is not consumed here and is left to the caller.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Ids without a case are ignored.
        switch (v.getId()) {
            //登录用户协议
            case R.id.login_agreement_tv:
                startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;
            //登录隐私声明
            case R.id.login_policy_tv:
                startActivity(new Intent(getActivity(), PolicyActivity.class));
                break;
            case R.id.login_loginbtn_rl:
                loginAction();
                break;
        }
    }

    /**
     * Checks stop at the first failure with a warning dialog, in this order: empty phone, phone
     * format, empty password, agreement. Example: with both fields empty only 请输入手机号 appears. Text
     * is not trimmed, so a phone of spaces passes the empty check and is left to
     * FormatUtil.isPhone.
     */
    private void loginAction() {
        String phone = login_phone_et.getText().toString();
        final String passStr = login_password_et.getText().toString();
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
        boolean radioCheckState = false;
        // The agreement counts as accepted if any child of the group is checked. Every child is
        // cast to RadioButton, so any other child type throws ClassCastException.
        for (int k = 0; k < login_xieyi_rg.getChildCount(); k++) {
            RadioButton rd = (RadioButton) login_xieyi_rg.getChildAt(k); //遍历RadioGroup中所有RadioButton，若其中一个被选中，跳出
            if (rd.isChecked()) {
                radioCheckState = true;
                break;
            }
        }
        if (!radioCheckState) {
            showSweetDialog("请先阅读并同意协议", SweetAlertDialog.WARNING_TYPE);
            return;
        }
        // Both the response and error listeners call stopLoading.
        showLoading("");
        Map<String, String> params = new HashMap<>();
        DES3 des = new DES3("YOUR_KEY");
        String loginPass = "";
        // If encrypt throws, the trace is printed and loginPass stays "", so the request still
        // goes out with an empty PassWord.
        try {
            loginPass = des.encrypt(passStr); //加密
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("Mobile", phone);
        params.put("LoginType", "1");
        params.put("VerificationCode", "");
        params.put("PassWord", loginPass);
        // The map that is posted is the one getParam returns for these fields, not params itself.
        final Map<String, String> paramSend = BaseParamBean.getParam(getActivity(), params);
        LogUtil.i(TAG + "  接口地址", "https://api.clinicapp.example/api/v1/Customer/APPLogin");
        VolleyRequestUtil.requestPost(getActivity(), "https://api.clinicapp.example/api/v1/Customer/APPLogin", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // stopLoading runs before the getActivity check, so loading ends even after the
                // fragment has been detached.
                stopLoading();
                LogUtil.i(TAG, "登录接口返回：" + s);
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(s);
                    // getString throws if code or msg is missing, even on success, and the catch
                    // then shows the generic failure dialog.
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    if (code.equals("0")) {
                        // The same body is parsed a second time into the bean. A null result or
                        // customerInfo throws NullPointerException, which the JSONException catch
                        // does not cover.
                        LoginInfoBean loginInfoBean = GsonUtil.GsonToBean(s, LoginInfoBean.class);
                        LoginInfoBean.LoginRes result = loginInfoBean.getResult();
                        LoginInfoBean.CustomerInfo customerInfo = result.getCustomerInfo();
                        // GUID and ID are stored under their own keys, apart from the bean that
                        // UserInfoManager saves.
                        LocalSpDataManager.getManager(getActivity()).getSp().put("USER_GUID_TIP", customerInfo.getGUID());
                        LocalSpDataManager.getManager(getActivity()).getSp().put("USER_ID_TIP", customerInfo.getID());

                        // The typed password, not the encrypted one, is set on customerInfo before
                        // saving.
                        customerInfo.setOPassword(passStr);
                        result.setCustomerInfo(customerInfo);
                        loginInfoBean.setResult(result);
                        UserInfoManager.getInstance().saveUserInfo(getActivity(), loginInfoBean); //把数据保存到本地
                        // The host activity is finished, so back from MainActivity does not return
                        // to login.
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        getActivity().finish();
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
                if (getActivity() == null) {
                    return;
                }
                showSweetDialog("登录失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "登录失败数据：" + volleyError.toString());
            }
        }, paramSend);
    }
}
