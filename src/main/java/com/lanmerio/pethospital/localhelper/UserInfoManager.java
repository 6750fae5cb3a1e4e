/*
 * Keeps a LoginInfoBean in memory and as Gson JSON in local storage under a fixed key.
 * saveUserInfo writes both copies, and getUserInfo reads memory first and otherwise parses
 * storage. userIsNotNull checks that a bean holds nested customer info.
 */
package com.lanmerio.pethospital.localhelper;

import android.content.Context;
import android.text.TextUtils;

import com.lanmerio.pethospital.bean.LoginInfoBean;
import com.google.gson.Gson;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.LocalSpDataManager;

public class UserInfoManager {

    private static UserInfoManager mUserInfoManager;
    private static final Object SYNC_LOCK = new Object();

    public static UserInfoManager getInstance() {
        if (mUserInfoManager == null) {
            synchronized (SYNC_LOCK) {
                if (mUserInfoManager == null) {
                    mUserInfoManager = new UserInfoManager();
                }
            }
        }
        return mUserInfoManager;
    }

    private LoginInfoBean userInfoBean;

    /**
     * Returns null when nothing is stored. A bean parsed from storage is not cached, so each such
     * call yields a new object.
     */
    public LoginInfoBean getUserInfo(Context context) {
        if (userInfoBean == null) {
            String userInfo = LocalSpDataManager.getManager(context).getStringData("USER_INFO");
            if (TextUtils.isEmpty(userInfo)) {
                return null;
            } else {
                return new Gson().fromJson(userInfo, LoginInfoBean.class);
            }
        } else {
            return userInfoBean;
        }
    }

    public void saveUserInfo(Context context, LoginInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        String userInfo = new Gson().toJson(userInfoBean);
        LogUtil.i("保存用户数据", userInfo);
        LocalSpDataManager.getManager(context).getSp().put("USER_INFO", userInfo);
    }

    /**
     * Clears the field and stores "null" through Gson, so a later getUserInfo gets null from
     * parsing it.
     */
    public void delUserInfo(Context context) {
        saveUserInfo(context, null);
    }

    //判断当前用户是否为空
    public boolean userIsNotNull(LoginInfoBean userInfoBean){
        if(userInfoBean == null || userInfoBean.getResult() == null || userInfoBean.getResult().getCustomerInfo() == null){
            return false;
        }else{
            return true;
        }
    }
}
