package com.tencent.qcloud.tim.uikit;

import android.app.Application;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The IM login that MainActivity does with the signature from GetSign, and the new-message listener it adds:
 * a custom message the IM service delivers reaches it with its bytes and lands in the conversation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TUIKitTest {

    @Test
    public void loginNeedsASignature() {
        List<String> results = new ArrayList<>();
        IUIKitCallBack callBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                results.add("ok");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                results.add("error " + errCode);
            }
        };

        TUIKit.login("guid-login", "", callBack);
        assertNotEquals("guid-login", V2TIMManager.getInstance().getLoginUser());
        TUIKit.login("guid-login", "sig-1", callBack);

        assertEquals("[error 6017, ok]", results.toString());
        assertEquals("guid-login", V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void deliveredCustomMessageReachesTheListener() {
        List<String> received = new ArrayList<>();
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
                received.add(msgID + " " + sender.getUserID() + " " + new String(customData));
            }
        });
        String json = "{\"Code\":1,\"OrderID\":\"order-9\",\"MessageContent\":\"5L2g5aW9\"}";
        byte[] data = json.getBytes(StandardCharsets.UTF_8);

        String msgID = V2TIMManager.deliverC2CCustomMessage("doctor-9", data);

        assertEquals("[" + msgID + " doctor-9 " + json + "]", received.toString());
        List<V2TIMMessage> conversation = V2TIMManager.getMessageManager().getC2CMessages("doctor-9", 20, null);
        assertEquals(1, conversation.size());
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, conversation.get(0).getElemType());
        assertArrayEquals(data, conversation.get(0).getCustomElem().getData());
    }
}
