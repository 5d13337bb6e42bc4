package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

/**
 * Movable frame around a content view. Dragging the body moves it; while selected a border and
 * three handles show: delete (top left), rotate (top right) and scale (bottom right).
 * Unselected, neither is drawn.
 */
class StickerFrame extends RelativeLayout {

    /** Gestures both views report to the screen holding them. */
    public interface Listener {
        void onDelete();
        void onRotateDown(View view);
        void onRotateMove(View view);
        void onRotateUp(View view);
        void onScaleDown(View view);
        void onScaleMove(View view);
        void onScaleUp(View view);
        void onTouchDown(View view);
        void onTouchMove(View view);
        void onTouchUp(View view);
    }

    // The border and the three handles.
    private final View[] frame;
    private final ImageView rotate, scale;
    private final int handle;
    // Set by the subclass, to its own kind of listener.
    Listener listener;
    boolean bordered;
    // Gesture start: finger, position, rotation, size, centre on screen, angle and distance to it.
    private float downX, downY, startX, startY, startRot, cx, cy, startAngle, startDist;
    private int startW, startH;

    StickerFrame(Context context, View content) {
        super(context);
        handle = ImageUtils.dpToPx(context, 24);
        View border = new View(context);
        GradientDrawable stroke = new GradientDrawable();
        stroke.setStroke(ImageUtils.dpToPx(context, 1), Color.GRAY);
        border.setBackground(stroke);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        addView(content, lp);
        addView(border, new LayoutParams(lp));
        ImageView delete = addHandle(R.drawable.sticker_delete1, ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP);
        rotate = addHandle(R.drawable.sticker_rotate, ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP);
        scale = addHandle(R.drawable.sticker_scale_2, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        frame = new View[]{border, delete, rotate, scale};
        delete.setOnClickListener(v -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (listener != null) {
                listener.onDelete();
            }
        });
        rotate.setOnTouchListener((v, e) -> onGesture(v, e));
        scale.setOnTouchListener((v, e) -> onGesture(v, e));
        setBorderVisibility(false);
    }

    private ImageView addHandle(int res, int hRule, int vRule) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(res);
        LayoutParams lp = new LayoutParams(handle, handle);
        lp.addRule(hRule);
        lp.addRule(vRule);
        addView(iv, lp);
        return iv;
    }

    /** Shows or hides the border and handles, which mark the selected view. */
    public void setBorderVisibility(boolean visible) {
        bordered = visible;
        for (View v : frame) {
            v.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    /** Body: drag to move. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return onGesture(this, e);
    }

    /**
     * One gesture on the body (moves the view), the rotate handle (turns it about its centre by the
     * finger's change of angle) or the scale handle (resizes it about its centre by the finger's
     * change of distance from it), reported to the listener as it goes.
     */
    private boolean onGesture(View touched, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                anchor(e);
                reportStartOrEnd(touched, true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touched == rotate) {
                    setRotation(startRot + angle(e) - startAngle);
                    if (listener != null) {
                        listener.onRotateMove(this);
                    }
                } else if (touched == scale) {
                    float f = (float) Math.hypot(e.getRawX() - cx, e.getRawY() - cy) / startDist;
                    int w = Math.max(2 * handle, Math.round(startW * f));
                    int h = Math.max(2 * handle, Math.round(startH * f));
                    getLayoutParams().width = w;
                    getLayoutParams().height = h;
                    requestLayout();
                    setX(startX + (startW - w) / 2f);
                    setY(startY + (startH - h) / 2f);
                    if (listener != null) {
                        listener.onScaleMove(this);
                    }
                } else {
                    setX(startX + e.getRawX() - downX);
                    setY(startY + e.getRawY() - downY);
                    if (listener != null) {
                        listener.onTouchMove(this);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                reportStartOrEnd(touched, false);
                break;
        }
        return true;
    }

    /** Reports the finger going down on the touched part, or lifting from it. */
    private void reportStartOrEnd(View touched, boolean down) {
        if (listener == null) {
            return;
        }
        if (touched == rotate) {
            if (down) {
                listener.onRotateDown(this);
            } else {
                listener.onRotateUp(this);
            }
        } else if (touched == scale) {
            if (down) {
                listener.onScaleDown(this);
            } else {
                listener.onScaleUp(this);
            }
        } else if (down) {
            listener.onTouchDown(this);
        } else {
            listener.onTouchUp(this);
        }
    }

    /** Remembers the state at the start of a gesture; the centre is the rotation pivot. */
    private void anchor(MotionEvent e) {
        int[] p = new int[2];
        ((View) getParent()).getLocationOnScreen(p);
        downX = e.getRawX();
        downY = e.getRawY();
        startX = getX();
        startY = getY();
        startRot = getRotation();
        // The size last set, even before layout.
        startW = getLayoutParams().width;
        startH = getLayoutParams().height;
        cx = p[0] + startX + startW / 2f;
        cy = p[1] + startY + startH / 2f;
        startAngle = angle(e);
        startDist = Math.max(1, (float) Math.hypot(e.getRawX() - cx, e.getRawY() - cy));
    }

    private float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getRawY() - cy, e.getRawX() - cx));
    }
}
