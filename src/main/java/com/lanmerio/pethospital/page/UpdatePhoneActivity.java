/*
 * Lets a signed-in customer change their account's phone number in two server steps: first request
 * a verification code for the new number, then submit the number, the code and the customer ID.
 * Both requests are built as string maps, passed through BaseParamBean.getParam and posted with
 * VolleyRequestUtil. Replies are JSON with a code field, where "0" means success and msg otherwise
 * holds the server's reason. A successful change clears four locally stored records, finishes
 * every activity held in MyApplication.logoutLine and starts SplashActivity.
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
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.localhelper.GuahaoInfoManager;
import com.lanmerio.pethospital.localhelper.GuahaoTypeManager;
import com.lanmerio.pethospital.localhelper.PetTypeInfoManager;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.widget.CountDownTimerButton;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.FormatUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.update_phone_et)
    public EditText update_phone_et;                       //手机号
    @BindView(R.id.update_code_et)
    public EditText  update_code_et;                         //验证码
    /**
     * Also a click target; its countdown is started in onClick before the code request is sent.
     */
    @BindView(R.id.update_getcode_ctb)
    public CountDownTimerButton update_getcode_ctb;        //获取验证码按钮

    /**
     * Sets only the toolbar icon and title; no request is made when the screen opens.
     */
    @Override
    protected void initData() {
        this.setBackIcon(R.mipmap.icon_back);
        this.setMidTitle("更改手机号");

    }

    /**
     * Both annotated views route here through the debouncing listeners set up in
     * UpdatePhoneActivity_ViewBinding, and the view id picks the branch.
     */
    @OnClick({R.id.updatephone_btn_rl, R.id.update_getcode_ctb})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_getcode_ctb:                        //获取验证码

                // Checks run in order: empty text first, then FormatUtil.isPhone. Either failure
                // shows a warning dialog and sends nothing.
                String phone = update_phone_et.getText().toString();
                if (phone == null || phone.equals("")) {
                    this.showSweetDialog("请输入手机号",SweetAlertDialog.WARNING_TYPE);
                } else {
                    if (!FormatUtil.isPhone(phone)) {
                        this.showSweetDialog("请输入正确的手机格式",SweetAlertDialog.WARNING_TYPE);
                    } else {
                        // The countdown of 60 * 1000 = 60000 ms with 1000 ms ticks starts before
                        // the request goes out, and it runs whatever the server replies.
                        update_getcode_ctb.setStartCountDownText("再次获取");
                        update_getcode_ctb.startCountDownTimer(60 * 1000, 1000);
                        getLoginCodeAction(phone);
                    }
                }

                break;
            case R.id.updatephone_btn_rl:
                // Validation and the request both live in updatePhone; this branch checks nothing
                // itself.
                updatePhone();//更改手机号
                break;
        }
    }

    /**
     * Asks the server to send a verification code for phone, with SendType passed as the fixed
     * value "5".
     */
    private void getLoginCodeAction(String phone) {
        Map<String, String> map_params = new HashMap<>();
        map_params.put("SendType", "5");
        map_params.put("Mobile", phone);
		Map<String, String> params = BaseParamBean.getParam(this,map_params);//动态添加参数
        String url = "https://api.animalcare.example/api/v1/Customer/SendMobileCode";
        LogUtil.i(TAG + "  接口地址", url);
        // Logs the merged map returned by getParam, which is the exact body posted below.
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
        VolleyRequestUtil.requestPost(this,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.i(TAG, "发送验证码接口返回：" + s);
                        try {
                            JSONObject json = new JSONObject(s);
                            // getString throws JSONException when code or msg is absent. That
                            // lands in the catch, which only prints the trace and shows the user
                            // nothing.
                            String code = json.getString("code");
                            String msg = json.getString("msg");
                            if (code.equals("0")) {
                                Toast.makeText(UpdatePhoneActivity.this,"发送验证码成功",Toast.LENGTH_SHORT).show();
                            } else {
                                showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);//服务器提示失败
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Volley calls this for network and HTTP-status failures, so the user sees
                        // a fixed error text rather than a server msg.
                        showSweetDialog("发送验证码失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);//网络错误
                        LogUtil.i(TAG, "发送验证码失败：" + volleyError.toString());
                    }
                },
                params);
    }

    /**
     * Submits the new number. Unlike the code request, it checks only that both fields are
     * non-empty, not the phone format.
     */
    private void updatePhone() {
        // Read before validation, so this lookup runs on every tap, even when the inputs are then
        // rejected.
        String customerID = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo().getID();
        String phone = update_phone_et.getText().toString();     //手机号
        String code = update_code_et.getText().toString();         //验证码


        if (phone == null || phone.equals("")) {
            this.showSweetDialog("请输入手机号",SweetAlertDialog.WARNING_TYPE);
            return;
        }

        if (code == null || code.equals("")) {
            this.showSweetDialog("请输入验证码",SweetAlertDialog.WARNING_TYPE);
            return;
        }


        // The loading indicator appears only after both checks pass. Each callback calls
        // stopLoading first, so the indicator is dismissed on any reply, error or parse failure.
        this.showLoading("");
        Map<String, String> map_params = new HashMap<>();
        map_params.put("Mobile", phone);
        map_params.put("CustomerID",customerID);
        map_params.put("VerificationCode",code);
		Map<String, String> params = BaseParamBean.getParam(this,map_params);//动态添加参数

        String url = "https://api.animalcare.example/api/v1/Customer/UpdateCustomerMobilePhone";
        LogUtil.i(TAG + "  接口地址", url);
        VolleyRequestUtil.requestPost(this,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        stopLoading();//网络请求结束
                        LogUtil.i(TAG, "更改手机号接口返回：" + s);
                        try {
                            JSONObject json = new JSONObject(s);
                            // This local code shadows the method's verification-code variable;
                            // here it holds the reply's status field.
                            String code = json.getString("code");
                            String msg = json.getString("msg");
                            if (code.equals("0")) {
                                // Each manager is overwritten with null, clearing the saved user,
                                // appointment-type, pet-type and appointment records before any
                                // activity is closed or restarted.
                                UserInfoManager.getInstance().saveUserInfo(UpdatePhoneActivity.this,null);//把保存的用户信息清除
                                GuahaoTypeManager.getInstance().saveUserInfo(UpdatePhoneActivity.this,null);//把保存的挂号类型清除
                                PetTypeInfoManager.getInstance().saveUserInfo(UpdatePhoneActivity.this,null);//把保存的宠物类型清除
                                GuahaoInfoManager.getInstance().saveUserInfo(UpdatePhoneActivity.this,null);//把保存的挂号信息清除
                                // Finishes each activity in the shared logoutLine list by index;
                                // the list itself is not cleared here.
                                for (int i = 0; i < MyApplication.logoutLine.size(); i++) {
                                    MyApplication.logoutLine.get(i).finish();
                                }
                                // Starts SplashActivity first and then finishes this screen.
                                Intent intent = new Intent(UpdatePhoneActivity.this,SplashActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);//服务器提示失败
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        stopLoading();//网络请求结束
                        showSweetDialog("更改手机号失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);//网络错误
                        LogUtil.i(TAG, "更改手机号失败数据：" + volleyError.toString());
                    }
                },
                params);
    }

    /**
     * The layout whose views UpdatePhoneActivity_ViewBinding looks up by id.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatephone;
    }

}
