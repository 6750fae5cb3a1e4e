// Stand-in for com.tencent.imsdk.v2.V2TIMCallback of the Tencent IM SDK (used by this stand-in's login and send).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
