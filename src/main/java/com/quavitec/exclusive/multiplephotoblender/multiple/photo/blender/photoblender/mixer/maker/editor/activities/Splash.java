/*
 * Launcher screen with three entries. One picks a single image with the system photo picker and
 * passes its URI string to ExposureActivity as photo_path; the others open Backgrounds or
 * Creations. On create it also starts loading an interstitial into the static interstitial field.
 * Openads.isShowingAd is raised before the picker launches and lowered in every onResume.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.BaseActivity;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.Openads;

/**
 * The launcher: opens the three features and loads the interstitial that the editors show.
 */
public class Splash extends BaseActivity {

    /**
     * The shared interstitial slot: the editors show it, clear it once shown and load the next.
     */
    public static InterstitialAd interstitial;

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * result API requires.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // A cancelled pick delivers a null URI, and then nothing opens.
                if (uri != null) {
                    Intent intent = new Intent(getApplicationContext(), ExposureActivity.class);
                    // The extra holds the picker's content URI in string form, not a file path.
                    intent.putExtra("photo_path", uri.toString());
                    startActivity(intent);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Loading starts at once so an ad may be ready when an editor wants one; the load is
        // asynchronous and the field keeps its old value until a callback fires.
        loadInterstitial();

        findViewById(R.id.photoBlend).setOnClickListener(v -> {
            // The flag stays set while the picker is in front, and onResume clears it again.
            Openads.isShowingAd = true;
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        });
        findViewById(R.id.goBg).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), Backgrounds.class)));
        findViewById(R.id.creations).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), Creations.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on returning from the picker, which lowers the flag the photo button
        // raised.
        Openads.isShowingAd = false;
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure the slot is emptied, so readers must check for null before
                        // showing it.
                        interstitial = null;
                    }
                });
    }
}
