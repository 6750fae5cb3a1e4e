// Stand-in for com.tencent.imsdk.TIMFriendshipManager of the Tencent IM SDK: keeps the logged-in user's own
// profile in memory (modifySelfProfile merges the given fields; querySelfProfile reads them back).
package com.tencent.imsdk;

import java.util.HashMap;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final HashMap<String, Object> selfProfile = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        synchronized (selfProfile) {
            selfProfile.putAll(profile);
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public TIMUserProfile querySelfProfile() {
        synchronized (selfProfile) {
            return new TIMUserProfile(selfProfile);
        }
    }
}
