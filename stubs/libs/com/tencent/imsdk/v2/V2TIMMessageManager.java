// Stand-in for com.tencent.imsdk.v2.V2TIMMessageManager of the Tencent IM SDK: makes messages and keeps every
// one-to-one conversation in memory (keyed by the other side's user id), in the order sent or delivered.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMMessageManager {
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    V2TIMMessageManager() {
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    /**
     * Sends a message from the logged-in user to {@code receiver}: it gets an id, a sender and a time and is
     * added to the conversation with the receiver.
     */
    public void sendMessage(V2TIMMessage message, String receiver, V2TIMCallback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (message == null || receiver == null || receiver.isEmpty()) {
            callback.onError(ERR_INVALID_PARAMETERS, "invalid message or receiver");
            return;
        }
        store(message, self, receiver);
        callback.onSuccess();
    }

    /** Adds a message to the conversation with {@code peer}, naming its id, sender and time. */
    void store(V2TIMMessage message, String sender, String peer) {
        message.setRoute("msg-" + nextId.getAndIncrement(), sender, peer, System.currentTimeMillis() / 1000);
        synchronized (conversations) {
            List<V2TIMMessage> list = conversations.get(peer);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(peer, list);
            }
            list.add(message);
        }
    }

    /**
     * Up to {@code count} messages of the conversation with {@code userID}, oldest first: the newest ones when
     * {@code lastMsg} is null, else those just before {@code lastMsg} (none if it is not in this conversation).
     */
    public List<V2TIMMessage> getC2CMessages(String userID, int count, V2TIMMessage lastMsg) {
        synchronized (conversations) {
            List<V2TIMMessage> list = conversations.get(userID);
            if (list == null) {
                return new ArrayList<>();
            }
            int end = lastMsg == null ? list.size() : Math.max(list.indexOf(lastMsg), 0);
            return new ArrayList<>(list.subList(Math.max(end - count, 0), end));
        }
    }
}
