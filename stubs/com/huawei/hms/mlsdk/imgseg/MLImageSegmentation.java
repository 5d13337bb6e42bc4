// Stand-in for Huawei ML Kit's com.huawei.hms.mlsdk.imgseg.MLImageSegmentation (not served here).
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

/** The result of a segmentation: the cut-out foreground. */
public class MLImageSegmentation {

    private final Bitmap foreground;

    MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    public Bitmap getForeground() {
        return foreground;
    }
}
