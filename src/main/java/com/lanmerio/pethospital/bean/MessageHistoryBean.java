/*
 * Holds a chat-history response (code, msg and a list of entries) and turns the entries into chat
 * UI messages. getMessageInfoArray picks a payload for each entry by its type code: the video URL
 * for 3, the image URL for 2, and Base64 text for any other code. It serializes that payload to
 * JSON with GsonUtil and wraps the bytes in an IM custom message. It then sets the message's time,
 * sender, self flag, sent status and the given avatar URL.
 */
package com.lanmerio.pethospital.bean;

import Decoder.BASE64Encoder;

import android.text.TextUtils;

import com.fenrotor.lib_core.utils.GsonUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageHistoryBean {
    public String code;
    public String msg;
    public List<MessageHistoryItemBean> result;

    /**
     * Walks the list from last to first, so the result is in reverse input order. Null entries and
     * text entries with empty content are dropped. A MsgType that is not an integer makes parseInt
     * throw, and a null peerAccount throws at the self check.
     */
    public static List<MessageInfo> getMessageInfoArray(List<MessageHistoryItemBean> array, String peerAccount, String headUrl) {
        List<MessageInfo> infos = new ArrayList<>();
        for (int i = array.size() - 1; i >= 0; i--) {
            MessageHistoryItemBean msg = array.get(i);
            if (msg == null) {
                continue;
            }
            ImMessageTypeBean codeBean = new ImMessageTypeBean();
            // An entry with no MsgType counts as code 1 and takes the text branch, as does any
            // code other than 2 or 3.
            int code = 1;
            if (!TextUtils.isEmpty(msg.MsgType)) {
                code = Integer.parseInt(msg.MsgType);
            }
            if (code == 3) {
                codeBean.setVideoURL(msg.VideoURL);
            } else if (code == 2) {
                codeBean.setImageURL(msg.ImageURL);
            } else {
                if (TextUtils.isEmpty(msg.MsgContent))
                    continue;
                // The bytes come from getBytes() in the platform default charset and are then
                // Base64-encoded.
                codeBean.setMessageContent(new BASE64Encoder().encode(msg.MsgContent.getBytes()));
            }
            codeBean.setOrderID(msg.OrderID);
            codeBean.setCode(code);
            String msgData = GsonUtil.GsonString(codeBean);
            // 构造自定义消息体数据，并转为 byte[] 类型
            byte[] extensionData = msgData.getBytes();
            // 构造一条自定义消息
            V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(extensionData);
            MessageInfo info = new MessageInfo();
            info.setTimMessage(message);
            // MsgTime 形如 "...(毫秒数)..."，取括号内的部分
            if (!TextUtils.isEmpty(msg.MsgTime)) {
                int start = msg.MsgTime.indexOf("(");
                int end = msg.MsgTime.lastIndexOf(")");
                // For example, "x(1500)y" yields "1500". A missing ')' makes substring throw. A
                // missing '(' makes start + 1 equal 0, so everything before ')' is taken.
                String tempTime = msg.MsgTime.substring(start + 1, end);
                if (!TextUtils.isEmpty(tempTime)) {
                    // Integer division turns milliseconds into whole seconds, so 1500 becomes 1.
                    info.setMsgTime(Long.parseLong(tempTime) / 1000);
                }
            }
            // peerAccount is the doctor's or assistant's account the chat is with. The entry is
            // marked self when its sender differs from it, compared ignoring case. A null
            // From_Account therefore counts as self.
            info.setSelf(!peerAccount.equalsIgnoreCase(msg.From_Account));
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setFromUser(msg.From_Account);
            info.setExtra("[自定义消息]");
            info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
            info.setUiType(1);
            info.setSendHeadImageUrl(headUrl);
            infos.add(info);
        }
        return infos;
    }

    /**
     * One history entry as received. Every field is a String, including MsgType and MsgTime, and
     * is parsed only inside getMessageInfoArray.
     */
    public static class MessageHistoryItemBean {
        public String ID;
        public String From_Account;
        public String To_Account;
        public String MsgTime;
        public String MsgContent;
        public String OptPlatform;
        public String ClientIP;
        public String SDKAPPID;
        public String MsgType;
        public String OrderID;
        public String ImageURL;
        public String VideoURL;
    }
}
