/*
 * Returns a color resource as an int through ContextCompat, which picks the right platform call
 * for the running API level.
 */
package com.fenrotor.lib_core.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ResUtils {

    // 取颜色资源的值
    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
