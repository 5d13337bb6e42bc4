package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

import java.util.function.Consumer;

/**
 * Movable frame around a content view. Dragging the body moves it; while selected a border and
 * three handles show: delete (top left), rotate (top right) and scale (bottom right).
 * Unselected, neither is drawn.
 */
abstract class StickerFrame<L extends StickerFrame.Listener> extends RelativeLayout {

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

    private final View[] frame; // border and handles
    private final GestureDetector detector;
    private final int handle;
    L listener; // set by the subclass, typed to its own interface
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
        ImageView rotate = addHandle(R.drawable.sticker_rotate, ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP);
        ImageView scale = addHandle(R.drawable.sticker_scale_2, ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        frame = new View[]{border, delete, rotate, scale};
        delete.setOnClickListener(v -> {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            fire(Listener::onDelete);
        });
        rotate.setOnTouchListener((v, e) -> onRotate(e));
        scale.setOnTouchListener((v, e) -> onScale(e));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                StickerFrame.this.onDoubleTap();
                return true;
            }
        });
        setBorderVisibility(false);
    }

    /** Double tap on the body. */
    abstract void onDoubleTap();

    private ImageView addHandle(int res, int hRule, int vRule) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(res);
        LayoutParams lp = new LayoutParams(handle, handle);
        lp.addRule(hRule);
        lp.addRule(vRule);
        addView(iv, lp);
        return iv;
    }

    void fire(Consumer<L> call) {
        if (listener != null) call.accept(listener);
    }

    /** Shows or hides the border and handles, which mark the selected view. */
    public void setBorderVisibility(boolean visible) {
        bordered = visible;
        for (View v : frame) v.setVisibility(visible ? VISIBLE : INVISIBLE);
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
        startW = getLayoutParams().width; // the size last set, even before layout
        startH = getLayoutParams().height;
        cx = p[0] + startX + startW / 2f;
        cy = p[1] + startY + startH / 2f;
        startAngle = angle(e);
        startDist = Math.max(1, (float) Math.hypot(e.getRawX() - cx, e.getRawY() - cy));
    }

    private float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getRawY() - cy, e.getRawX() - cx));
    }

    /** Body: drag to move, double tap handed to onDoubleTap(). */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        detector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                anchor(e);
                fire(l -> l.onTouchDown(this));
            }
            case MotionEvent.ACTION_MOVE -> {
                setX(startX + e.getRawX() - downX);
                setY(startY + e.getRawY() - downY);
                fire(l -> l.onTouchMove(this));
            }
            case MotionEvent.ACTION_UP -> fire(l -> l.onTouchUp(this));
        }
        return true;
    }

    /** Rotate handle: turns the view about its centre by the finger's change of angle. */
    private boolean onRotate(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                anchor(e);
                fire(l -> l.onRotateDown(this));
            }
            case MotionEvent.ACTION_MOVE -> {
                setRotation(startRot + angle(e) - startAngle);
                fire(l -> l.onRotateMove(this));
            }
            case MotionEvent.ACTION_UP -> fire(l -> l.onRotateUp(this));
        }
        return true;
    }

    /** Scale handle: resizes about the centre by the finger's change of distance from it. */
    private boolean onScale(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                anchor(e);
                fire(l -> l.onScaleDown(this));
            }
            case MotionEvent.ACTION_MOVE -> {
                float f = (float) Math.hypot(e.getRawX() - cx, e.getRawY() - cy) / startDist;
                int w = Math.max(2 * handle, Math.round(startW * f));
                int h = Math.max(2 * handle, Math.round(startH * f));
                getLayoutParams().width = w;
                getLayoutParams().height = h;
                requestLayout();
                setX(startX + (startW - w) / 2f);
                setY(startY + (startH - h) / 2f);
                fire(l -> l.onScaleMove(this));
            }
            case MotionEvent.ACTION_UP -> fire(l -> l.onScaleUp(this));
        }
        return true;
    }
}
