/*
 * Keeps one GuahaoInfoSubmitBean in memory and mirrors it as Gson JSON in local storage under a
 * fixed key, so a saved value can be read back after a restart. saveUserInfo sets both copies.
 * getUserInfo prefers the in-memory one and otherwise parses the stored text.
 */
package com.lanmerio.pethospital.localhelper;

import android.content.Context;
import android.text.TextUtils;

import com.lanmerio.pethospital.bean.GuahaoInfoSubmitBean;
import com.google.gson.Gson;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;

public class GuahaoInfoManager {

    private static GuahaoInfoManager mUserInfoManager;
    private static final Object SYNC_LOCK = new Object();

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * from each building one.
     */
    public static GuahaoInfoManager getInstance() {
        if (mUserInfoManager == null) {
            synchronized (SYNC_LOCK) {
                if (mUserInfoManager == null) {
                    mUserInfoManager = new GuahaoInfoManager();
                }
            }
        }
        return mUserInfoManager;
    }

    private GuahaoInfoSubmitBean userInfoBean;

    public GuahaoInfoSubmitBean getUserInfo(Context context) {
        if (userInfoBean == null) {
            String userInfo = LocalSpDataManager.getManager(context).getStringData("GUAHAOINFO_SUBMIT_INFO");
            // Missing text, or the text "null" that Gson writes when delUserInfo saves null, gives
            // a fresh empty bean here rather than null.
            if (TextUtils.isEmpty(userInfo) || "null".equals(userInfo)) {
                return new GuahaoInfoSubmitBean();
            } else {
                return new Gson().fromJson(userInfo, GuahaoInfoSubmitBean.class);
            }
        } else {
            return userInfoBean;
        }
    }

    public void saveUserInfo(Context context, GuahaoInfoSubmitBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        String userInfo = new Gson().toJson(userInfoBean);
        LogUtil.i("保存用户数据", userInfo);
        LocalSpDataManager.getManager(context).getSp().put("GUAHAOINFO_SUBMIT_INFO", userInfo);
    }

    public void delUserInfo(Context context) {
        saveUserInfo(context, null);
    }
}
