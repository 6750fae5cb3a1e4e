// Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter of TUIKit: the rows of a
// MessageLayout, from a bound ChatProvider (setDataSource) or pages of rows loaded in turn (setData, each older
// page in front), with an optional loading row on top. A row shows the avatar and the content: a custom message
// as drawn by the layout's custom message drawer, any other as its text; a message that failed to send is
// marked "!".
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_MESSAGE = 2;

    private List<MessageInfo> mData = new ArrayList<>();
    private ChatProvider mProvider;
    private boolean mLoading;
    private MessageLayout mMessageLayout;

    public MessageListAdapter() {
    }

    /** Shows the provider's rows and follows its changes; null shows none. */
    public void setDataSource(ChatProvider provider) {
        mProvider = provider;
        mData = provider == null ? new ArrayList<>() : provider.getDataSource();
        if (provider != null) {
            provider.setAdapter(this);
        }
        mLoading = false;
        notifyDataSetChanged();
    }

    public void onDataSourceChanged(ChatProvider provider) {
        if (provider == mProvider) {
            mLoading = false;
            notifyDataSetChanged();
        }
    }

    /** Puts a loaded (older) page in front of the rows shown; clearData empties them. */
    public void setData(List<MessageInfo> data) {
        List<MessageInfo> rows = new ArrayList<>(data);
        rows.addAll(mData);
        mProvider = null;
        mData = rows;
        notifyDataSetChanged();
    }

    public void clearData() {
        mProvider = null;
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void showLoading() {
        mLoading = true;
        notifyDataSetChanged();
    }

    public void hideLoading() {
        mLoading = false;
        notifyDataSetChanged();
    }

    /** The rows shown, loading row left out. */
    public List<MessageInfo> getMessages() {
        return mData;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView instanceof MessageLayout) {
            mMessageLayout = (MessageLayout) recyclerView;
        }
    }

    @Override
    public int getItemCount() {
        // The loading row is counted only while showLoading is in effect, while TUIKit's own
        // adapter always keeps a header row at position 0 and only shows or hides a progress bar
        // in it.
        return mData.size() + (mLoading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return mLoading && position == 0 ? TYPE_LOADING : TYPE_MESSAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            ProgressBar progress = new ProgressBar(parent.getContext());
            progress.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(progress) {
            };
        }
        return new MessageHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageHolder) {
            ((MessageHolder) holder).bind(mData.get(position - (mLoading ? 1 : 0)), mMessageLayout);
        }
    }

    static class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        private final LinearLayout row;
        private final ImageView avatar;
        private final FrameLayout content;
        private final TextView failMark;
        private boolean self;

        MessageHolder(Context context) {
            super(new LinearLayout(context));
            row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            int pad = dp(context, 8);
            row.setPadding(pad, pad, pad, pad);
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            content = new FrameLayout(context);
            content.setPadding(pad, 0, pad, 0);
            failMark = new TextView(context);
            failMark.setText("!");
            failMark.setTextColor(Color.RED);
        }

        void bind(MessageInfo info, MessageLayout layout) {
            Context context = row.getContext();
            self = info.isSelf();
            row.removeAllViews();
            int[] size = layout == null ? new int[]{40, 40} : layout.getAvatarSize();
            row.addView(avatar, new LinearLayout.LayoutParams(dp(context, size[0]), dp(context, size[1])));
            row.addView(content, self ? 0 : 1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                row.addView(failMark, 0);
            }

            float radius = layout == null ? 0 : dp(context, layout.getAvatarRadius());
            avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            avatar.setClipToOutline(radius > 0);
            int avatarRes = layout == null ? 0 : layout.getAvatar();
            String faceUrl = info.getSendHeadImageUrl();
            if (TextUtils.isEmpty(faceUrl) && !self && layout != null) {
                faceUrl = layout.getUserFaceUrl();
            }
            if (TextUtils.isEmpty(faceUrl)) {
                avatar.setImageResource(avatarRes);
            } else {
                Glide.with(avatar).load(faceUrl).placeholder(avatarRes).error(avatarRes).into(avatar);
            }

            content.removeAllViews();
            V2TIMMessage message = info.getTimMessage();
            if (message != null && message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                    && layout != null && layout.getOnCustomMessageDrawListener() != null) {
                layout.getOnCustomMessageDrawListener().onDraw(this, info);
            } else {
                TextView text = new TextView(context);
                text.setTextColor(Color.BLACK);
                text.setText(message != null && message.getTextElem() != null
                        ? message.getTextElem().getText() : String.valueOf(info.getExtra()));
                addMessageContentView(text);
            }
        }

        @Override
        public void addMessageContentView(View view) {
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, self ? Gravity.END : Gravity.START));
        }

        private static int dp(Context context, int dp) {
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
    }
}
