/*
 * Keeps a PetTypeBean in memory and as Gson JSON in local storage under a fixed key. saveUserInfo
 * writes both copies. getUserInfo returns the in-memory copy when set and otherwise parses the
 * stored text, giving null when nothing is stored.
 */
package com.lanmerio.pethospital.localhelper;

import android.content.Context;
import android.text.TextUtils;

import com.lanmerio.pethospital.bean.PetTypeBean;
import com.google.gson.Gson;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;

public class PetTypeInfoManager {

    private static PetTypeInfoManager mUserInfoManager;
    private static final Object SYNC_LOCK = new Object();

    public static PetTypeInfoManager getInstance() {
        if (mUserInfoManager == null) {
            synchronized (SYNC_LOCK) {
                if (mUserInfoManager == null) {
                    mUserInfoManager = new PetTypeInfoManager();
                }
            }
        }
        return mUserInfoManager;
    }

    private PetTypeBean userInfoBean;

    public PetTypeBean getUserInfo(Context context) {
        if (userInfoBean == null) {
            String userInfo = LocalSpDataManager.getManager(context).getStringData("PETTYPE_INFO");
            if (TextUtils.isEmpty(userInfo)) {
                return null;
            } else {
                return new Gson().fromJson(userInfo, PetTypeBean.class);
            }
        } else {
            return userInfoBean;
        }
    }

    /**
     * The field is set before the write, so later reads in this process return this same object
     * without touching storage.
     */
    public void saveUserInfo(Context context, PetTypeBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        String userInfo = new Gson().toJson(userInfoBean);
        LogUtil.i("保存用户数据", userInfo);
        LocalSpDataManager.getManager(context).getSp().put("PETTYPE_INFO", userInfo);
    }

    /**
     * Stores the JSON text "null" and clears the field. getUserInfo then parses that text, which
     * Gson turns into null.
     */
    public void delUserInfo(Context context) {
        saveUserInfo(context, null);
    }
}
