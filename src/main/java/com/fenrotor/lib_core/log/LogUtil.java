/*
 * Wraps android.util.Log at info, debug and error level, writing only while CommConfig._NEED_LOG
 * is true.
 */
package com.fenrotor.lib_core.log;

import android.util.Log;

import com.fenrotor.lib_core.config.CommConfig;

public class LogUtil {

    public static void i(String tag, String msg) {
        if (CommConfig._NEED_LOG) {
            // Only the info variant trims, so a null msg throws here while logging is on.
            msg = msg.trim();
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (CommConfig._NEED_LOG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (CommConfig._NEED_LOG) {
            Log.e(tag, msg);
        }
    }

}
