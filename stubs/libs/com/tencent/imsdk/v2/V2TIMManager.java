// Stand-in for com.tencent.imsdk.v2.V2TIMManager of the Tencent IM SDK (com.tencent.imsdk:imsdk, whose core is
// native Android code): an in-process IM client. It keeps who is logged in, the message manager with the
// conversations, and the listeners told of delivered messages. deliverC2CCustomMessage is the IM service's side.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(V2TIMMessageManager.ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        callback.onSuccess();
    }

    /** The logged-in user's id, or null before a successful login. */
    public String getLoginUser() {
        return loginUser;
    }

    /**
     * The IM service's side (called by tests, never by the app): the service delivers a one-to-one custom
     * message from {@code senderID} to this client. It is added to the conversation with the sender, and every
     * listener added with addSimpleMsgListener gets onRecvC2CCustomMessage on the main thread.
     *
     * @return the delivered message's id
     */
    public static String deliverC2CCustomMessage(String senderID, byte[] data) {
        V2TIMMessage message = INSTANCE.messageManager.createCustomMessage(data);
        INSTANCE.messageManager.store(message, senderID, senderID);
        V2TIMUserInfo sender = new V2TIMUserInfo(senderID);
        Runnable notify = () -> {
            for (V2TIMSimpleMsgListener listener : INSTANCE.simpleMsgListeners) {
                listener.onRecvC2CCustomMessage(message.getMsgID(), sender, data);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
        return message.getMsgID();
    }
}
