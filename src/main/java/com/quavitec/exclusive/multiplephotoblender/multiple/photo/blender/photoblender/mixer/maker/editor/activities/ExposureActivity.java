/*
 * Blends photos as layers with faded edges over a chosen background and hands the composite on to
 * editing. onCreate loads the image named by the photo_path extra, and the gallery button adds
 * more through the photo picker and CropImage. Each result goes through imageFromGallery and
 * addImage, which scale it to the screen, mask its edges and add it to rel1 as a touchable layer.
 * The static imageView and layerBitmap hold the selected layer, which the opacity and side blur
 * sliders change. Done captures rel, scales the capture into the static savedBitmap off the main
 * thread, and shows an interstitial if one is loaded before opening EditingActivity.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.BaseActivity;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.crop.CropImage;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.MyClass;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.Openads;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExposureActivity extends BaseActivity {
    /**
     * Holds the "tut" step that imageFromGallery reads and advances; it is assigned in onCreate
     * before the first image is loaded.
     */
    static SharedPreferences sharedPreferences;
    /**
     * Both sliders have a range of 0 to 255 after onCreate. addImage then resets side_blur_seek's
     * range to a third of the shorter side of each new layer.
     */
    static SeekBar side_blur_seek, opacity_seek;
    static Bitmap layerBitmap;
    static ImageView delete;
    /**
     * Null from the moment done is tapped until the background scale finishes; after that it holds
     * the screen-fitted capture of rel.
     */
    static Bitmap savedBitmap;
    /**
     * The selected layer's masked view, or null when none is selected. The opacity button and
     * delete check it, and both sliders write to it. Being static, it keeps its value across
     * instances, which is why back sets it to null before finishing.
     */
    static ImageView imageView;
    TextView done, gallery, backs, opacity;
    Bitmap galleryBitmap;
    ImageView image;
    ImageView back;
    /**
     * Mask inset and blur radius, in pixels, that were last applied. addImage overwrites the 150
     * default for each new layer, and SideBlurListener overwrites it on each slider change.
     */
    int maskingValue = 150;
    /**
     * True while seek_rel is hidden, so the next opacity tap shows the panel; every path that
     * hides the panel sets it back to true.
     */
    static boolean seekBarVisible = true;
    static boolean seekBarVisible2 = true;
    /**
     * rel is the view that done captures; rel1 receives one RelativeLayout per added photo.
     */
    RelativeLayout rel, rel1;
    static SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    static RelativeLayout seek_rel;
    /**
     * onResume indexes this array with BackgroundActivity.background_id, so that id must stay
     * between 0 and 19 for these 20 entries.
     */
    int[] backgrounds = {R.drawable.background1,
            R.drawable.background2, R.drawable.background3, R.drawable.background4
            , R.drawable.background5, R.drawable.background6, R.drawable.background7
            , R.drawable.background8, R.drawable.background9,
            R.drawable.background10, R.drawable.background11, R.drawable.background12
            , R.drawable.background13, R.drawable.background14, R.drawable.background15
            , R.drawable.background16, R.drawable.background17, R.drawable.background18
            , R.drawable.background19, R.drawable.background20};
    /**
     * Registered as a field initializer, which meets the AndroidX rule that
     * registerForActivityResult be called before the activity starts. A picked URI goes to
     * CropImage, whose result comes back through onActivityResult; a cancelled pick only logs.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {
                    Log.d("PhotoPicker", "Selected URI: " + uri);
                    CropImage.activity(uri)
                            .start(ExposureActivity.this);
                } else {
                    Log.d("PhotoPicker", "No media selected");

                }
            });
    /**
     * Converts the banner container's width, or the screen width before layout, from pixels to dp
     * for an anchored adaptive banner. For example, 1080 px at density 2.75 gives 392 dp, because
     * the int cast truncates 392.7.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // If the ad hasn't been laid out, default to the full screen width.
        FrameLayout frameLayout = findViewById(R.id.frameLayout);
        float adWidthPixels = frameLayout.getWidth();
        if (adWidthPixels == 0f) {
            adWidthPixels = widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blender);



        // The banner is always requested. When the device is offline only its container is hidden,
        // and nothing here shows it again.
        FrameLayout adContainerView = findViewById(R.id.frameLayout);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adView.setAdSize(getAdSize());

        Bundle extras = new Bundle();
        // Asks for a collapsible banner anchored at the bottom, with a fresh random request id
        // generated each time onCreate runs.
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        adView.loadAd(adRequest);
        adContainerView.addView(adView);

        if (!MyClass.isOnline(getApplicationContext())) {
            adContainerView.setVisibility(View.GONE);
        }

        image = findViewById(R.id.image);
        gallery = findViewById(R.id.gallery);
        backs = findViewById(R.id.backs);
        opacity = findViewById(R.id.opacity);
        done = findViewById(R.id.done);
        delete = findViewById(R.id.delete);
        back = findViewById(R.id.back);
        opacity_seek = findViewById(R.id.opacity_seek);
        // Neither slider has a listener yet, so these initial values change no layer.
        opacity_seek.setMax(255);
        opacity_seek.setProgress(150);

        side_blur_seek = findViewById(R.id.side_blur_seek);
        side_blur_seek.setMax(255);
        side_blur_seek.setProgress(150);
        rel = findViewById(R.id.rel);
        rel1 = findViewById(R.id.rel1);

        seek_rel = findViewById(R.id.seek_rel);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // A default only; onResume runs next and replaces it with the background chosen in
        // BackgroundActivity.
        image.setBackgroundResource(R.drawable.background1);
        try {
            // A missing or unparsable photo_path ends in the catch, and a load failure in
            // imageFromGallery's; each only shows a toast.
            String uri = getIntent().getStringExtra("photo_path");
            imageFromGallery(Uri.parse(uri));
        }
        catch (Exception e){
            Toast.makeText(this, "Photo Error", Toast.LENGTH_SHORT).show();
        }
        rel.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rel.setBackgroundColor(Color.TRANSPARENT);

        gallery.setOnClickListener(v -> {
            // The flag is set while the picker is open and cleared again in onResume. The slider
            // panel is hidden first.
            Openads.isShowingAd = true;
            seek_rel.setVisibility(View.GONE);
            seekBarVisible = true;
            seekBarVisible2 = true;
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        });

        backs.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), BackgroundActivity.class);
            startActivity(intent);
        });

        opacity.setOnClickListener(v -> {
            // With no selected layer only a toast is shown; otherwise each tap toggles the slider
            // panel.
            if (imageView == null) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_image), Toast.LENGTH_SHORT).show();
            } else {
                if (seekBarVisible) {
                    seek_rel.setVisibility(View.VISIBLE);
                    seekBarVisible = false;
                    seekBarVisible2 = true;
                } else {
                    seek_rel.setVisibility(View.GONE);
                    seekBarVisible = true;
                }
            }
        });
        opacity_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                try {
                    // Progress is inverted into alpha: 0 gives 255, fully opaque, and 255 gives 0,
                    // fully transparent. With no selected layer the call fails, and the exception
                    // is only printed.
                    int value = opacity_seek.getMax() - i;
                    imageView.setImageAlpha(value);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The listener instance is kept in a static field so addImage can detach it while it
        // resets the slider and attach it again afterwards.
        seekBarChangeListener = new SideBlurListener();
        side_blur_seek.setOnSeekBarChangeListener(seekBarChangeListener);

        back.setOnClickListener(v -> {

            seek_rel.setVisibility(View.GONE);
            seekBarVisible = true;
            seekBarVisible2 = true;
            delete.setVisibility(View.INVISIBLE);
            // The layers are cleared before finishing, and imageView is nulled because it is
            // static and would otherwise still point at a view of this finished activity.
            rel1.removeAllViews();
            image.setImageBitmap(null);
            rel.setBackgroundColor(Color.TRANSPARENT);
            imageView = null;
            finish();
        });

        delete.setOnClickListener(v -> {
            if (imageView != null) {
                imageView.setImageBitmap(null);
                // Only the children of the layer's RelativeLayout and its touch listener are
                // removed; the now empty layer stays in rel1.
                RelativeLayout imageParent = (RelativeLayout) imageView.getParent();
                imageParent.removeAllViews();
                imageParent.setOnTouchListener(null);
                imageView = null;
                delete.setVisibility(View.INVISIBLE);
                seek_rel.setVisibility(View.GONE);
                seekBarVisible = true;
            }
        });

        done.setOnClickListener(v -> {
            // savedBitmap stays null until the background task assigns the scaled capture, which
            // happens before the interstitial or EditingActivity is reached.
            savedBitmap = null;
            seek_rel.setVisibility(View.GONE);
            seekBarVisible = true;
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Saving...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The drawing cache is copied with createBitmap before it is disabled, because
            // disabling it may drop the cached bitmap. It is built here, on the main thread that
            // draws rel.
            rel.setDrawingCacheEnabled(true);

            Bitmap capturedBitmap = Bitmap.createBitmap(rel.getDrawingCache());
            rel.setDrawingCacheEnabled(false);

            // A single thread is created for this one task. Calling shutdown right after execute
            // lets the queued task finish and then ends the thread. The Handler brings the
            // dismissal and the ad back onto the main thread.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            executorService.execute(() -> {
                savedBitmap = scaleBitmap(capturedBitmap);
                handler.post(() -> {
                    progressDialog.dismiss();
                    showInterstitial();
                });
            });
            executorService.shutdown();

        });
    }

    private void imageFromGallery(Uri data) {
        try {
            // galleryBitmap is scaled and masked once in addImage. layerBitmap, the source that
            // SideBlurListener re-masks on every change, is the selected layer's own picture at its
            // shown size, which MultiTouchListener2 sets when a layer is touched.
            galleryBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Photo Error", Toast.LENGTH_SHORT).show();
            return;
        }

        addImage(galleryBitmap);
        // When "tut" is 1, every control but opacity is disabled and the value moves to 2, so this
        // branch runs for one image only.
        if (sharedPreferences.getInt("tut", 0) == 1) {
            backs.setEnabled(false);
            gallery.setEnabled(false);
            opacity.setEnabled(true);
            done.setEnabled(false);
            delete.setEnabled(false);
            back.setEnabled(false);
            SharedPreferences.Editor e = sharedPreferences.edit();
            e.putInt("tut", 2);
            e.apply();
        }
    }

    /**
     * Fits bm to the display by width or by height, keeping its aspect ratio; the int casts
     * truncate. On a 1080x2340 screen, 3000x4000 is wider than the screen and becomes 1080x1440.
     * 800x3000 is taller and becomes 624x2340. 500x2000 fits, but its ratios 0.25 and 4 fail both
     * tests, so it also goes by height, to 585x2340.
     */
    Bitmap scaleBitmap(Bitmap bm) {
        int width ;
        int height ;
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int wid = metrics.widthPixels;
        int hei = metrics.heightPixels;

        float bitWidth = bm.getWidth();
        float bitHeight = bm.getHeight();
        float ratioBitmap = bitWidth / bitHeight;
        float ratioBitmap1 = bitHeight / bitWidth;
        // Fit to screen width unless the bitmap is taller than the screen or narrow enough to fit by height
        if (bitWidth > wid || (bitHeight <= hei && (ratioBitmap > 0.75 || ratioBitmap1 <= 1.5))){
            width = wid;
            height = (int) (width * ratioBitmap1);
        }
        else {
            height = hei;
            width = (int) (height * ratioBitmap);
        }
        // Filtering is off, so the scaled pixels are picked without smoothing.
        bm = Bitmap.createScaledBitmap(bm, width, height, false);

        return bm;
    }

    /**
     * Returns a copy of bitmap whose edges fade to transparent: a rectangle inset by value on
     * every side is drawn blurred with radius value, and SRC_IN keeps the photo only where that
     * mask has alpha. For 600x800 and value 100, the solid core runs from (100,100) to (500,700).
     */
    Bitmap masking(Bitmap bitmap, int value) {
        // The output starts fully transparent at the source's size and config. The blurred
        // rectangle then fills it with alpha that fades out toward the borders.
        Bitmap bm = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),bitmap.getConfig());
        Canvas cv = new Canvas(bm);

        //CREATE A Paint OBJECT
        Paint p =new Paint();
        p.setAntiAlias(true);
        // BlurMaskFilter needs a radius above zero, which is why SideBlurListener sends 1 instead
        // of 0.
        p.setMaskFilter(new BlurMaskFilter(value,BlurMaskFilter.Blur.NORMAL));
        //Create a Path Object
        Path path = new Path();
        path.moveTo(value,value);
        path.lineTo(cv.getWidth()-value,value);
        path.lineTo(cv.getWidth()-value,cv.getHeight()-value);
        path.lineTo(value,cv.getHeight()-value);
        path.lineTo(value,value);
        path.close();
        cv.drawPath(path,p);
        // SRC_IN keeps each photo pixel scaled by the mask's alpha at that point, so pixels
        // outside the blurred rectangle become transparent.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        cv.drawBitmap(bitmap,0,0,p);

        return bm;
    }

    /**
     * Builds one layer: an invisible unmasked copy and, above it, the masked copy at alpha 150.
     * Both sit inside a new RelativeLayout that gets its own MultiTouchListener2 and is appended
     * to rel1.
     */
    public void addImage(Bitmap bitmap) {
        bitmap = scaleBitmap(bitmap);
        final RelativeLayout relativeLayout = new RelativeLayout(getApplicationContext());

        ImageView unmaskedView = new ImageView(getApplicationContext());
        unmaskedView.setImageBitmap(bitmap);
        unmaskedView.setVisibility(View.INVISIBLE);
        relativeLayout.addView(unmaskedView);

        ImageView maskedView = new ImageView(getApplicationContext());

        // The listener is detached while the range is reset. Otherwise setProgress would run
        // SideBlurListener on the currently selected layer, or fail when there is none.
        side_blur_seek.setOnSeekBarChangeListener(null);

        int width = bitmap.getWidth();
        int height  = bitmap.getHeight();
        // The slider range is a third of the shorter side and starts at half of that; for
        // 1080x1440 the max is 360 and the mask value is 180. With equal sides the width is used,
        // as in the last branch.
        if (height < width) {
            side_blur_seek.setMax(height / 3);
            int i = height/3;
            side_blur_seek.setProgress(i/2);
            maskingValue = i/2;
        } else if (width < height) {
            side_blur_seek.setMax(width / 3);
            int i = width/3;
            side_blur_seek.setProgress(i/2);
            maskingValue = i/2;
        } else {
            side_blur_seek.setMax(width / 3);
            int i = width/3;
            side_blur_seek.setProgress(i/2);
            maskingValue = i/2;
        }
        maskedView.setImageBitmap(masking(bitmap, maskingValue));
        // The content description carries the mask value as text, and SideBlurListener updates it
        // on each change.
        maskedView.setContentDescription("" + maskingValue);
        // The layer starts at alpha 150 of 255, whatever the opacity slider's position.
        maskedView.setImageAlpha(150);
        relativeLayout.addView(maskedView);
        unmaskedView.setVisibility(View.INVISIBLE);
        side_blur_seek.setOnSeekBarChangeListener(seekBarChangeListener);

        MultiTouchListener2 touchListener2 = new MultiTouchListener2();
        relativeLayout.setOnTouchListener(touchListener2);
        rel1.addView(relativeLayout);
    }

    /**
     * Each progress change rebuilds the mask from layerBitmap and records the value used in
     * maskingValue.
     */
    class SideBlurListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Progress 0 is sent to masking as 1 so the blur radius stays above zero. Any failure,
            // such as no selected layer or no layerBitmap, is rethrown unchecked.
            if (i == 0) {
                try {
                    imageView.setImageBitmap(masking(layerBitmap, 1));
                    imageView.setContentDescription("1");
                    maskingValue = 1;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                try {
                    imageView.setImageBitmap(masking(layerBitmap, i));
                    imageView.setContentDescription("" + i);
                    maskingValue = i;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results that carry data are handled; other result codes, such as a cancel, are
        // ignored.
        if (data != null && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                Uri resultUri = result.getUri();
                imageFromGallery(resultUri);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, "Crop Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag set before the picker or an interstitial. It also reapplies the chosen
        // background each time the activity comes back, such as after BackgroundActivity.
        Openads.isShowingAd = false;
        image.setBackgroundResource(backgrounds[BackgroundActivity.background_id]);
        rel.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rel.setBackgroundColor(Color.TRANSPARENT);
    }

    private void showInterstitial() {

        // With no loaded interstitial, the flow goes straight to EditingActivity. Otherwise it
        // proceeds only once the ad is dismissed or fails to show.
        if (Splash.interstitial != null) {
            // Immersive mode is requested only on Android 15 (API 35) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    Splash.interstitial.setImmersiveMode(true);
            }
            Splash.interstitial.show(this);
            Openads.isShowingAd = true;

        } else {
            passActivity();
        }

        if (Splash.interstitial != null){
            // The callback is attached right after show(). Dismissal loads the next ad before
            // leaving, and onAdShowedFullScreenContent clears the shared reference so the same ad
            // is not shown twice.
            Splash.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {

                    loadInterstitial();
                    passActivity();
                    Openads.isShowingAd = false;

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    System.out.println(adError);
                    // Without the ad, the flow goes on at once.
                    passActivity();
                    Openads.isShowingAd = false;
                }


                @Override
                public void onAdShowedFullScreenContent() {
                    Splash.interstitial = null;
                }
            });}
    }

    /**
     * Stores the result in the static Splash.interstitial that showInterstitial reads. A failed
     * load leaves it null, so the next done goes straight to EditingActivity.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.interstitial_id),  adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        Splash.interstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Splash.interstitial = null;
                    }
                });
    }

    private void passActivity() {
        // finish() is not called, so this activity stays on the back stack beneath
        // EditingActivity.
        Intent intent = new Intent(getApplicationContext(), EditingActivity.class);
        startActivity(intent);
    }

}
