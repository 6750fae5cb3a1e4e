/*
 * Keeps a GetGuahaoTypeBean in memory and as Gson JSON in local storage under a fixed key, so it
 * survives restarts. saveUserInfo writes both copies. getUserInfo returns the in-memory copy when
 * set and otherwise parses the stored text.
 */
package com.lanmerio.pethospital.localhelper;

import android.content.Context;
import android.text.TextUtils;

import com.lanmerio.pethospital.bean.GetGuahaoTypeBean;
import com.google.gson.Gson;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;

public class GuahaoTypeManager {

    private static GuahaoTypeManager mUserInfoManager;
    private static final Object SYNC_LOCK = new Object();

    public static GuahaoTypeManager getInstance() {
        if (mUserInfoManager == null) {
            synchronized (SYNC_LOCK) {
                if (mUserInfoManager == null) {
                    mUserInfoManager = new GuahaoTypeManager();
                }
            }
        }
        return mUserInfoManager;
    }

    private GetGuahaoTypeBean userInfoBean;

    /**
     * A bean parsed from storage is not kept in the field. Until saveUserInfo runs, each call
     * parses again and returns a new object, and empty storage gives null.
     */
    public GetGuahaoTypeBean getUserInfo(Context context) {
        if (userInfoBean == null) {
            String userInfo = LocalSpDataManager.getManager(context).getStringData("GUAHAOTYPE_INFO");
            if (TextUtils.isEmpty(userInfo)) {
                return null;
            } else {
                return new Gson().fromJson(userInfo, GetGuahaoTypeBean.class);
            }
        } else {
            return userInfoBean;
        }
    }

    public void saveUserInfo(Context context, GetGuahaoTypeBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        String userInfo = new Gson().toJson(userInfoBean);
        LogUtil.i("保存用户数据", userInfo);
        LocalSpDataManager.getManager(context).getSp().put("GUAHAOTYPE_INFO", userInfo);
    }

    /**
     * Gson turns null into the text "null", which is stored. Because that text is not empty,
     * getUserInfo parses it, and Gson yields null.
     */
    public void delUserInfo(Context context) {
        saveUserInfo(context, null);
    }
}
