/*
 * Account screen that shows the avatar, nickname, sex and phone stored in the cached
 * LoginInfoBean, and lets the user change the avatar and sex. onResume re-reads the cache each
 * time, so edits made on the nickname and phone screens appear on return. A new avatar goes from
 * the picture picker to uploadChoosePic, which sends the file as multipart to the file server.
 * uploadAvatar then records the returned path with the customer API and writes it back into the
 * cache. Sex goes from a choice dialog to updateUserSex, which calls the API and, on success,
 * updates both the cache and the label.
 */
package com.lanmerio.pethospital.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.MyApplication;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.base.BaseActivity;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.lanmerio.pethospital.bean.PicUploadBean;
import com.lanmerio.pethospital.localhelper.UserInfoManager;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.widget.GlideEngine;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;
import com.fenrotor.lib_core.utils.XutilsHttpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AccountManageActivity extends BaseActivity {

    @BindView(R.id.accountmanage_avatar_iv)
    public CircleImageView accountmanage_avatar_iv;

    @BindView(R.id.accountmanage_name_tv)
    public TextView accountmanage_name_tv;

    @BindView(R.id.accountmanage_sex_tv)
    public TextView accountmanage_sex_tv;

    @BindView(R.id.accountmanage_phone_tv)
    public TextView accountmanage_phone_tv;

    /**
     * Holds the picker's latest selection; it is recreated in onResume, which runs before any row
     * can be tapped, so the picker callback never finds it null.
     */
    private ArrayList<LocalMedia> data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountmanage;
    }

    @Override
    protected void initData() {
        // Registers this activity in the application-wide MyApplication.logoutLine list.
        MyApplication.logoutLine.add(this);
        setBackIcon(R.mipmap.icon_back);
        setMidTitle("账户管理");
    }

    @Override
    protected void onResume() {
        super.onResume();
        data = new ArrayList<>();

        // Needs a cached login whose result and customer info are present; each is dereferenced
        // without a null check.
        LoginInfoBean userInfo = UserInfoManager.getInstance().getUserInfo(AccountManageActivity.this);
        LoginInfoBean.LoginRes result = userInfo.getResult();

        LoginInfoBean.CustomerInfo customerInfo = result.getCustomerInfo();

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_my_avatar)//图片加载出来前，显示的图片
                .fallback(R.mipmap.ic_my_avatar) //url为空的时候,显示的图片
                .error(R.mipmap.ic_my_avatar);//图片加载失败后，显示的图片
        // The cached ImagerUrl is a path relative to the file server, so the host is prefixed; the
        // default avatar covers loading, an empty address and failure.
        Glide.with(AccountManageActivity.this).load("https://files.clinic.example" + customerInfo.getImagerUrl()).apply(options).into(accountmanage_avatar_iv);
        accountmanage_name_tv.setText(customerInfo.getNickName());
        accountmanage_sex_tv.setText(customerInfo.getSex());
        accountmanage_phone_tv.setText(customerInfo.getMobilePhone());

    }

    /**
     * One handler serves all five rows; the password screen is told through ISFROMSETTING that it
     * was opened from settings.
     */
    @OnClick({R.id.accountmanage_avatar_rl, R.id.accountmanage_nickname_rl, R.id.accountmanage_phone_rl,
            R.id.accountmanage_password_rl, R.id.accountmanage_sex_rl})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accountmanage_avatar_rl:
                avatarAction();
                break;
            case R.id.accountmanage_nickname_rl:
                startActivity(new Intent(this, NickNameActivity.class));
                break;
            case R.id.accountmanage_phone_rl:
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
            case R.id.accountmanage_password_rl:
                startActivity(new Intent(this, UpdatePasswordActivity.class).putExtra("ISFROMSETTING", true));
                break;
            case R.id.accountmanage_sex_rl:
                // These labels are what updateUserSex receives and maps to a sex code.
                String[] mItems = new String[]{"男", "女"};
                showChooseDialog(mItems, "选择性别");
                break;
        }
    }

    private void avatarAction() {
        PictureSelector.create(this)
                // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                // 主要是显示样式，照相按钮等样式(是否是微信风格)
                .isWeChatStyle(false)
                .maxSelectNum(1)
                // 选择模式：单选或多选(PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .selectionMode(2)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LogUtil.i(TAG, "图片选择器返回的结果：" + GsonUtil.GsonString(result));

                        data.clear();
                        data.addAll(result);

                        // Only the first picked item is uploaded, and only when the picker
                        // supplies a real file path.
                        if (data.size() > 0 && data.get(0).getRealPath() != null) {

                            uploadChoosePic(data.get(0).getRealPath(), data.get(0).getFileName(), 0);

                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 显示性别选择对话框
     *
     * @param arr
     * @param title
     */
    private void showChooseDialog(final String[] arr, String title) {

        final com.flyco.dialog.widget.ActionSheetDialog sheetDialog = new ActionSheetDialog(AccountManageActivity.this, arr, null);
        sheetDialog.title(title).show();
        sheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                sheetDialog.cancel();

                updateUserSex(arr[position]);
            }
        });
    }

    private void uploadChoosePic(String path, String fileName, int index) {

        LogUtil.i(TAG, "上传图片名称：" + fileName);
        // Takes the text after the last dot as the type, e.g. "IMG_01.jpg" gives "jpg"; with no
        // dot, lastIndexOf returns -1, so the start index is 0 and the whole name is used.
        String subFileName = fileName.substring(fileName.lastIndexOf(".") + 1);
        LogUtil.i(TAG, "上传图片地址：" + path);
        LogUtil.i(TAG, "上传图片类型：" + subFileName);

        File file = new File(path);

        // LinkedHashMap keeps the fields in the order they are put, with the file part added last.
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("Token", "YOUR_UPLOAD_TOKEN");
        param.put("ProjectNum", "PetHospital");
        param.put("Types", subFileName);
        param.put("NeedThumbnail", "2");
        param.put("From", "android");
        param.put("FileName", fileName);
        param.put("file", file);

        final RequestParams requestParams = XutilsHttpUtil.requestPostObjParams2("https://files.clinic.example/FileApi/v1/Upload/UploadFile", param);
        requestParams.addHeader("Content-Type", "multipart/form-data,charset=utf-8");
        requestParams.setMultipart(true);
        // A failed upload is retried at most twice before onError runs.
        requestParams.setMaxRetryCount(2);

        LogUtil.i(TAG, "图片提交参数param===" + GsonUtil.GsonString(param));
        LogUtil.i(TAG, "图片路径=param===" + requestParams);

        XutilsHttpUtil.xUtilsHttpPost(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "图片上传结果：" + result);


                PicUploadBean picUploadBean = GsonUtil.GsonToBean(result, PicUploadBean.class);
                // A response that does not parse, or has no result, ends here with an error dialog
                // and no account update.
                if (picUploadBean == null || picUploadBean.getResult() == null) {
                    showSweetDialog("上传头像失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                    return;
                }
                PicUploadBean.PicUpload resultPic = picUploadBean.getResult();
                // The big-file path is sent to the account API, and the picture is shown right
                // away without waiting for that call, so it stays on screen even if the account
                // update fails.
                uploadAvatar(resultPic.getFileBig());

                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_my_avatar)//图片加载出来前，显示的图片
                        .fallback(R.mipmap.ic_my_avatar) //url为空的时候,显示的图片
                        .error(R.mipmap.ic_my_avatar);//图片加载失败后，显示的图片
                Glide.with(AccountManageActivity.this).load("https://files.clinic.example" + resultPic.getFileBig()).apply(options).into(accountmanage_avatar_iv);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Upload failures are only logged; the user gets no dialog.
                LogUtil.i(TAG, "图片上传结果 出错：" + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                LogUtil.i(TAG, "图片上传结果 取消：" + cex);
            }

            @Override
            public void onFinished() {
                LogUtil.i(TAG, "图片上传结果  结束。");
            }
        });
    }

    /**
     * Sends the new avatar path with the user's ID. On code "0" it reloads the cached user, copies
     * GUID and ID into shared preferences under USER_GUID_TIP and USER_ID_TIP, sets ImagerUrl and
     * saves the object, so the next onResume shows the new path.
     */
    private void uploadAvatar(final String uploadPath) {
        String userId = UserInfoManager.getInstance().getUserInfo(AccountManageActivity.this).getResult().getCustomerInfo().getID();

        Map<String, String> map = new HashMap<>();
        map.put("ID", userId);
        map.put("ImagerUrl", uploadPath);
        Map<String, String> param = BaseParamBean.getParam(this, map);

        LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/Customer/UpdateCustomerImagerUrl");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));

        VolleyRequestUtil.requestPost(this, "https://api.clinic.example/api/v1/Customer/UpdateCustomerImagerUrl", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();

                LogUtil.i(TAG, "更改头像接口返回：" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (code.equals("0")) {
                        LoginInfoBean userInfo = UserInfoManager.getInstance().getUserInfo(AccountManageActivity.this);
                        LoginInfoBean.LoginRes result = userInfo.getResult();

                        LoginInfoBean.CustomerInfo customerInfo = result.getCustomerInfo();

                        LocalSpDataManager.getManager(AccountManageActivity.this).getSp().put("USER_GUID_TIP", customerInfo.getGUID());
                        LocalSpDataManager.getManager(AccountManageActivity.this).getSp().put("USER_ID_TIP", customerInfo.getID());

                        customerInfo.setImagerUrl(uploadPath);
                        result.setCustomerInfo(customerInfo);
                        userInfo.setResult(result);

                        UserInfoManager.getInstance().saveUserInfo(AccountManageActivity.this, userInfo);
                    } else {
                        // On a non-zero code the server's message is shown and the cache is left
                        // unchanged.
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code or msg field shows the generic failure
                    // dialog.
                    e.printStackTrace();
                    showSweetDialog("更改头像失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("更改头像失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "更改头像失败：" + error.toString());
            }
        }, param);
    }

    /**
     * Maps the chosen label to the API code: "女" gives "2", and anything else, e.g. "男", gives
     * "1". The cache and the label keep the display text rather than the code.
     */
    private void updateUserSex(final String sex) {
        String sexType = "1";
        if ("女".equals(sex)) {
            sexType = "2";
        } else {
            sexType = "1";
        }
        // Uses the same cached-user chain as onResume and fails the same way if the login is
        // missing.
        String userId = UserInfoManager.getInstance().getUserInfo(AccountManageActivity.this).getResult().getCustomerInfo().getID();

        Map<String, String> map = new HashMap<>();
        map.put("ID", userId);
        map.put("Sex", sexType);
        Map<String, String> param = BaseParamBean.getParam(AccountManageActivity.this, map);

        LogUtil.i(TAG + "  接口地址", "https://api.clinic.example/api/v1/Customer/UpdateCustomerSex");
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));

        VolleyRequestUtil.requestPost(AccountManageActivity.this, "https://api.clinic.example/api/v1/Customer/UpdateCustomerSex", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                stopLoading();

                LogUtil.i(TAG, "更改性别接口返回：" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");

                    if (code.equals("0")) {
                        LoginInfoBean userInfo = UserInfoManager.getInstance().getUserInfo(AccountManageActivity.this);
                        LoginInfoBean.LoginRes result = userInfo.getResult();

                        LoginInfoBean.CustomerInfo customerInfo = result.getCustomerInfo();

                        LocalSpDataManager.getManager(AccountManageActivity.this).getSp().put("USER_GUID_TIP", customerInfo.getGUID());
                        LocalSpDataManager.getManager(AccountManageActivity.this).getSp().put("USER_ID_TIP", customerInfo.getID());

                        customerInfo.setSex(sex);
                        // The label changes only after the server confirms; on failure the old
                        // value stays on screen.
                        accountmanage_sex_tv.setText(sex);
                        result.setCustomerInfo(customerInfo);
                        userInfo.setResult(result);

                        // Saving the edited bean keeps the cache consistent, so onResume redraws
                        // the new sex.
                        UserInfoManager.getInstance().saveUserInfo(AccountManageActivity.this, userInfo);
                    } else {
                        showSweetDialog(msg, SweetAlertDialog.WARNING_TYPE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showSweetDialog("更改性别失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                stopLoading();
                showSweetDialog("更改性别失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                LogUtil.i(TAG, "更改性别失败：" + error.toString());
            }
        }, param);
    }
}
