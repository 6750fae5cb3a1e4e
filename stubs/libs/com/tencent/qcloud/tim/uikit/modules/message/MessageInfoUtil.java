// Stand-in for com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil of TUIKit: builds the chat rows
// (MessageInfo) for messages the user is about to send and for messages read from a conversation.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageInfoUtil {
    private static final String CUSTOM_EXTRA = "[自定义消息]";

    public static MessageInfo buildCustomMessage(String data) {
        MessageInfo info = buildOwn(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()));
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        info.setExtra(CUSTOM_EXTRA);
        return info;
    }

    public static MessageInfo buildTextMessage(String text) {
        MessageInfo info = buildOwn(V2TIMManager.getMessageManager().createTextMessage(text));
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(text);
        return info;
    }

    private static MessageInfo buildOwn(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setSelf(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        info.setSendHeadImageUrl(TIMFriendshipManager.getInstance().querySelfProfile().getFaceUrl());
        return info;
    }

    /** Rows for messages already in a conversation (sent or delivered). */
    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> messages) {
        String self = V2TIMManager.getInstance().getLoginUser();
        List<MessageInfo> infos = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            MessageInfo info = new MessageInfo();
            info.setTimMessage(message);
            info.setFromUser(message.getSender());
            info.setSelf(message.getSender() != null && message.getSender().equals(self));
            info.setMsgTime(message.getTimestamp());
            // Every row gets send-success here, whatever the message's own status. TUIKit instead
            // maps the message's sending and failed states.
            info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
            // Only custom and text elements are told apart, so any other element is built as a
            // text row read through getTextElem. TUIKit gives image, sound, video, file and other
            // elements their own types.
            boolean custom = message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
            info.setMsgType(custom ? MessageInfo.MSG_TYPE_CUSTOM : MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(custom ? CUSTOM_EXTRA : message.getTextElem().getText());
            if (info.isSelf()) {
                info.setSendHeadImageUrl(TIMFriendshipManager.getInstance().querySelfProfile().getFaceUrl());
            }
            infos.add(info);
        }
        return infos;
    }
}
