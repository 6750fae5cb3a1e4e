/*
 * Converts a dip length to whole pixels using the screen density.
 */
package com.fenrotor.lib_core.utils;

import android.content.Context;

public class Px2DipUtil {

    // dip转px
    public static int convertDIP2PX(Context context, int dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds the result: 10 dip at density 2.75 gives 27.5 + 0.5,
        // which becomes 28 px.
        return (int) (dip * scale + 0.5f);
    }
}
