// Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout of TUIKit: the chat input, a text
// field with a send button and a "+" button that opens the panel of extra actions (addAction). Send hands the
// typed text, as a text MessageInfo, to the MessageHandler. This stand-in has no voice, emoji, photo, camera,
// video or file inputs of its own, so the disable* calls have nothing to turn off.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    private final EditText mTextInput;
    private final Button mMoreButton;
    private final LinearLayout mMorePanel;
    private MessageHandler mMessageHandler;

    public InputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        mMoreButton = new Button(context);
        mMoreButton.setText("+");
        mMoreButton.setVisibility(GONE);
        mTextInput = new EditText(context);
        mTextInput.setContentDescription("输入");
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(mMoreButton);
        bar.addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(send);
        mMorePanel = new LinearLayout(context);
        mMorePanel.setOrientation(HORIZONTAL);
        mMorePanel.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMorePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMoreButton.setOnClickListener(v -> mMorePanel.setVisibility(mMorePanel.getVisibility() == VISIBLE ? GONE : VISIBLE));
        send.setOnClickListener(v -> {
            String text = mTextInput.getText().toString();
            if (text.trim().isEmpty() || mMessageHandler == null) {
                return;
            }
            mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            mTextInput.setText("");
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void addAction(InputMoreActionUnit action) {
        TextView item = new TextView(getContext());
        item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        if (action.getTitleId() != 0) {
            item.setText(action.getTitleId());
        }
        item.setOnClickListener(v -> {
            mMorePanel.setVisibility(GONE);
            if (action.getOnClickListener() != null) {
                action.getOnClickListener().onClick(v);
            }
        });
        mMorePanel.addView(item);
        mMoreButton.setVisibility(VISIBLE);
    }

    /** Drops the actions added with addAction. */
    public void clearCustomActionList() {
        mMorePanel.removeAllViews();
        mMorePanel.setVisibility(GONE);
        mMoreButton.setVisibility(GONE);
    }

    /**
     * Each disable* method here has an empty body and ignores its argument, while in TUIKit these
     * hide the matching voice, camera, file, photo, video or emoji entry when disable is true.
     */
    public void disableAudioInput(boolean disable) {
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void disableEmojiInput(boolean disable) {
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
