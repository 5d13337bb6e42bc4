/*
 * After the multidex base setup in super.onCreate, constructs an Openads with this application at
 * process start without keeping the instance.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor;

import androidx.multidex.MultiDexApplication;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.Openads;

public class MyApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        new Openads(this);

    }


}
