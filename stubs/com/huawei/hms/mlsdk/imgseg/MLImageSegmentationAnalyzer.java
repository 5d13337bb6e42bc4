// Stand-in for Huawei ML Kit's com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer (not served here).
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Cuts the subject out of a frame. Instead of a model, the stand-in treats the colour of the
 * frame's top-left pixel as the background: every pixel whose red, green and blue each lie within
 * TOLERANCE of it becomes fully transparent, the others stay as they are.
 */
public class MLImageSegmentationAnalyzer {

    private static final int TOLERANCE = 40;

    // The work runs on a background thread; the task's listeners then run on the main thread.
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MLImageSegmentation");
        thread.setDaemon(true);
        return thread;
    });

    private final MLImageSegmentationSetting setting;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    // Tasks.call is deprecated but served, and it runs the work on the given executor.
    @SuppressWarnings("deprecation")
    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        return Tasks.call(EXECUTOR, () -> new MLImageSegmentation(cutOut(frame.getBitmap())));
    }

    private static Bitmap cutOut(Bitmap source) {
        if (source == null) {
            throw new IllegalArgumentException("The frame has no bitmap");
        }
        Bitmap foreground = source.copy(Bitmap.Config.ARGB_8888, true);
        // A copy of an opaque photo is marked opaque; the cut-out needs its alpha.
        foreground.setHasAlpha(true);

        int width = foreground.getWidth();
        int height = foreground.getHeight();
        int[] pixels = new int[width * height];
        foreground.getPixels(pixels, 0, width, 0, 0, width, height);

        int background = pixels[0];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            if (Math.abs(Color.red(pixel) - Color.red(background)) <= TOLERANCE
                    && Math.abs(Color.green(pixel) - Color.green(background)) <= TOLERANCE
                    && Math.abs(Color.blue(pixel) - Color.blue(background)) <= TOLERANCE) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        foreground.setPixels(pixels, 0, width, 0, 0, width, height);
        return foreground;
    }
}
