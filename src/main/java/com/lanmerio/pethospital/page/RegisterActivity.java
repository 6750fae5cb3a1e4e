/*
 * Runs the sign-up screen: it takes a phone number, an SMS verification code and an optional
 * referrer code, asks the backend to send a code, and then submits the registration. onClick
 * routes taps by view id. Both requests build their form through BaseParamBean.getParam, post it
 * with VolleyRequestUtil.requestPost and read a JSON reply whose "code" field is compared with the
 * string "0". A successful registration saves the returned customer GUID and ID in shared
 * preferences and the whole login bean through UserInfoManager. It then opens SetPasswordActivity
 * with the phone number, which is the only route into the password step from here.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class RegisterActivity extends BaseActivity {

	@BindView(R.id.register_phone_et)
	public EditText register_phone_et;
	@BindView(R.id.register_getcode_ctb)
	public CountDownTimerButton register_getcode_ctb;

	@BindView(R.id.register_code_et)
	public EditText register_code_et;

	@BindView(R.id.register_tuiguang_et)
	public EditText register_tuiguang_et;

	@BindView(R.id.register_xieyi_rg)
	public RadioGroup register_xieyi_rg;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	protected void initData() {
		// Puts this screen into the static MyApplication.loginLine list; SetPasswordActivity adds
		// itself to the same list.
		MyApplication.loginLine.add(this);
		hideToolBar();
	}

	/**
	 * ButterKnife routes only these six ids to onClick, so the default branch is reached only if
	 * another caller invokes onClick directly.
	 */
	@OnClick({ R.id.register_getcode_ctb, R.id.login_loginbtn_rl, R.id.register_forgetpass_tv,
			R.id.register_agreement_tv, R.id.register_policy_tv, R.id.register_login_tv })
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.register_login_tv:
			finish();
			break;

		case R.id.login_loginbtn_rl:
			registerAction();
			break;

		case R.id.register_getcode_ctb:
			String phone = register_phone_et.getText().toString();
			// An empty field and a badly formatted number get different warnings, and either one
			// returns before the countdown starts.
			if (phone.equals("")) {
				showSweetDialog("请输入手机号", SweetAlertDialog.WARNING_TYPE);
				return;
			} else {
				if (!FormatUtil.isPhone(phone)) {
					showSweetDialog("请输入正确的手机格式", SweetAlertDialog.WARNING_TYPE);
					return;
				}
			}

			// The countdown lasts 60000 ms and ticks every 1000 ms, which is 60 ticks. It starts
			// before the request is sent, so it keeps running when the send fails.
			register_getcode_ctb.setStartCountDownText("再次获取");
			register_getcode_ctb.startCountDownTimer(60000, 1000);
			getLoginCodeAction();
			break;

		case R.id.register_forgetpass_tv:
			startActivity(new Intent(this, ForgetPasswordActivity.class));
			break;

		// 用户协议
		case R.id.register_agreement_tv:
			startActivity(new Intent(this, AgreementActivity.class));
			break;

		// 隐私协议
		case R.id.register_policy_tv:
			startActivity(new Intent(this, PolicyActivity.class));
			break;

		default:
			break;
		}
	}

	/**
	 * 获取验证码
	 */
	private void getLoginCodeAction() {

		// This method reads the phone field again itself rather than taking the value from
		// onClick, so it repeats the same empty and format checks.
		String phone = register_phone_et.getText().toString();
		if (phone.equals("")) {
			showSweetDialog("请输入手机号", SweetAlertDialog.WARNING_TYPE);
			return;
		} else {
			if (!FormatUtil.isPhone(phone)) {
				showSweetDialog("请输入正确的手机格式", SweetAlertDialog.WARNING_TYPE);
				return;
			}
		}

		HashMap<String, String> params = new HashMap<>();

		// Only SendType and Mobile are set here; the map returned by BaseParamBean.getParam is the
		// one actually posted and logged.
		params.put("SendType", "1");
		params.put("Mobile", phone);

		Map<String, String> param = BaseParamBean.getParam(this, params);

		String urlStr = "https://clinic-backend.example/api/v1/Customer/SendMobileCode";

		LogUtil.i(TAG + "  接口地址", urlStr);
		LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));

		VolleyRequestUtil.requestPost(this, urlStr, new Response.Listener<String>() {
			@Override
			public void onResponse(String t) {
				LogUtil.i(TAG, "发送验证码接口返回：" + t);
				try {
					JSONObject jsonObject = new JSONObject(t);

					// getString throws JSONException when "code" or "msg" is missing. The catch
					// below turns that into the same error dialog used for a failed send.
					String code = jsonObject.getString("code");
					String codeInfo = jsonObject.getString("msg");

					if (code.equals("0")) {
						Toast.makeText(RegisterActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
					} else {
						showSweetDialog(codeInfo, SweetAlertDialog.WARNING_TYPE);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					showSweetDialog("发送验证码失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);

				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// No loading indicator is shown for this request, so unlike the registration
				// request there is nothing to stop here.
				showSweetDialog("发送验证码失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
				LogUtil.i(TAG, "登录失败数据：" + volleyError.toString());
			}
		}, param);
	}

	/**
	 * 注册接口
	 */
	private void registerAction() {
		String phone = register_phone_et.getText().toString();
		String code = register_code_et.getText().toString();

		// The referrer code is optional and is sent even when it is empty.
		String tuiguangren = register_tuiguang_et.getText().toString();

		if (phone.equals("")) {
			showSweetDialog("请输入手机号", SweetAlertDialog.WARNING_TYPE);
			return;
		} else {
			if (!FormatUtil.isPhone(phone)) {
				showSweetDialog("请输入正确的手机格式", SweetAlertDialog.WARNING_TYPE);
				return;
			}
		}

		if (code.equals("")) {
			showSweetDialog("请输入验证码", SweetAlertDialog.WARNING_TYPE);
			return;
		}

		// The agreement counts as accepted when any child of the group is checked. Every child
		// must be a RadioButton, or the cast below throws.
		boolean xyIsChoose = false;

		final int childCount = register_xieyi_rg.getChildCount();
		for (int i = 0; i < childCount; i++) {
			RadioButton childAt = (RadioButton) register_xieyi_rg.getChildAt(i);
			if (childAt.isChecked()) {
				xyIsChoose = true;
				break;
			}
		}

		if (!xyIsChoose) {
			showSweetDialog("请先阅读并同意协议", SweetAlertDialog.WARNING_TYPE);
			return;
		}

		// The loading indicator appears only after every check has passed, and both listeners
		// below call stopLoading.
		showLoading("");

		HashMap<String, String> params = new HashMap<>();
		params.put("Mobile", phone);
		params.put("VerificationCode", code);
		params.put("ReferrerCode", tuiguangren);
		Map<String, String> param = BaseParamBean.getParam(this, params);

		String urlStr = "https://clinic-backend.example/api/v1/Customer/APPRegister";

		LogUtil.i(TAG + "  接口地址", urlStr);
		LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));

		VolleyRequestUtil.requestPost(this, urlStr, new Response.Listener<String>() {
			@Override
			public void onResponse(String t) {
				// stopLoading runs first, so the indicator closes whatever the body turns out to
				// contain.
				stopLoading();
				LogUtil.i(TAG, "注册接口返回：" + t);

				try {
					JSONObject jsonObject = new JSONObject(t);

					String code = jsonObject.getString("code");
					String codeInfo = jsonObject.getString("msg");

					if (code.equals("0")) {

						// 保存用户信息
						LoginInfoBean loginInfoBean = GsonUtil.GsonToBean(t, LoginInfoBean.class);
						// The same body is parsed a second time with Gson into LoginInfoBean. A
						// null result or customer info would throw NullPointerException, which the
						// JSONException catch does not handle.
						LoginInfoBean.LoginRes loginRes = loginInfoBean.getResult();
						LoginInfoBean.CustomerInfo customerInfo = loginRes.getCustomerInfo();

						// 保存用户ID和GUID
						LocalSpDataManager.getManager(RegisterActivity.this).getSp().put("USER_GUID_TIP",
								customerInfo.getGUID());
						// These two keys are what SettingActivity later blanks on exit or account
						// deletion; it also reads USER_ID_TIP as the CustomerID it sends.
						LocalSpDataManager.getManager(RegisterActivity.this).getSp().put("USER_ID_TIP",
								customerInfo.getID());

						loginRes.setCustomerInfo(customerInfo);
						loginInfoBean.setResult(loginRes);

						UserInfoManager.getInstance().saveUserInfo(RegisterActivity.this, loginInfoBean);

						// A non-empty COMMONPHONE extra tells SetPasswordActivity it is in the
						// registration flow rather than the settings flow. This screen is not
						// finished here.
						Intent intent = new Intent(RegisterActivity.this, SetPasswordActivity.class);
						intent.putExtra("COMMONPHONE", phone);
						startActivity(intent);
					} else {
						showSweetDialog(codeInfo, SweetAlertDialog.WARNING_TYPE);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					showSweetDialog("注册失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);

				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				stopLoading();
				showSweetDialog("注册失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
				LogUtil.i(TAG, "注册失败数据：" + volleyError.toString());
			}
		}, param);
	}
}
