/*
 * Wraps Android's Base64 with NO_WRAP, so encoded output never contains line breaks, and returns
 * fallback values instead of throwing on failure.
 */
package com.lanmerio.pethospital.utils;

import android.util.Base64;

/**
 * Base64编码解码工具类
 *
 */
public class Base64Util {

    /**
     * Base64编码，返回String；失败时返回原内容
     *
     * @param content 编码内容
     */
    public static String encodeToString(String content) {
        // Starts as the input, so a failure returns the input unchanged. A null content throws
        // inside the try, and null is returned. Text is turned into bytes with the platform
        // default charset.
        String str = content;
        try {
            str = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * Base64编码，返回String；失败时返回空串
     *
     * @param bytes 编码内容
     */
    public static String encodeToString(byte[] bytes) {
        String str = "";
        try {
            str = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Base64解码 返回String；失败时返回原内容
     *
     * @param str 解码内容
     */
    public static String decodeToString(String str) {
        // Invalid Base64 comes back as is, so callers cannot tell decoded text from a failed
        // decode.
        String content = str;
        try {
            content = new String(Base64.decode(str, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

}
