/*
 * Lets the user choose a password after registering, or change it from settings. initData picks
 * the mode: a non-empty COMMONPHONE extra means the registration flow, otherwise the phone comes
 * from the saved user info and isFromSetting is set. onClick either toggles masking on one of the
 * two password fields or calls setPassAction. setPassAction validates the input, encrypts the
 * password with DES3 and posts it with the phone number. On a "0" reply, the settings flow only
 * shows a success dialog, while the registration flow opens AddPetInfoActivity and finishes this
 * screen.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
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
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.utils.DES3;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.FormatUtil;
import com.fenrotor.lib_core.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册设置密码页面/设置中修改密码页面
 */
public class SetPasswordActivity extends BaseActivity {

	@BindView(R.id.setpass_password_et)
	public EditText setpass_password_et;

	@BindView(R.id.setpassa_password_et)
	public EditText setpassa_password_et;

	/**
	 * This is the phone number sent as Mobile; initData fills it from the extra or from the saved
	 * user info.
	 */
	private String registerPhone = "";

	/**
	 * Each flag holds whether its field currently shows plain text; false means masked, which is
	 * the initial state.
	 */
	private boolean setPassIshow = false;
	private boolean setPassaIsshow = false;
	/**
	 * This flag is set only in initData and decides the success branch in setPassAction.
	 */
	private boolean isFromSetting = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setpassword;
	}

	@Override
	protected void initData() {
		MyApplication.loginLine.add(this);
		setBackIcon(R.mipmap.icon_back);
		setMidTitle("设置密码");

		String phone = getIntent().getStringExtra("COMMONPHONE");
		registerPhone = phone;

		// 未传入手机号时视为从设置进入，使用当前登录用户的手机号
		if (registerPhone == null || "".equals(registerPhone)) {
			isFromSetting = true;
			registerPhone = UserInfoManager.getInstance().getUserInfo(this).getResult().getCustomerInfo()
					.getMobilePhone();
		}
	}

	@OnClick({ R.id.setpass_btn_rl, R.id.setpass_password_img2, R.id.setpassa_password_img2 })
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.setpass_btn_rl:
			setPassAction();
			break;
		case R.id.setpass_password_img2:
			// The flag holds the state before the tap: when true, masking is put back; when false,
			// the text is revealed. The flag is then flipped.
			if (setPassIshow) {
				// 隐藏密码
				setpass_password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
			} else {
				// 显示密码
				setpass_password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
			setPassIshow = !setPassIshow;
			break;
		case R.id.setpassa_password_img2:
			if (setPassaIsshow) {
				// 隐藏密码
				setpassa_password_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
			} else {
				// 显示密码
				setpassa_password_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
			setPassaIsshow = !setPassaIsshow;
			break;
		default:
			break;
		}
	}

	/**
	 * 设置密码
	 */
	private void setPassAction() {
		String password = setpass_password_et.getText().toString();
		String aginPass = setpassa_password_et.getText().toString();

		// The checks run in this order: first password empty, then its format through
		// FormatUtil.isPswOk (the message asks for 6–20 letters and digits), then confirmation
		// empty, then a mismatch. Only the first failure is shown.
		if (password.equals("")) {
			showSweetDialog("请输入密码", SweetAlertDialog.WARNING_TYPE);
			return;
		}

		if (!FormatUtil.isPswOk(password)) {
			showSweetDialog("密码请输入6-20位英文及数字组合", SweetAlertDialog.WARNING_TYPE);
			return;
		}

		if (aginPass.equals("")) {
			showSweetDialog("请再次输入密码", SweetAlertDialog.WARNING_TYPE);
			return;
		}

		if (!password.equals(aginPass)) {
			showSweetDialog("确认密码与输入密码不一致，请重新输入", SweetAlertDialog.WARNING_TYPE);

			// On a mismatch only the confirmation field is cleared; the first password stays.
			setpassa_password_et.setText("");
			return;
		}

		String desPass = "";
		DES3 des = new DES3("YOUR_DES3_KEY");// 自定义密钥
		try {
			desPass = des.encrypt(password);
		} catch (Exception e) {
			e.printStackTrace();
		}

		/**
		 * 传递参数
		 */
		HashMap<String, String> params = new HashMap<>();
		// The password is sent only in its DES3-encrypted form.
		params.put("Mobile", registerPhone);
		params.put("NewPassWord", desPass);

		Map<String, String> param = BaseParamBean.getParam(this, params);

		String urlStr = "https://clinic-backend.example/api/v1/Customer/SetCustomerPassWord";

		LogUtil.i(TAG + "  接口地址", urlStr);

		VolleyRequestUtil.requestPost(this, urlStr, new Response.Listener<String>() {
			@Override
			public void onResponse(String t) {
				LogUtil.i(TAG, "设置密码接口返回：" + t);
				try {
					JSONObject jsonObject = new JSONObject(t);

					String code = jsonObject.getString("code");
					String codeInfo = jsonObject.getString("msg");

					// optString returns an empty string when CustomerID is absent, so a reply
					// without it does not throw. Note that it is read from the top level of the
					// reply, not from a nested result.
					String customerId = jsonObject.optString("CustomerID");

					if (code.equals("0")) {
						if (isFromSetting) {
							showSweetDialog("密码设置成功", SweetAlertDialog.SUCCESS_TYPE);
						} else {
							// The registration flow continues to pet entry, passing the customer
							// ID and a marker for where the request came from.
							Toast.makeText(SetPasswordActivity.this, "宠物信息添加成功，请重新登录！", Toast.LENGTH_SHORT).show();

							Intent intent = new Intent(SetPasswordActivity.this, AddPetInfoActivity.class);

							intent.putExtra("ADDPETINFOBUNDLE", customerId);
							intent.putExtra("ADDPETINFOFROM", "ADDPETINFOFROM_P");
							startActivity(intent);
							// This screen is finished so that Back from pet entry does not return
							// to it; the settings flow stays open.
							finish();
						}
					} else {
						showSweetDialog(codeInfo, SweetAlertDialog.WARNING_TYPE);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					showSweetDialog("设置密码失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);

				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				showSweetDialog("设置密码失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
				LogUtil.i(TAG, "设置密码失败数据：" + volleyError.toString());
			}
		}, param);

	}

}
