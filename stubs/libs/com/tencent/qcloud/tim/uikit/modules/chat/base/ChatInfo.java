// Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo of TUIKit: whom a chat is with (the peer's
// IM user id), its type (V2TIMConversation.V2TIM_C2C) and the name shown in the chat's title bar.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatInfo {
    private int type;
    private String id;
    private String chatName;

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
