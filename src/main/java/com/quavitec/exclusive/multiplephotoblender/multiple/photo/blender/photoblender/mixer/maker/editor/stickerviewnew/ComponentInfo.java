/*
 * Plain holder of one sticker's settings, with no checks and no defaults beyond Java's zeros and
 * nulls. ResizableStickerView.setComponentInfo reads its position, size, rotation and bitmap.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew;

import android.graphics.Bitmap;

/** Settings of one sticker, filled by ChangeBackgroundActivity and applied by ResizableStickerView. */
public class ComponentInfo {
    /**
     * POS_X and POS_Y become the sticker's x and y within its parent; ROTATION is in degrees.
     */
    private float POS_X, POS_Y, ROTATION;
    /**
     * WIDTH and HEIGHT become the sticker's layout size in pixels.
     */
    private int WIDTH, HEIGHT, STC_OPACITY, feather;
    private String RES_ID, COLORTYPE, TYPE, STKR_PATH, FIELD_TWO;
    /**
     * The bitmap is held by reference and shown as it is.
     */
    private Bitmap BITMAP;

    public void setPOS_X(float v) { POS_X = v; }
    public void setPOS_Y(float v) { POS_Y = v; }
    public void setWIDTH(int v) { WIDTH = v; }
    public void setHEIGHT(int v) { HEIGHT = v; }
    public void setROTATION(float v) { ROTATION = v; }
    public void setRES_ID(String v) { RES_ID = v; }
    public void setBITMAP(Bitmap v) { BITMAP = v; }
    public void setCOLORTYPE(String v) { COLORTYPE = v; }
    public void setTYPE(String v) { TYPE = v; }
    public void setSTC_OPACITY(int v) { STC_OPACITY = v; }
    public void setfeather(int v) { feather = v; }
    public void setSTKR_PATH(String v) { STKR_PATH = v; }
    public void setFIELD_TWO(String v) { FIELD_TWO = v; }

    public float getPOS_X() { return POS_X; }
    public float getPOS_Y() { return POS_Y; }
    public int getWIDTH() { return WIDTH; }
    public int getHEIGHT() { return HEIGHT; }
    public float getROTATION() { return ROTATION; }
    public Bitmap getBITMAP() { return BITMAP; }
}
