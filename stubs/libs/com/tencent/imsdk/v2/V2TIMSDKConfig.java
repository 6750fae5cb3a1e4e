// Stand-in for com.tencent.imsdk.v2.V2TIMSDKConfig of the Tencent IM SDK (the SDK settings handed to TUIKit; none is set).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
