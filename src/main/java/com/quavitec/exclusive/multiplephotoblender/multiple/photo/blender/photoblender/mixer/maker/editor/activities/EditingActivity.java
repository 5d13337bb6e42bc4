/*
 * Displays the bitmap that ExposureActivity left in its static savedBitmap field. On save it
 * writes that bitmap as a JPEG into a Photo Blender folder under the public Pictures directory,
 * then opens ShareImageActivity with the written file's absolute path. The bitmap is read from
 * that shared field both when shown and when saved, so ExposureActivity must set it before this
 * screen starts.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.BaseActivity;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the blend captured by ExposureActivity and saves it into Pictures/Photo Blender.
 */
public class EditingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);

        ImageView image = findViewById(R.id.image);
        image.setImageBitmap(ExposureActivity.savedBitmap);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.save).setOnClickListener(v -> {
            // mkdirs also creates missing parents; its result is not checked, so a missing folder
            // shows up as an IOException when the stream opens.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Blender");
            dir.mkdirs();
            // The millisecond timestamp gives each save its own name unless two saves land in the
            // same millisecond.
            File file = new File(dir, "Blend-" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality is 90 out of 100; try-with-resources closes the stream even when
                // compress or flush throws.
                ExposureActivity.savedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } catch (IOException e) {
                Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
                // Returning here keeps the share screen from opening on a file that may be
                // incomplete.
                return;
            }
            Intent intent = new Intent(getApplicationContext(), ShareImageActivity.class);
            intent.putExtra("imgPath", file.getAbsolutePath());
            startActivity(intent);
        });
    }
}
