/*
 * Agreement prompt that cannot be dismissed by a back press or an outside tap, sized to 90% of the
 * screen width, with two tappable link ranges in its text and two buttons. Each link starts its
 * activity from the dialog's context; each button reports onCancel or onConfirm to
 * PrivacyTipListener and then dismisses. Views are bound in onCreate, so mTvContent is only usable
 * once the dialog has been created.
 */
package com.lanmerio.pethospital.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.page.AgreementActivity;
import com.lanmerio.pethospital.page.PolicyActivity;
import com.lanmerio.pethospital.view.PrivacyTipListener;

/**
 * description ： 隐私政策
 */
public class PrivacyTipDialog extends Dialog {

    @BindView(R.id.tv_pt_content_2)
    TextView mTvContent;

    private PrivacyTipListener mPrivacyTipListener;

    public PrivacyTipDialog(Activity activity, PrivacyTipListener listener) {
        // Theme 0 makes the dialog use the default dialog theme of the activity.
        super(activity, 0);
        mPrivacyTipListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_tip);
        ButterKnife.bind(this);

        // With both off, the two buttons are the only way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        //处理文字内容
        workContent();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            // For example, a screen 1080 pixels wide gives a dialog 972 pixels wide; the cast
            // truncates any fraction.
            attrs.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
            window.setAttributes(attrs);
        }
    }

    private void workContent() {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("你可阅读《用户注册协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), AgreementActivity.class);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links draw in the same colour resource, without an underline.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_41A2FE));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), PolicyActivity.class);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_41A2FE));
                ds.setUnderlineText(false);
            }
        };

        // Ranges are half-open character indices into the sentence above: 4 to 12 covers the eight
        // characters of 《用户注册协议》 including both brackets, and 13 to 19 covers the six of 《隐私政策》.
        // Editing the sentence means recomputing them.
        builder.setSpan(clickableSpan1, 4, 12, 0);
        builder.setSpan(clickableSpan2, 13, 19, 0);

        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // do nothing.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(builder, TextView.BufferType.SPANNABLE);
    }

    @OnClick({R.id.tv_pt_cancel, R.id.tv_pt_confirm})
    public void onClick(View view) {

        if (R.id.tv_pt_cancel == view.getId()) {
            if (mPrivacyTipListener != null) mPrivacyTipListener.onCancel();
        } else if (R.id.tv_pt_confirm == view.getId()) {
            if (mPrivacyTipListener != null) mPrivacyTipListener.onConfirm();
        }

        // Dismisses after either button, even when no listener is set.
        dismiss();
    }
}
