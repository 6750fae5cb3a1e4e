// Stand-in for com.tencent.imsdk.TIMUserProfile of the Tencent IM SDK: the keys of a profile and a read of the kept one.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMUserProfile {
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";

    private final Map<String, Object> values;

    TIMUserProfile(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    public String getFaceUrl() {
        Object url = values.get(TIM_PROFILE_TYPE_KEY_FACEURL);
        return url == null ? "" : url.toString();
    }
}
