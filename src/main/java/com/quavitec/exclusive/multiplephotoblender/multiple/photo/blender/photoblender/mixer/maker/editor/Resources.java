package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor;

/**
 * Shared constants of the text tools: the kinds of item an adapter can show, and the font assets
 * (files in src/main/assets) offered for text.
 */
public class Resources {

    public enum ItemType {
        TEXT
    }

    public static final String[] fontss = {"font1.ttf", "font2.ttf", "font3.ttf", "font4.ttf"};
}
