package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.touch.MultiTouchListener;

/** Layer listener of ExposureActivity: a touch selects the layer, then drags, scales and rotates it. */
public class MultiTouchListener2 extends MultiTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The layer's second child is its visible (masked) image.
            ExposureActivity.imageView = (ImageView) ((ViewGroup) v).getChildAt(1);
            ExposureActivity.delete.setVisibility(View.VISIBLE);
            // The first child holds the layer's unmasked picture at its shown size, which the blur
            // re-masks from now on.
            Bitmap picture = ((BitmapDrawable) ((ImageView) ((ViewGroup) v).getChildAt(0)).getDrawable()).getBitmap();
            ExposureActivity.layerBitmap = picture;
            // The sliders show the layer's own values; the blur listener is detached meanwhile, so
            // the layer is not masked again.
            ExposureActivity.side_blur_seek.setOnSeekBarChangeListener(null);
            ExposureActivity.side_blur_seek.setMax(Math.min(picture.getWidth(), picture.getHeight()) / 3);
            ExposureActivity.side_blur_seek.setProgress(Integer.parseInt(ExposureActivity.imageView.getContentDescription().toString()));
            ExposureActivity.side_blur_seek.setOnSeekBarChangeListener(ExposureActivity.seekBarChangeListener);
            ExposureActivity.opacity_seek.setProgress(ExposureActivity.opacity_seek.getMax() - ExposureActivity.imageView.getImageAlpha());
        }
        return super.onTouch(v, e);
    }
}
