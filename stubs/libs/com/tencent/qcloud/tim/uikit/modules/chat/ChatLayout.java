// Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout of TUIKit: a one-to-one chat screen built in code
// (title bar, message list, input). setChatInfo opens the chat with the peer and loads its messages;
// sendMessage sends to that peer through the in-process IM client and shows the message in the list.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class ChatLayout extends LinearLayout {
    protected MessageListAdapter mAdapter;

    private TitleBarLayout mTitleBar;
    private MessageLayout mMessageLayout;
    private InputLayout mInputLayout;
    private final ChatManagerKit mChatManager = new ChatManagerKit();

    public ChatLayout(Context context) {
        super(context);
        init(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mTitleBar = new TitleBarLayout(context);
        mMessageLayout = new MessageLayout(context);
        mInputLayout = new InputLayout(context);
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets up the default chat: the list's adapter, back closes the screen, typed text is sent with
     * sendMessage, no extra input actions, and scrolling to the top loads older messages.
     */
    public void initDefault() {
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter();
            mMessageLayout.setAdapter(mAdapter);
        }
        mTitleBar.setOnLeftClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        mInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        mInputLayout.clearCustomActionList();
        mMessageLayout.setLoadMoreMessageHandler(() -> {
            List<MessageInfo> shown = mAdapter.getMessages();
            mAdapter.showLoading();
            loadChatMessages(shown.isEmpty() ? null : shown.get(0));
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mTitleBar.setTitle(chatInfo.getChatName());
        mChatManager.setCurrentChatInfo(chatInfo);
        loadChatMessages(null);
    }

    public void setUserFaceUrl(String url) {
        mMessageLayout.setUserFaceUrl(url);
    }

    /** Loads the latest messages (last null) or those before {@code last}. */
    public void loadChatMessages(MessageInfo last) {
        mChatManager.loadChatMessages(last, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (last == null) {
                    setDataProvider((ChatProvider) data);
                    scrollToEnd();
                }
                if (mAdapter != null) {
                    mAdapter.hideLoading();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
                if (mAdapter != null) {
                    mAdapter.hideLoading();
                }
            }
        });
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        mChatManager.sendMessage(msg, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                scrollToEnd();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    public void setDataProvider(ChatProvider provider) {
        if (mAdapter != null) {
            mAdapter.setDataSource(provider);
        }
    }

    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    public ChatManagerKit getChatManager() {
        return mChatManager;
    }

    private void scrollToEnd() {
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            mMessageLayout.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
