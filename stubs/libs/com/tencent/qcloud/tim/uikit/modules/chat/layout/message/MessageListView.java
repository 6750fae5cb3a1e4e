// Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListView of TUIKit: the chat's
// message list, a vertical RecyclerView.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessageListView extends RecyclerView {

    public MessageListView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }
}
