/*
 * Subclasses the chat message list adapter without changing anything.
 */
package com.lanmerio.pethospital.adapter;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;

public class IMCustomAdapter extends MessageListAdapter {
}
