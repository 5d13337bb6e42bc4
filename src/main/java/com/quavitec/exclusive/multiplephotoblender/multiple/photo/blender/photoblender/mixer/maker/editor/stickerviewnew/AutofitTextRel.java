package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Movable text box, its text sized to fit the box. Dragging the body moves it; while selected a
 * border and three handles show: delete (top left), rotate (top right) and scale (bottom right).
 * Unselected, neither is drawn.
 */
public class AutofitTextRel extends StickerFrame {

    /** Gestures reported to the screen holding the text. */
    public interface TouchEventListener extends StickerFrame.Listener {
        void onDoubleTap();
    }

    private final TextView text;
    private int textAlpha = 100, shadowColor = Color.BLACK;
    private float shadowRadius, shadowDx, shadowDy;

    public AutofitTextRel(Context context) {
        this(context, new TextView(context));
    }

    private AutofitTextRel(Context context, TextView text) {
        super(context, text);
        this.text = text;
        text.setGravity(Gravity.CENTER);
        // The text size follows the box, so scaling the box scales the text.
        text.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    /** Applies text, style, position, size and rotation. The flag is not used. */
    public void setTextInfo(TextInfo info, boolean flag) {
        text.setText(info.getTEXT());
        setTextFont(info.getFONT_NAME());
        textAlpha = info.getTEXT_ALPHA();
        setTextColor(info.getTEXT_COLOR());
        text.setBackgroundColor((info.getBG_ALPHA() & 0xFF) << 24 | (info.getBG_COLOR() & 0xFFFFFF));
        shadowColor = info.getSHADOW_COLOR();
        shadowRadius = info.getSHADOW_PROG();
        applyShadow();
        setLayoutParams(new LayoutParams(info.getWIDTH(), info.getHEIGHT()));
        setX(info.getPOS_X());
        setY(info.getPOS_Y());
        setRotation(info.getROTATION());
    }

    /** Loads a typeface from the assets; a missing asset keeps the current one. */
    public void setTextFont(String name) {
        try {
            text.setTypeface(Typeface.createFromAsset(getContext().getAssets(), name));
        } catch (RuntimeException ignored) {
        }
    }

    /** Sets the colour, keeping the text alpha (a percentage). */
    public void setTextColor(int color) {
        text.setTextColor((textAlpha * 255 / 100) << 24 | (color & 0xFFFFFF));
    }

    public void setTopBottomShadow(int dy) {
        shadowDy = dy;
        applyShadow();
    }

    public void setLeftRightShadow(int dx) {
        shadowDx = dx;
        applyShadow();
    }

    private void applyShadow() {
        text.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    public boolean getBorderVisibility() {
        return bordered;
    }
}
