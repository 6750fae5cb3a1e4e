/*
 * Converts between objects and JSON through one shared Gson instance. GsonToList parses the text
 * as a JSON object, picks the value under one key and reads that value as a typed list.
 */
package com.fenrotor.lib_core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson gson = new Gson();

    // 对象转成json字符串
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    // json字符串转成对象
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /**
     * 取出json对象中key对应的数组，转成列表。
     * Example: ("{"code":"0","result":[{...}]}", "result", Bean.class) gives the beans of "result".
     * A missing key gives null.
     */
    public static <T> List<T> GsonToList(String gsonString, String key, Class<T> cls) {
        // Text that is not a JSON object throws here, before the key is looked up.
        JsonObject jsonObject = JsonParser.parseString(gsonString).getAsJsonObject();
        // TypeToken.getParameterized builds List<cls> at runtime; a raw List.class would give
        // Gson's generic map elements instead of cls objects.
        return gson.fromJson(jsonObject.get(key), TypeToken.getParameterized(List.class, cls).getType());
    }
}
