/*
 * Lets the signed-in user edit their nickname. initData fills the field from the cached login info
 * and adds a save text button to the toolbar; tapping it posts the new name to the server. Only a
 * success code updates the cached login info and writes it back, so other screens reading that
 * cache see the new name. Any other outcome leaves the cache unchanged. The delete icon only
 * clears the text field locally.
 */
package com.lanmerio.pethospital.page;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;
import com.fenrotor.lib_core.utils.Px2DipUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NickNameActivity extends BaseActivity {

    @BindView(R.id.accountmanage_nickname_et)
    public EditText accountmanage_nickname_et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initData() {
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("昵称");
        // The save button is a plain TextView built in code rather than in the layout, so its
        // size, color, gravity and click handler are all set here.
        TextView rightTv = new TextView(this);
        rightTv.setText("保存");
        LinearLayout.LayoutParams rightTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightTv.setGravity(Gravity.CENTER);
        rightTv.setTextColor(getResources().getColor(R.color.p33333));
        rightTv.setTextSize(Px2DipUtil.convertDIP2PX(this, 5));
        setToolbarRightView(true, rightTv, rightTvParams);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadNickname();
            }
        });
        // The chained getters assume a stored login that carries customer info.
        LoginInfoBean loginInfoBean = UserInfoManager.getInstance().getUserInfo(this);
        LoginInfoBean.CustomerInfo customerInfo = loginInfoBean.getResult().getCustomerInfo();
        accountmanage_nickname_et.setText(customerInfo.getNickName());
    }

    /**
     * ButterKnife routes clicks on the delete icon here; the id check keeps any other view sharing
     * this handler from clearing the field.
     */
    @OnClick({R.id.accountmanage_nickname_delete})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.accountmanage_nickname_delete) {
            accountmanage_nickname_et.setText("");
        }
    }

    private void uploadNickname() {
        final String nickNameStr = accountmanage_nickname_et.getText().toString();
        // Only the empty string is rejected. A name made of spaces is not empty and is sent as
        // typed.
        if (nickNameStr != null && !"".equals(nickNameStr)) {
            // The customer ID comes from the same cached login info that initData read, so it
            // names the account whose nickname is shown.
            String customerID = UserInfoManager.getInstance().getUserInfo(NickNameActivity.this).getResult().getCustomerInfo().getID();
            Map<String, String> resquest = new HashMap<>();
            resquest.put("ID", customerID);
            resquest.put("NickName", nickNameStr);
            // getParam wraps the ID and nickname into the final request parameters; that result is
            // both logged and posted.
            final Map<String, String> params = BaseParamBean.getParam(NickNameActivity.this, resquest);
            LogUtil.i(TAG + "  接口地址", "https://api.petclinic.example/api/v1/Customer/UpdateCustomerNickName");
            LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(params));
            // The post is asynchronous and this method returns at once. Both listeners below call
            // stopLoading, so the loading state ends whether the call succeeds or fails.
            VolleyRequestUtil.requestPost(NickNameActivity.this, "https://api.petclinic.example/api/v1/Customer/UpdateCustomerNickName", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    stopLoading();
                    LogUtil.i(TAG, "更改昵称接口返回：" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws if "code" or "msg" is missing. The catch below then
                        // shows the failure dialog.
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // Only the string "0" counts as success; any other code shows the server's
                        // msg as a warning and changes nothing locally.
                        if (code.equals("0")) {
                            LoginInfoBean loginInfoBean = UserInfoManager.getInstance().getUserInfo(NickNameActivity.this);
                            LoginInfoBean.LoginRes loginRes = loginInfoBean.getResult();
                            LoginInfoBean.CustomerInfo customerInfo = loginRes.getCustomerInfo();
                            // The customer GUID is stored in shared preferences under
                            // USER_GUID_TIP before the name is changed.
                            LocalSpDataManager.getManager(NickNameActivity.this).getSp().put("USER_GUID_TIP", customerInfo.getGUID());
                            // The name is set on the cached objects and the whole bean is saved
                            // back. The local copy changes only after the server accepts the new
                            // name.
                            customerInfo.setNickName(nickNameStr);
                            loginRes.setCustomerInfo(customerInfo);
                            loginInfoBean.setResult(loginRes);
                            UserInfoManager.getInstance().saveUserInfo(NickNameActivity.this, loginInfoBean);
                            showSweetDialog("昵称修改成功", SweetAlertDialog.SUCCESS_TYPE);
                        } else {
                            showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showSweetDialog("更改昵称失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    stopLoading();
                    showSweetDialog("更改昵称失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                    LogUtil.i(TAG, "更改昵称失败：" + error.toString());
                }
            }, params);
        } else {
            // Empty input never reaches the network; the user gets a warning instead.
            showSweetDialog("请填写用户昵称", SweetAlertDialog.WARNING_TYPE);
        }
    }
}
