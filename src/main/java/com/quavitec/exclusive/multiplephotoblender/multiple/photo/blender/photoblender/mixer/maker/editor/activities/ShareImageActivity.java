/*
 * Decodes and shows the image whose absolute path arrives as the imgPath extra, which
 * EditingActivity sends. The share button wraps the same File in a content URI from the
 * FileProvider registered under the package name plus ".provider". It then offers that URI through
 * a system chooser.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.BaseActivity;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;

import java.io.File;

/**
 * Shows a saved image (extra imgPath) and shares it through the app's FileProvider.
 */
public class ShareImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        // The File is kept for the share listener, so the preview and the share use the same path.
        File file = new File(getIntent().getStringExtra("imgPath"));
        ImageView preview = findViewById(R.id.preViewImage);
        preview.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.share).setOnClickListener(v -> {
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        });
    }
}
