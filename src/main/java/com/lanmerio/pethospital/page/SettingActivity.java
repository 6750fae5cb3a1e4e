/*
 * Settings screen: it shows the app version, keeps the notification-sound switch in step with the
 * INFORM_TIP_SOUND preference, and opens the account, about, service, agreement and policy pages.
 * Two actions need confirmation in a two-button dialog. "Exit" clears the local session at once.
 * "Deregister" posts CustomerLogOff with the stored USER_ID_TIP and clears the same data only when
 * the reply code is "0". Clearing means blanking the GUID and ID preferences, saving null into
 * four local managers, finishing every activity in MyApplication.logoutLine (this one included,
 * since initData adds it) and starting SplashActivity.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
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
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

	@BindView(R.id.setting_version_tv)
	public TextView setting_version_tv;

	@BindView(R.id.setting_as_inform_tip) // 消息提醒开关
	public Switch mSwitch;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}

	@Override
	protected void initData() {
		// Joining logoutLine is what lets the clearing loops below finish this screen along with
		// the others.
		MyApplication.logoutLine.add(this);

		setBackIcon(R.mipmap.icon_back);
		setMidTitle("设置");

		String versionName = AppUtils.getAppVersionName();
		setting_version_tv.setText(versionName);

		// A stored 0 means reminders are on and checks the switch; any other value leaves it off.
		int sound = LocalSpDataManager.getManager(this).getIntData("INFORM_TIP_SOUND");

		if (sound == 0) {
			mSwitch.setChecked(true);
		} else {
			mSwitch.setChecked(false);
		}

		// The listener is attached only after setChecked above, so setting the initial state does
		// not write the preference back.
		workSwitchClick();
	}

	@OnClick({ R.id.setting_account_rl, R.id.setting_about_rl, R.id.setting_logout_rl, R.id.setting_loginout_rl,
			R.id.setting_as_service, R.id.setting_agreement, R.id.setting_policy })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 账号管理
		case R.id.setting_account_rl:
			startActivity(new Intent(SettingActivity.this, AccountManageActivity.class));
			break;
		// 关于
		case R.id.setting_about_rl:
			startActivity(new Intent(SettingActivity.this, AboutActivity.class));
			break;

		case R.id.setting_as_service:
			startActivity(new Intent(SettingActivity.this, AsServiceActivity.class));
			break;

		// 用户协议
		case R.id.setting_agreement:
			startActivity(new Intent(this, AgreementActivity.class));
			break;

		// 隐私协议
		case R.id.setting_policy:
			startActivity(new Intent(this, PolicyActivity.class));
			break;

		// 注销
		case R.id.setting_logout_rl:
			// The first listener sends the deregistration request; the second only dismisses the
			// dialog.
			showSweetDialog(SweetAlertDialog.WARNING_TYPE, "确定要注销吗？", "取消", "注销", new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sweetAlertDialog) {
					onRequestLogout();
				}
			}, new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sweetAlertDialog) {
					sweetAlertDialog.dismiss();
				}
			});
			break;

		// 退出系统
		case R.id.setting_loginout_rl:
			showSweetDialog(SweetAlertDialog.WARNING_TYPE, "确定要退出吗？", "取消", "退出", new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sweetAlertDialog) {

					// 删除用户信息
					LocalSpDataManager.getManager(SettingActivity.this).getSp().put("USER_GUID_TIP", "");
					LocalSpDataManager.getManager(SettingActivity.this).getSp().put("USER_ID_TIP", "");

					UserInfoManager.getInstance().saveUserInfo(SettingActivity.this, null);
					GuahaoTypeManager.getInstance().saveUserInfo(SettingActivity.this, null);

					PetTypeInfoManager.getInstance().saveUserInfo(SettingActivity.this, null);

					GuahaoInfoManager.getInstance().saveUserInfo(SettingActivity.this, null);

					// The loop finishes each activity in logoutLine by index, then opens the
					// splash screen as a fresh entry point.
					for (int i = 0; i < MyApplication.logoutLine.size(); i++) {
						MyApplication.logoutLine.get(i).finish();
					}

					Intent intent = new Intent(SettingActivity.this, SplashActivity.class);
					startActivity(intent);
				}
			}, new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sweetAlertDialog) {
					sweetAlertDialog.dismiss();
				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * 注销
	 */
	private void onRequestLogout() {
		// The loading indicator is closed in both listeners.
		showLoading("");

		/**
		 * 传递参数
		 */
		HashMap<String, String> params = new HashMap<>();
		// The CustomerID is the USER_ID_TIP value saved at registration; after an exit it has
		// already been blanked.
		params.put("CustomerID", LocalSpDataManager.getManager(SettingActivity.this).getStringData("USER_ID_TIP"));

		Map<String, String> param = BaseParamBean.getParam(SettingActivity.this, params);

		String urlStr = "https://clinic-backend.example/api/v1/Customer/CustomerLogOff";
		VolleyRequestUtil.requestPost(SettingActivity.this, urlStr, new Response.Listener<String>() {
			@Override
			public void onResponse(String t) {
				stopLoading();

				try {
					JSONObject jsonObject = new JSONObject(t);

					String code = jsonObject.getString("code");
					String codeInfo = jsonObject.getString("msg");

					// Local data is cleared only when the server accepts; otherwise its "msg" text
					// is shown as a toast, and a reply that cannot be parsed shows a fixed failure
					// toast.
					if (code.equals("0")) {

						// 删除用户信息
						LocalSpDataManager.getManager(SettingActivity.this).getSp().put("USER_GUID_TIP", "");
						LocalSpDataManager.getManager(SettingActivity.this).getSp().put("USER_ID_TIP", "");

						UserInfoManager.getInstance().saveUserInfo(SettingActivity.this, null);
						GuahaoTypeManager.getInstance().saveUserInfo(SettingActivity.this, null);

						PetTypeInfoManager.getInstance().saveUserInfo(SettingActivity.this, null);

						GuahaoInfoManager.getInstance().saveUserInfo(SettingActivity.this, null);

						for (int i = 0; i < MyApplication.logoutLine.size(); i++) {
							MyApplication.logoutLine.get(i).finish();
						}

						Intent intent = new Intent(SettingActivity.this, SplashActivity.class);
						startActivity(intent);

					} else {
						Toast.makeText(SettingActivity.this, codeInfo, Toast.LENGTH_SHORT).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(SettingActivity.this, "注销失败", Toast.LENGTH_SHORT).show();

				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// A network failure only closes the loading indicator and logs; the user sees no
				// message.
				stopLoading();
				LogUtil.i(TAG, "获取数据失败：" + volleyError.toString());
			}
		}, param);
	}

	/**
	 * 消息提醒设置
	 */
	private void workSwitchClick() {
		// Checking the switch stores 0 and unchecking it stores 1, matching the way initData reads
		// the value.
		mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				LocalSpDataManager.getManager(this).getSp().put("INFORM_TIP_SOUND", 0);
			} else {
				LocalSpDataManager.getManager(this).getSp().put("INFORM_TIP_SOUND", 1);
			}
		});
	}
}
