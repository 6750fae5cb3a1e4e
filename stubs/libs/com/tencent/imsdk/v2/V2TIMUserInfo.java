// Stand-in for com.tencent.imsdk.v2.V2TIMUserInfo of the Tencent IM SDK: who sent a received message.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    private String userID;

    V2TIMUserInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
