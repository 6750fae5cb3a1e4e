package com.lanmerio.pethospital.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

    /**
     * 图片转字节数组（微信分享缩略图）：compresses the bitmap as JPEG at the given quality.
     *
     * @param needRecycle recycle the bitmap once it has been compressed
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int quality, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
