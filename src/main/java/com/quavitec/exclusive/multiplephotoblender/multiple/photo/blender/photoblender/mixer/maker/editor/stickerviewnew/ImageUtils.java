/*
 * Converts dp to whole pixels for the sticker views' handles and border.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew;

import android.content.Context;

public class ImageUtils {

    /** Converts density-independent pixels to whole screen pixels. */
    public static int dpToPx(Context context, int dp) {
        // For example, 24 dp at density 1.5 gives 36.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
