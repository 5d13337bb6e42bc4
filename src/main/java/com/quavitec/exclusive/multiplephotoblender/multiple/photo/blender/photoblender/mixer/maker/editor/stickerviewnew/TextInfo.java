/*
 * Plain holder of one text box's settings. AutofitTextRel.setTextInfo reads the text, font,
 * colours, alphas, shadow, size, position and rotation from it.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew;

/** Settings of one text box, filled by ChangeBackgroundActivity and applied by AutofitTextRel. */
public class TextInfo {
    /**
     * Position is the box's x and y in its parent and rotation is in degrees; WIDTH and HEIGHT are
     * its layout size in pixels.
     */
    private float POS_X, POS_Y, ROTATION;
    private int WIDTH, HEIGHT;
    /**
     * FONT_NAME is an asset file name such as those in Resources.fontss; a name with no matching
     * asset leaves the current typeface.
     */
    private String TEXT, FONT_NAME, BG_DRAWABLE, FIELD_TWO;
    // TEXT_ALPHA is a percentage (0..100), BG_ALPHA 0..255, SHADOW_PROG the shadow blur radius.
    private int TEXT_COLOR, TEXT_ALPHA = 100, BG_COLOR, BG_ALPHA, SHADOW_COLOR, SHADOW_PROG;

    public void setPOS_X(float v) { POS_X = v; }
    public void setPOS_Y(float v) { POS_Y = v; }
    public void setWIDTH(int v) { WIDTH = v; }
    public void setHEIGHT(int v) { HEIGHT = v; }
    public void setROTATION(float v) { ROTATION = v; }
    public void setTEXT(String v) { TEXT = v; }
    public void setFONT_NAME(String v) { FONT_NAME = v; }
    public void setTEXT_COLOR(int v) { TEXT_COLOR = v; }
    public void setTEXT_ALPHA(int v) { TEXT_ALPHA = v; }
    public void setBG_COLOR(int v) { BG_COLOR = v; }
    public void setBG_ALPHA(int v) { BG_ALPHA = v; }
    public void setBG_DRAWABLE(String v) { BG_DRAWABLE = v; }
    public void setSHADOW_COLOR(int v) { SHADOW_COLOR = v; }
    public void setSHADOW_PROG(int v) { SHADOW_PROG = v; }
    public void setFIELD_TWO(String v) { FIELD_TWO = v; }

    public float getPOS_X() { return POS_X; }
    public float getPOS_Y() { return POS_Y; }
    public int getWIDTH() { return WIDTH; }
    public int getHEIGHT() { return HEIGHT; }
    public float getROTATION() { return ROTATION; }
    public String getTEXT() { return TEXT; }
    public String getFONT_NAME() { return FONT_NAME; }
    public int getTEXT_COLOR() { return TEXT_COLOR; }
    public int getTEXT_ALPHA() { return TEXT_ALPHA; }
    public int getBG_COLOR() { return BG_COLOR; }
    public int getBG_ALPHA() { return BG_ALPHA; }
    public int getSHADOW_COLOR() { return SHADOW_COLOR; }
    public int getSHADOW_PROG() { return SHADOW_PROG; }
}
