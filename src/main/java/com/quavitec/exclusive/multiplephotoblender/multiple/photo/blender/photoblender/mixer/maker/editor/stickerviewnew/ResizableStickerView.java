package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/**
 * Movable sticker. Dragging the body moves it; while selected a border and three handles show:
 * delete (top left), rotate (top right) and scale (bottom right). Unselected, neither is drawn.
 */
public class ResizableStickerView extends StickerFrame {

    /** Gestures reported to the screen holding the sticker. */
    public interface TouchEventListener extends StickerFrame.Listener {
        void onEdit(View view, Uri uri);
    }

    private final ImageView image;
    // Only stored: the caller's screen and canvas sizes.
    private float screenWidth, screenHeight, layoutWidth, layoutHeight;

    public ResizableStickerView(Context context) {
        this(context, new ImageView(context));
    }

    private ResizableStickerView(Context context, ImageView image) {
        super(context, image);
        this.image = image;
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
        this.listener = listener;
    }

    public void optimizeScreen(float screenWidth, float screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public void setMainLayoutWH(float width, float height) {
        layoutWidth = width;
        layoutHeight = height;
    }

    /** Shows the bitmap at the given position, size and rotation. */
    public void setComponentInfo(ComponentInfo info) {
        image.setImageBitmap(info.getBITMAP());
        setLayoutParams(new LayoutParams(info.getWIDTH(), info.getHEIGHT()));
        setX(info.getPOS_X());
        setY(info.getPOS_Y());
        setRotation(info.getROTATION());
    }

    /** Tints the opaque pixels, keeping transparency. */
    public void setColor(int color) {
        image.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public boolean getBorderVisibility() {
        return bordered;
    }
}
