// Stand-in for com.tencent.imsdk.v2.V2TIMConversation of the Tencent IM SDK: the conversation types.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
}
