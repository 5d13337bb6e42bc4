package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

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
        }
        return super.onTouch(v, e);
    }
}
