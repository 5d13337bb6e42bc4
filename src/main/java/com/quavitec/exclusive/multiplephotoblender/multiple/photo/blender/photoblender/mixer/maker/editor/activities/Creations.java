/*
 * Shows saved images from the public Pictures/Photo Blender folder in a grid. It refills the
 * shared static MyClass.CreationsImages through listAllImages, sorts the list in natural order and
 * reverses it so it runs in descending order. A "no creations" view appears when the list is
 * empty. The list must be filled before sorting and before the adapter is built, which is why
 * getImages runs first.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.BaseActivity;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters.CreationsAdapter;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.MyClass;

import java.io.File;
import java.util.Collections;

public class Creations extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creations_activity);

        getImages();
      
        GridView gallery = findViewById(R.id.creations);

        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

        Collections.sort(MyClass.CreationsImages);
        Collections.reverse(MyClass.CreationsImages);

        // Shown only when the list is empty; otherwise the view keeps the visibility its layout
        // gives it.
        if (MyClass.CreationsImages.size() == 0)
            findViewById(R.id.noCreations).setVisibility(View.VISIBLE);

        // The adapter gets the shared static list itself, sorted in place above.
        gallery.setAdapter(new CreationsAdapter(this, MyClass.CreationsImages));
    }

    private void fetchImage() {
        // The list is static, so without clearing it, entries would pile up on each visit to this
        // screen.
        MyClass.CreationsImages.clear();
        MyClass.listAllImages(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Photo Blender/"));
    }

    private void getImages() {
        fetchImage();

    }
}
