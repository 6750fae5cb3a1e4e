package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The consultation chat as ZhenDuanIMActivity sets it up: typed text goes to its MessageHandler, which sends it
 * as a custom message; the sent message is stored with the peer and drawn in the list by the custom drawer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatLayoutTest {

    @Test
    public void typedTextIsSentThroughTheHandlerAndShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TUIKit.login("patient-3", "sig-3", new NoResult());
        ChatLayout chat = new ChatLayout(activity);
        activity.setContentView(chat);
        chat.initDefault();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId("doctor-3");
        chatInfo.setChatName("Dr. Three");
        chat.setChatInfo(chatInfo);
        chat.getMessageLayout().setOnCustomMessageDrawListener((parent, info) -> {
            TextView view = new TextView(activity);
            view.setText("custom:" + new String(info.getTimMessage().getCustomElem().getData()));
            parent.addMessageContentView(view);
        });
        chat.getInputLayout().setMessageHandler(msg ->
                chat.sendMessage(MessageInfoUtil.buildCustomMessage("{\"text\":\"" + msg.getExtra() + "\"}"), false));

        ((EditText) find(chat, "输入", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)).setText("hello");
        find(chat, "发送", View.FIND_VIEWS_WITH_TEXT).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        find(chat.getMessageLayout(), "custom:{\"text\":\"hello\"}", View.FIND_VIEWS_WITH_TEXT);
        List<MessageInfo> stored = new ArrayList<>();
        chat.getChatManager().loadChatMessages(null, new NoResult() {
            @Override
            public void onSuccess(Object data) {
                stored.addAll(((ChatProvider) data).getDataSource());
            }
        });
        assertEquals(1, stored.size());
        assertEquals("patient-3", stored.get(0).getFromUser());
        assertEquals(MessageInfo.MSG_STATUS_SEND_SUCCESS, stored.get(0).getStatus());
        assertEquals("{\"text\":\"hello\"}", new String(stored.get(0).getTimMessage().getCustomElem().getData()));
    }

    private static View find(View root, String text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, flags);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    private static class NoResult implements IUIKitCallBack {
        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onError(String module, int errCode, String errMsg) {
            throw new AssertionError(errMsg);
        }
    }
}
