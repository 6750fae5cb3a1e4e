// Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider of TUIKit: the rows of the open chat, in
// order; the list adapter bound to it (ChatLayout.setDataProvider) is told of every change.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final ArrayList<MessageInfo> mDataSource = new ArrayList<>();
    private MessageListAdapter mAdapter;

    public List<MessageInfo> getDataSource() {
        return mDataSource;
    }

    public void addMessageInfoList(List<MessageInfo> msgs) {
        mDataSource.addAll(msgs);
        changed();
    }

    /** Older rows loaded by paging go in front. */
    void addMessageListFront(List<MessageInfo> msgs) {
        mDataSource.addAll(0, msgs);
        changed();
    }

    void addMessageInfo(MessageInfo msg) {
        mDataSource.add(msg);
        changed();
    }

    /** A row whose status changed. */
    void updateMessageInfo(MessageInfo msg) {
        if (mDataSource.contains(msg)) {
            changed();
        }
    }

    public void clear() {
        mDataSource.clear();
        changed();
    }

    public void setAdapter(MessageListAdapter adapter) {
        mAdapter = adapter;
    }

    private void changed() {
        if (mAdapter != null) {
            mAdapter.onDataSourceChanged(this);
        }
    }
}
