/*
 * Lists twenty-four bundled backgrounds in a two-column grid through BackgroundAdapter, with an
 * adaptive banner ad that is hidden when offline. Tapping a tile saves its position in pos and
 * opens the system photo picker for a single image. If the user picks a photo,
 * ChangeBackgroundActivity starts with the photo's URI string, the background position and bg_page
 * set to true, and this screen finishes. If the picker is closed without a choice, this screen
 * stays open.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.BaseActivity;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters.BackgroundAdapter;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.MyClass;

public class Backgrounds extends BaseActivity {

    /**
     * The position sent onward is an index into this order, not the number in the drawable name,
     * e.g. position 19 is bgic1 and position 23 is bgic4.
     */
    int[] backgrounds = {R.drawable.bgic5, R.drawable.bgic6, R.drawable.bgic7, R.drawable.bgic8, R.drawable.bgic9
            , R.drawable.bgic10, R.drawable.bgic11, R.drawable.bgic12, R.drawable.bgic13, R.drawable.bgic14
            , R.drawable.bgic15, R.drawable.bgic16, R.drawable.bgic17, R.drawable.bgic18, R.drawable.bgic19
            , R.drawable.bgic20, R.drawable.bgic22, R.drawable.bgic23, R.drawable.bgic24,R.drawable.bgic1
            , R.drawable.bgic21, R.drawable.bgic2, R.drawable.bgic3, R.drawable.bgic4};
    /**
     * Set when a tile is tapped and read in the picker callback, which is how the chosen
     * background reaches the result handler.
     */
    int pos;


    /**
     * Same width calculation as the other banner screens: screen pixels divided by density,
     * truncated to whole dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backgrounds);

        FrameLayout frameLayout = findViewById(R.id.frameLayout);

        AdView adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.banner_id));
        frameLayout.addView(adView);

        AdRequest request = new AdRequest.Builder().build();

        adView.setAdSize(getAdSize());

        // Start loading the ad in the background.
        adView.loadAd(request);

        // The ad load above has already started, so going offline only hides its container.
        if (!MyClass.isOnline(getApplicationContext())) {
            frameLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
        });


        RecyclerView recyclerView = findViewById(R.id.backgroundRecycler);
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(getApplicationContext(), backgrounds, 2);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(backgroundAdapter);

        // The picker result handler has no other record of which tile was tapped, so pos must be
        // set before launching the picker.
        backgroundAdapter.setBackgroundClickListener(position -> {
            pos = position;
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        });
    }

    /**
     * Registered in a field initializer, so the launcher exists before the activity reaches
     * STARTED, which the activity result API requires.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: " + uri);
            Intent intent = new Intent(getApplicationContext(), ChangeBackgroundActivity.class);
            // Passed as a string because an Intent extra cannot hold a Uri directly as a plain
            // string value.
            intent.putExtra("photo", uri.toString());
            intent.putExtra("background", pos);
            intent.putExtra("bg_page", true);
            startActivity(intent);
            // Finishes after starting the editor, so going back from the editor skips this list.
            finish();
        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    });


}
