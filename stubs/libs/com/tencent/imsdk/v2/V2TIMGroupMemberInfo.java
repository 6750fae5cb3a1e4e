// Stand-in for com.tencent.imsdk.v2.V2TIMGroupMemberInfo of the Tencent IM SDK (the sender type of a group message;
// this in-process client has no groups, so none is ever made).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
}
