package com.fenrotor.lib_core.log;

import android.util.Log;

import com.fenrotor.lib_core.config.CommConfig;

public class LogUtil {

    public static void i(String _tag, String msg) {
        if (CommConfig._NEED_LOG) {
            final String tag = _tag;
            // msg must not be null while logging is on, since it is trimmed here. d and e pass msg
            // unchanged.
            msg = msg.trim();
            Log.i(tag, msg);
        }
    }

    public static void d(String _tag, String msg) {
        if (CommConfig._NEED_LOG) {
            final String tag = _tag;
            Log.d(tag, msg);
        }
    }

    public static void e(String _tag, String msg) {
        if (CommConfig._NEED_LOG) {
            final String tag = _tag;
            Log.e(tag, msg);
        }
    }

}
