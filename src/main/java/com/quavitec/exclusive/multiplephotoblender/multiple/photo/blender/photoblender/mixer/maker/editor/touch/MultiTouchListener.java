package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the view; two fingers scale it by the change of their distance and rotate it
 * by the change of the angle between them.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private boolean anchored;
    // Gesture start: finger, translation, and for two fingers their distance, angle, scale, rotation.
    private float downX, downY, startTx, startTy, startDist, startAngle, startScale, startRot;

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                anchor(v, e);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifted finger is still in this event: anchor again on the next move.
                anchored = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!anchored) {
                    anchor(v, e);
                } else if (e.getPointerCount() > 1) {
                    if (startDist > 0) {
                        float s = Math.max(0.1f, startScale * dist(e) / startDist);
                        v.setScaleX(s);
                        v.setScaleY(s);
                    }
                    v.setRotation(startRot + angle(e) - startAngle);
                } else {
                    v.setTranslationX(startTx + e.getRawX() - downX);
                    v.setTranslationY(startTy + e.getRawY() - downY);
                }
                break;
        }
        return true;
    }

    private void anchor(View v, MotionEvent e) {
        anchored = true;
        downX = e.getRawX();
        downY = e.getRawY();
        startTx = v.getTranslationX();
        startTy = v.getTranslationY();
        if (e.getPointerCount() > 1) {
            startDist = dist(e);
            startAngle = angle(e);
            startScale = v.getScaleX();
            startRot = v.getRotation();
        }
    }

    // The two fingers' screen coordinates, which stay put while the view turns and scales.
    private static float dist(MotionEvent e) {
        return (float) Math.hypot(e.getRawX(1) - e.getRawX(0), e.getRawY(1) - e.getRawY(0));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getRawY(1) - e.getRawY(0), e.getRawX(1) - e.getRawX(0)));
    }
}
