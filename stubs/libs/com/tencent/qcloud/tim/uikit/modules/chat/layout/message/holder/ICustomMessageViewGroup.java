// Stand-in for com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup of TUIKit:
// the content area of one chat row, into which a custom message's view is put.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
