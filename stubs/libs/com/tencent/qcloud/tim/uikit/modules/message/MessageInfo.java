// Stand-in for com.tencent.qcloud.tim.uikit.modules.message.MessageInfo of TUIKit: one row of the chat list, wrapping
// an IM message (V2TIMMessage) with who sent it, when, its kind, its send status and the text shown for it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Unlike TUIKit's MessageInfo, this stub stores the send time and message type but has no
 * getMsgTime or getMsgType to read them back.
 */
public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_CUSTOM = 0x80;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private V2TIMMessage timMessage;
    private Object extra;
    private long msgTime; // seconds
    private boolean self;
    private int msgType;
    private String fromUser;
    private int status;
    private int uiType;
    private String sendHeadImageUrl;

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public String getSendHeadImageUrl() {
        return sendHeadImageUrl;
    }

    public void setSendHeadImageUrl(String sendHeadImageUrl) {
        this.sendHeadImageUrl = sendHeadImageUrl;
    }
}
