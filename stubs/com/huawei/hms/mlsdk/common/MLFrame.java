// Stand-in for Huawei ML Kit's com.huawei.hms.mlsdk.common.MLFrame (not served here).
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

/** A frame to analyse: holds one bitmap. */
public class MLFrame {

    private final Bitmap bitmap;

    private MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The frame's bitmap, read by the analyzer. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Creator {

        private Bitmap bitmap;

        public Creator setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public MLFrame create() {
            return new MLFrame(bitmap);
        }
    }
}
