// Stand-in for com.tencent.qcloud.tim.uikit.component.TitleBarLayout of TUIKit: the chat's title bar, with a back
// button on the left, the chat's name in the middle and a right group of buttons (empty here).
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final Button mLeftButton;
    private final TextView mTitle;
    private final LinearLayout mRightGroup;

    public TitleBarLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftButton = new Button(context);
        mLeftButton.setText("返回");
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mRightGroup = new LinearLayout(context);
        addView(mLeftButton);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mRightGroup);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftButton.setOnClickListener(listener);
    }

    public LinearLayout getRightGroup() {
        return mRightGroup;
    }
}
