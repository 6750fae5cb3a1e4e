// Stand-in for com.tencent.qcloud.tim.uikit.TUIKit (Tencent's TUIKit chat UI, not served by Maven Central): keeps
// the configs and the application context given to init, and logs the user in to the in-process IM client
// (com.tencent.imsdk.v2.V2TIMManager).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static final String MODULE = "TUIKit";

    private static TUIKitConfigs sConfigs = new TUIKitConfigs();
    private static Context sAppContext;

    public static TUIKitConfigs getConfigs() {
        return sConfigs;
    }

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        if (configs != null) {
            sConfigs = configs;
        }
    }

    /** The application context given to init, or null before it. */
    public static Context getAppContext() {
        return sAppContext;
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }
}
