/*
 * Builds the common parameter map sent with requests: client type, IP, device, app version, an
 * empty Sign, and the stored login identity. The caller's own entries are applied last.
 */
package com.lanmerio.pethospital.bean;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lanmerio.pethospital.localhelper.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class BaseParamBean {

    public static Map<String, String> getParam(Context context, Map<String, String> map) {

        LoginInfoBean loginInfoBean = UserInfoManager.getInstance().getUserInfo(context);
        String NonceStr = "";
        String LoginToken = "";
        // Any link of this chain may be null, for example when no login is stored. In that case
        // NonceStr and LoginToken stay empty strings, never null.
        if (loginInfoBean != null && loginInfoBean.getResult() != null && loginInfoBean.getResult().getCustomerInfo() != null) {
            NonceStr = loginInfoBean.getResult().getCustomerInfo().getGUID();
            LoginToken = loginInfoBean.getResult().getLoginToken();
        }


        Map<String, String> param = new HashMap<>();
        param.put("ClientType", "Android");
        param.put("ClientIP", NetworkUtils.getIPAddress(true));
        param.put("DeviceInfo", DeviceUtils.getManufacturer() + "-" + DeviceUtils.getModel());
        param.put("NonceStr", NonceStr);
        param.put("LoginToken", LoginToken);
        param.put("VersionNo", AppUtils.getAppVersionName());
        param.put("Sign", "");
        // Caller entries go in last, so they replace defaults with the same key; for example,
        // passing Sign overrides the empty one. A null map is skipped, and a new map is built on
        // every call.
        if (map != null)
            param.putAll(map);
        return param;
    }

}
