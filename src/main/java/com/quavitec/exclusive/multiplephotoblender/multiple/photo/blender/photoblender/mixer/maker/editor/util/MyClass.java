package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Helpers shared by the screens: the list of saved creations and the network check of the banners.
 */
public class MyClass {

    /**
     * Paths of the saved images, filled by listAllImages; Creations clears, fills and sorts it.
     */
    public static final ArrayList<String> CreationsImages = new ArrayList<>();

    /**
     * Adds the path of every image file in folder. A missing folder adds nothing.
     */
    public static void listAllImages(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                CreationsImages.add(file.getAbsolutePath());
            }
        }
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
