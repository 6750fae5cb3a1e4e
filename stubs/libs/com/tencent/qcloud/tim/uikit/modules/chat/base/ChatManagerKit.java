// Stand-in for TUIKit's chat manager (com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit): for the chat
// a ChatLayout shows, it pages the conversation with the peer out of the IM client (V2TIMMessageManager) into one
// ChatProvider and sends the user's messages to the peer.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

public class ChatManagerKit {
    private static final String MODULE = "ChatManagerKit";
    private static final int MSG_PAGE_COUNT = 20;

    private ChatInfo mCurrentChatInfo;
    private ChatProvider mCurrentProvider;

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        mCurrentChatInfo = chatInfo;
        mCurrentProvider = new ChatProvider();
    }

    /**
     * With {@code lastMessage} null, the provider is refilled with the latest page of the conversation; otherwise
     * the page before {@code lastMessage} goes in front. onSuccess gets the provider.
     */
    public void loadChatMessages(MessageInfo lastMessage, IUIKitCallBack callBack) {
        if (mCurrentChatInfo == null) {
            callBack.onError(MODULE, V2TIMMessageManager.ERR_INVALID_PARAMETERS, "no chat is open");
            return;
        }
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getTimMessage();
        List<V2TIMMessage> page = V2TIMManager.getMessageManager().getC2CMessages(mCurrentChatInfo.getId(), MSG_PAGE_COUNT, last);
        if (lastMessage == null) {
            mCurrentProvider.getDataSource().clear();
        }
        mCurrentProvider.addMessageListFront(MessageInfoUtil.TIMMessages2MessageInfos(page));
        callBack.onSuccess(mCurrentProvider);
    }

    /**
     * Sends to the peer of the open chat. A new message (not {@code retry}) is added to the provider at once; its
     * status then becomes MSG_STATUS_SEND_SUCCESS or MSG_STATUS_SEND_FAIL.
     */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        if (mCurrentChatInfo == null || message == null) {
            callBack.onError(MODULE, V2TIMMessageManager.ERR_INVALID_PARAMETERS, "no chat is open");
            return;
        }
        ChatProvider provider = mCurrentProvider;
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        if (!retry) {
            provider.addMessageInfo(message);
        }
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), mCurrentChatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                message.setFromUser(message.getTimMessage().getSender());
                message.setMsgTime(message.getTimMessage().getTimestamp());
                message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                provider.updateMessageInfo(message);
                callBack.onSuccess(provider);
            }

            @Override
            public void onError(int code, String desc) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                provider.updateMessageInfo(message);
                callBack.onError(MODULE, code, desc);
            }
        });
    }
}
