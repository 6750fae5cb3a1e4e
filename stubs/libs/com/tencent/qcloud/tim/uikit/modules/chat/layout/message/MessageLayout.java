// Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout of TUIKit: the message list
// with how its rows are drawn (custom message drawer, avatar image, size and corner radius, the peer's face URL),
// and which asks for older messages when it is scrolled to its top.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;

public class MessageLayout extends MessageListView {
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;
    private int mAvatarResId;
    private int mAvatarRadius;
    private int[] mAvatarSize = {40, 40};
    private String mUserFaceUrl;
    private OnLoadMoreHandler mLoadMoreHandler;

    public MessageLayout(Context context) {
        super(context);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && mLoadMoreHandler != null) {
                    mLoadMoreHandler.loadMore();
                }
            }
        });
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
        redraw();
    }

    public IOnCustomMessageDrawListener getOnCustomMessageDrawListener() {
        return mOnCustomMessageDrawListener;
    }

    public void setAvatar(int resId) {
        mAvatarResId = resId;
        redraw();
    }

    public int getAvatar() {
        return mAvatarResId;
    }

    /** In dp. */
    public void setAvatarRadius(int radius) {
        mAvatarRadius = radius;
        redraw();
    }

    public int getAvatarRadius() {
        return mAvatarRadius;
    }

    /** Width and height in dp. */
    public void setAvatarSize(int[] size) {
        if (size != null && size.length == 2) {
            mAvatarSize = size;
            redraw();
        }
    }

    public int[] getAvatarSize() {
        return mAvatarSize;
    }

    /** The peer's face, shown on the peer's rows that carry no face URL of their own. */
    public void setUserFaceUrl(String url) {
        mUserFaceUrl = url;
        redraw();
    }

    public String getUserFaceUrl() {
        return mUserFaceUrl;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    private void redraw() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public interface OnLoadMoreHandler {
        void loadMore();
    }
}
