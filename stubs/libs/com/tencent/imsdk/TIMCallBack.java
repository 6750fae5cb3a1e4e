// Stand-in for com.tencent.imsdk.TIMCallBack of the Tencent IM SDK (in-process IM client, see V2TIMManager).
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
