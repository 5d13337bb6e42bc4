/*
 * Cuts the subject out of a chosen photo, places it over one of 24 paired background and
 * foreground images, lets the user add text boxes and stickers, and saves the square canvas as a
 * JPEG. On start the photo is loaded through Glide and run through image segmentation, and the
 * cut-out goes into cropImage. Text boxes and stickers are children of txt_stkr_rel, and a visible
 * border marks which ones are selected: font, color and shadow changes reach only children whose
 * border is on. Saving clears every border, snapshots mainRelative, writes the file on a worker
 * thread, then shows an interstitial if one is loaded before passActivity runs. The click field
 * tells passActivity where to go: 1 opens the share screen after a save, and 2 opens the sticker
 * picker, whose result comes back through onActivityResult.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.BaseActivity;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.Resources;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.SeekBarColorPicker;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters.BgsRecyclerView;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters.FontsAdapter;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew.AutofitTextRel;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew.ComponentInfo;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew.ImageUtils;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew.ResizableStickerView;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew.TextInfo;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.touch.MultiTouchListener;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.MyClass;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.Openads;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChangeBackgroundActivity extends BaseActivity implements ResizableStickerView.TouchEventListener, AutofitTextRel.TouchEventListener {

    /**
     * Parallel to backgrounds and foreground: one index picks the thumbnail, the background and
     * the foreground together. All three arrays hold 24 entries, so every index used with them
     * must lie in 0..23.
     */
    int[] thumbs = {R.drawable.bgic5, R.drawable.bgic6, R.drawable.bgic7, R.drawable.bgic8,
            R.drawable.bgic9, R.drawable.bgic10,
            R.drawable.bgic11, R.drawable.bgic12, R.drawable.bgic13, R.drawable.bgic14,
            R.drawable.bgic15, R.drawable.bgic16, R.drawable.bgic17, R.drawable.bgic18,
            R.drawable.bgic19, R.drawable.bgic20, R.drawable.bgic22, R.drawable.bgic23,
            R.drawable.bgic24, R.drawable.bgic1, R.drawable.bgic21, R.drawable.bgic2,
            R.drawable.bgic3, R.drawable.bgic4};

    ImageView back;
    ImageView cropImage;
    SeekBarColorPicker seekBarColorPicker;
    RecyclerView bgRecycler;
    RelativeLayout mainRelative, txt_stkr_rel;
    private ImageView bgImage;
    private ImageView fgImage;
    LinearLayout fontAndColor;
    RecyclerView fontsRecyclerView;
    /**
     * Read by passActivity to choose the next screen: 1 after a save, 2 for the sticker picker;
     * its starting value 0 matches no case.
     */
    private int click;
    private AutofitTextRel currentTextRel;
    private TextInfo textInfo;
    /**
     * Filled from the display metrics in onCreate and handed to each new sticker through
     * optimizeScreen.
     */
    float screenHeight;
    float screenWidth;

    int[] backgrounds = {R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8,
            R.drawable.bg9, R.drawable.bg10,
            R.drawable.bg11, R.drawable.bg12, R.drawable.bg13, R.drawable.bg14,
            R.drawable.bg15, R.drawable.bg16, R.drawable.bg17, R.drawable.bg18,
            R.drawable.bg19, R.drawable.bg20, R.drawable.bg22, R.drawable.bg23,
            R.drawable.bg24, R.drawable.bg1, R.drawable.bg21, R.drawable.bg2,
            R.drawable.bg3, R.drawable.bg4};

    int[] foreground = {R.drawable.fg5, R.drawable.fg6, R.drawable.fg7, R.drawable.fg8,
            R.drawable.fg9, R.drawable.fg10,
            R.drawable.fg11, R.drawable.fg12, R.drawable.fg13, R.drawable.fg14,
            R.drawable.fg15, R.drawable.fg16, R.drawable.fg17, R.drawable.fg18,
            R.drawable.fg19, R.drawable.fg20, R.drawable.fg22, R.drawable.fg23,
            R.drawable.fg24, R.drawable.fg1, R.drawable.fg21, R.drawable.fg2,
            R.drawable.fg3, R.drawable.fg4};
    /**
     * Starting index into the three parallel arrays; it is replaced from the intent only when
     * "bg_page" is true.
     */
    private int selectedBg = 0;
    private BgsRecyclerView bgsAdapter;

    /**
     * Loads the photo as a bitmap, runs segmentation on it and puts the foreground bitmap into
     * cropImage. A non-cancelable spinner blocks the screen until the analysis either succeeds or
     * fails.
     */
    private void removeBackground(Uri uri) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Using the application context ties this Glide request to the application rather than to
        // this activity's lifecycle.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(uri)
                .override(800, 800)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                                .setAnalyzerType(0)
                                       .setScene(200)
                                .setExact(true)
                                .create();

                        // A new analyzer is built with these settings for every call, so each
                        // photo gets its own analysis.
                        MLImageSegmentationAnalyzer analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
                        MLFrame frame = new MLFrame.Creator().setBitmap(resource).create();

                        analyzer.asyncAnalyseFrame(frame)
                                .addOnSuccessListener(segmentationResults -> {
                                    // A null result is treated like a failure: a short "Fail"
                                    // toast appears and cropImage keeps what it had.
                                    if (segmentationResults != null) {
                                        Bitmap foreground = segmentationResults.getForeground();

                                        // The touch listener is attached only once a cut-out
                                        // exists, so there is nothing to move before segmentation
                                        // succeeds.
                                        cropImage.setImageBitmap(foreground);
                                        cropImage.setOnTouchListener(new MultiTouchListener());
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
                                    }
                                    // Dismissed after both the null and non-null branches, and in
                                    // the failure listener below, so each analysis outcome
                                    // releases the spinner.
                                    progressDialog.dismiss();
                                })
                                .addOnFailureListener(e -> {
                                    Toast.makeText(getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                });
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * Static, so the last font chosen by setTextFonts is shared by every instance of this
     * activity; showTextDialog resets it to "font1.ttf" for each new text.
     */
    public static String fontName = "font1.ttf";
    /**
     * Text style defaults. showTextDialog overwrites them before each new text box, and
     * updateColor keeps tColor and textColorSet in step with the color picker.
     */
    int tColor = Color.parseColor("#000000");
    int textColorSet = Color.parseColor("#ffffff");
    int stkrColorSet = Color.parseColor("#ffffff");
    int shadowColor = Color.BLACK;
    int bgColor = Color.BLACK;
    float rotation = 0;

    int shadowProg = 0;
    int tAlpha = 100;
    /**
     * Copied into TextInfo as the text box's background drawable and background alpha;
     * showTextDialog resets them to "0" and 0.
     */
    String bgDrawable = "0";
    int bgAlpha = 0;

    /**
     * When true, showTextDialog rewrites the last child of txt_stkr_rel instead of adding a new
     * text box, then sets the flag back to false.
     */
    private boolean editMode = false;

    /**
     * Converts the ad container's pixel width to dp for an adaptive banner. Called from onCreate
     * before layout, when the frame usually still measures 0, so the screen width is used.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = findViewById(R.id.frameLayout).getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Return the ad width as an AdSize object.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_bg);

        FrameLayout frameLayout = findViewById(R.id.frameLayout);
        // The banner view is built in code and added to frameLayout rather than declared in the
        // layout.
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_id));
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        mAdView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // Extras that request a collapsible banner anchored at the bottom; a fresh UUID is
        // generated for each request.
        extras.putString("collapsible", "bottom");
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        frameLayout.addView(mAdView);

        // When offline, the ad container is hidden so it takes no space; the load above has still
        // been started.
        if (!MyClass.isOnline(getApplicationContext())){
            frameLayout.setVisibility(View.GONE);
        }

        // The "photo" extra must carry a URI string; the rest of the screen depends on it.
        Uri uri = Uri.parse(getIntent().getStringExtra("photo"));
        // cropImage is only used inside the analyzer's asynchronous success listener, so it must
        // be assigned below before that listener runs.
        removeBackground(uri);
        textInfo = new TextInfo();

        txt_stkr_rel = findViewById(R.id.txt_stkr_rel);
        bgRecycler = findViewById(R.id.bgRecycler);
        fontAndColor = findViewById(R.id.fontAndColor);
        back = findViewById(R.id.back);
        cropImage = findViewById(R.id.cropImage);
        mainRelative = findViewById(R.id.mainRelative);
        bgImage = findViewById(R.id.bgImage);
        fgImage = findViewById(R.id.fgImage);

        if (getIntent().getBooleanExtra("bg_page", false)) {
            selectedBg = getIntent().getIntExtra("background", 0);
        }
        // selectedBg must lie in 0..23 or indexing these arrays throws.
        bgImage.setImageResource(backgrounds[selectedBg]);
        fgImage.setImageResource(foreground[selectedBg]);

        fontsRecyclerView = findViewById(R.id.fontsRecyclerView);
        seekBarColorPicker = findViewById(R.id.seekBarColorPicker);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        // The canvas is made square, screen width by screen width, and pinned to the top. A 1080
        // px wide screen gives a 1080 by 1080 canvas, which is also what gets saved.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(displaymetrics.widthPixels, displaymetrics.widthPixels);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mainRelative.setLayoutParams(layoutParams);

        // The adapter receives the thumbnails and the starting index; its click positions index
        // the same parallel arrays.
        bgsAdapter = new BgsRecyclerView(ChangeBackgroundActivity.this, thumbs, selectedBg);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        bgRecycler.setLayoutManager(horizontalLayoutManager);
        bgRecycler.setItemAnimator(new DefaultItemAnimator());
        bgRecycler.setAdapter(bgsAdapter);
        bgsAdapter.setOnItemClickListener(position -> {
            bgImage.setImageResource(backgrounds[position]);
            fgImage.setImageResource(foreground[position]);
            // Refreshing the whole list lets the adapter redraw its items after each pick.
            bgsAdapter.notifyDataSetChanged();
        });

        // Returning true consumes touches that land on the canvas itself, so they go no further.
        mainRelative.setOnTouchListener((v, event) -> true);

        findViewById(R.id.bgs).setOnClickListener(v -> {
            bgRecycler.setVisibility(View.VISIBLE);
        });

        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });
        // Hides the background strip before the text dialog opens.
        findViewById(R.id.text).setOnClickListener(v -> {
            bgRecycler.setVisibility(View.INVISIBLE);
            showTextDialog();
        });

        findViewById(R.id.sticker).setOnClickListener(v -> {
            bgRecycler.setVisibility(View.INVISIBLE);
            // Sets click to 2 so passActivity launches the sticker picker for result.
            click = 2;
            passActivity();
        });

        findViewById(R.id.fontDone).setOnClickListener(v -> {
            fontAndColor.setVisibility(View.GONE);
            // Closing the font panel also clears every selection border.
            removeImageViewControll();
        });

        findViewById(R.id.save).setOnClickListener(v -> {
            // Borders are cleared and the background strip hidden first, so no selection frame is
            // drawn into the cache captured below.
            removeImageViewControll();
            bgRecycler.setVisibility(View.GONE);
            mainRelative.setDrawingCacheEnabled(true);
            // A fully transparent cache background, so areas the views leave unpainted are not
            // filled with a solid color.
            mainRelative.setDrawingCacheBackgroundColor(0x00FFFFFF);
            // Bitmap.createBitmap copies the drawing cache before the next line turns caching
            // off, because disabling the cache discards that bitmap. The copy is made here, on the
            // main thread that draws mainRelative, and is what gets written to disk.
            Bitmap bitmap = Bitmap.createBitmap(mainRelative.getDrawingCache());
            mainRelative.setDrawingCacheEnabled(false);
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Saving...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // A new single-thread executor for each save. Calling shutdown right after execute
            // still lets the queued write run to the end, then frees the thread.
            ExecutorService service = Executors.newSingleThreadExecutor();
            // Posts UI work back to the main thread once the worker finishes.
            Handler handler = new Handler(Looper.getMainLooper());

            service.execute(() -> {

                String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                File myDir1 = new File(root + "/Photo Blender/");
                // mkdirs returns false when the folder already exists, so a false result alone
                // does not mean the write will fail.
                boolean mkdirs = myDir1.mkdirs();
                System.out.println(mkdirs);
                // The name carries a random number from 0 to 9999, for example BgChange-4821.jpg;
                // an existing file with that name is deleted and replaced.
                String fname = "BgChange-" + new Random().nextInt(10000) + ".jpg";
                // Stored in the field before the success post, so passActivity case 1 reads the
                // path of the file just written.
                file = new File(myDir1, fname);
                if (file.exists()) {
                    boolean delete = file.delete();
                    System.out.println(delete);
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // JPEG quality 90. JPEG has no alpha channel, so any transparent pixels of the
                    // snapshot are written as opaque.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing was saved, so the share screen is not opened.
                    handler.post(() -> {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Save failed", Toast.LENGTH_SHORT).show();
                    });
                    return;
                }

                // Success path only: click is set to 1 so that, after the interstitial or straight
                // away, passActivity opens the share screen.
                handler.post(() -> {
                    progressDialog.dismiss();
                    click = 1;
                    showInterstitial();
                });
            });
            service.shutdown();

        });

        // Set before the listener is attached, so this starting position does not run updateColor.
        seekBarColorPicker.setProgress(1791);

        // OnColorChanged is Called when color changes
        seekBarColorPicker.setOnSeekBarColorChangedListener(new SeekBarColorPicker.OnColorChangedListener() {
            @Override
            public void onProgressColorChanged(int color, int progress) {
                // Each movement of the picker recolors whatever text boxes and stickers are
                // currently selected.
                updateColor(color);
            }

            @Override
            public void onStartColorChanged(int color, int progress) {

            }

            @Override
            public void onStopColorChanged(int color, int progress) {

            }
        });

    }

    /**
     * Written by the save worker and read by passActivity case 1; it stays null until the first
     * save reaches that point.
     */
    private File file;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code passActivity uses when it opens the sticker picker.
        if (requestCode == 101) {
            if (data != null) {
                // The picked sticker arrives through a static field rather than the result intent;
                // clearing it afterwards stops the same bitmap from being added again on a later
                // result.
                if (StickerFragment.currentSticker != null) {
                    // No resource id or path; the sticker comes from the bitmap alone, at full
                    // opacity 255 and with feather 0.
                    addSticker("", "", StickerFragment.currentSticker, 255, 0);
                    StickerFragment.currentSticker = null;
                }
            }
        }

    }

    /**
     * Opens a full-screen, title-less, transparent dialog for entering text. A confirmed non-blank
     * entry becomes a text box, or updates the last one when editMode is set, and the font and
     * color panel opens.
     */
    public void showTextDialog() {

        final Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.add_text_dialog);
        EditText editText = dialog.findViewById(R.id.edittext);
        dialog.findViewById(R.id.add).setOnClickListener(v -> {

            // Text that is empty after trimming is rejected with a toast and the dialog stays
            // open.
            if (!editText.getText().toString().trim().isEmpty()) {

                // Clearing all borders first means only the box created or updated below ends up
                // selected.
                removeImageViewControll();
                hideSoftKeyboard(editText);
                dialog.dismiss();

                // Every new text starts from the same defaults, not from the style of the previous
                // one.
                shadowColor = Color.BLACK;
                bgColor = Color.BLACK;
                fontName = "font1.ttf";
                tColor = Color.parseColor("#A60000");
                tAlpha = 100;
                bgDrawable = "0";
                bgAlpha = 0;
                shadowProg = 0;
                // Newlines become spaces, so the box always gets a single line.
                String text = editText.getText().toString().replace("\n", " ");
                // Centers the 200 dp wide box horizontally and places its top 100 dp above the
                // container's middle. Example: a 1080 px container where 100 dp is 300 px gives X
                // = 540 - 300 = 240, so the box spans 240..840.
                textInfo.setPOS_X(txt_stkr_rel.getWidth() / 2 - ImageUtils.dpToPx(this, 100));
                textInfo.setPOS_Y(txt_stkr_rel.getHeight() / 2 - ImageUtils.dpToPx(this, 100));
                textInfo.setWIDTH(ImageUtils.dpToPx(this, 200));
                textInfo.setHEIGHT(ImageUtils.dpToPx(this, 100));
                textInfo.setTEXT(text);
                textInfo.setFONT_NAME(fontName);
                textInfo.setTEXT_COLOR(tColor);
                textInfo.setTEXT_ALPHA(tAlpha);
                textInfo.setBG_COLOR(bgColor);
                textInfo.setSHADOW_COLOR(shadowColor);
                textInfo.setSHADOW_PROG(shadowProg);
                textInfo.setBG_DRAWABLE(bgDrawable);
                textInfo.setBG_ALPHA(bgAlpha);
                textInfo.setROTATION(rotation);
                textInfo.setFIELD_TWO("");
                // This branch casts the last child of txt_stkr_rel, so that child must be an
                // AutofitTextRel.
                if (editMode) {
                    ((AutofitTextRel) txt_stkr_rel.getChildAt(txt_stkr_rel.getChildCount() - 1)).setTextInfo(textInfo, false);
                    ((AutofitTextRel) txt_stkr_rel.getChildAt(txt_stkr_rel.getChildCount() - 1)).setBorderVisibility(true);
                    editMode = false;
                } else {

                    currentTextRel = new AutofitTextRel(this);
                    txt_stkr_rel.addView(currentTextRel);
                    currentTextRel.setTextInfo(textInfo, false);
                    // A generated id gives each box a distinct view id within the container.
                    currentTextRel.setId(View.generateViewId());
                    currentTextRel.setOnTouchCallbackListener(this);
                    currentTextRel.setBorderVisibility(true);
                    currentTextRel.setTopBottomShadow(3);
                    currentTextRel.setLeftRightShadow(3);
                    // These two loops reach only children whose border is on; after the clearing
                    // above that is the new box alone, so its shadow offsets go from 3 back to 0.
                    setRightShadow();
                    setBottomShadow();
                }

                // A new font adapter is built for each added text; a picked position indexes
                // Resources.fontss.
                FontsAdapter fontsAdapter = new FontsAdapter(getApplicationContext(), Resources.ItemType.TEXT);
                RecyclerView.LayoutManager horizontalLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                fontsRecyclerView.setLayoutManager(horizontalLayoutManager);
                fontsRecyclerView.setAdapter(fontsAdapter);
                fontsAdapter.setOnFontSelectedListener(position -> {
                    setTextFonts(Resources.fontss[position]);
                });
                fontAndColor.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getApplicationContext(), "Please enter some text", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * Adds a sticker, sized 140 dp square, to txt_stkr_rel, with its border on so it becomes the
     * only selected item.
     */
    private void addSticker(String fullResId, String stickerPath, Bitmap bitmap, int opacity, int feather) {

        DisplayMetrics d = getResources().getDisplayMetrics();
        removeImageViewControll();
        ComponentInfo componentInfo = new ComponentInfo();
        // Both coordinates use the screen width, which is also the height of the square canvas, so
        // the sticker is centered on it. Example: 1080 px wide and 70 dp = 210 px gives 540 - 210
        // = 330 for X and Y.
        componentInfo.setPOS_X(d.widthPixels / 2 - ImageUtils.dpToPx(this, 70));
        componentInfo.setPOS_Y(d.widthPixels / 2 - ImageUtils.dpToPx(this, 70));
        componentInfo.setWIDTH(ImageUtils.dpToPx(this, 140));
        componentInfo.setHEIGHT(ImageUtils.dpToPx(this, 140));
        componentInfo.setROTATION(0);
        componentInfo.setRES_ID(fullResId);
        componentInfo.setBITMAP(bitmap);
        componentInfo.setCOLORTYPE("colored");
        componentInfo.setTYPE("STICKER");
        componentInfo.setSTC_OPACITY(opacity);
        componentInfo.setfeather(feather);
        componentInfo.setSTKR_PATH(stickerPath);
        componentInfo.setFIELD_TWO("0,0");
        ResizableStickerView resizableStickerView = new ResizableStickerView(this);
        // The sticker receives the screen size and the canvas size before its component info, so
        // it can scale and position within them.
        resizableStickerView.optimizeScreen(screenWidth, screenHeight);
        resizableStickerView.setMainLayoutWH(mainRelative.getWidth(), mainRelative.getHeight());
        resizableStickerView.setComponentInfo(componentInfo);
        resizableStickerView.setId(View.generateViewId());
        txt_stkr_rel.addView(resizableStickerView);
        resizableStickerView.setOnTouchCallbackListener(this);
        resizableStickerView.setBorderVisibility(true);
    }

    /**
     * Stores the font in the static field and applies it to each selected text box; unselected
     * boxes keep their font.
     */
    private void setTextFonts(String fontName) {
        ChangeBackgroundActivity.fontName = fontName;
        for (int i = 0; i < txt_stkr_rel.getChildCount(); i++) {
            View view = txt_stkr_rel.getChildAt(i);
            if (view instanceof AutofitTextRel) {
                if (((AutofitTextRel) view).getBorderVisibility()) {
                    ((AutofitTextRel) view).setTextFont(ChangeBackgroundActivity.fontName);
                }
            }
        }
    }

    /**
     * Sets the top and bottom shadow offset to 0 on each selected text box.
     */
    private void setBottomShadow() {

        for (int i = 0; i < txt_stkr_rel.getChildCount(); i++) {
            View view = txt_stkr_rel.getChildAt(i);
            if (view instanceof AutofitTextRel) {
                if (((AutofitTextRel) view).getBorderVisibility()) {
                    ((AutofitTextRel) view).setTopBottomShadow(0);
                }
            }
        }
    }

    /**
     * Sets the left and right shadow offset to 0 on each selected text box.
     */
    private void setRightShadow() {
        for (int i = 0; i < txt_stkr_rel.getChildCount(); i++) {
            View view = txt_stkr_rel.getChildAt(i);
            if (view instanceof AutofitTextRel) {
                if (((AutofitTextRel) view).getBorderVisibility()) {
                    ((AutofitTextRel) view).setLeftRightShadow(0);
                }
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    public void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Turns off the border of every text box and sticker, which deselects them all. The null check
     * skips the loop when the container has not been looked up yet.
     */
    public void removeImageViewControll() {
        if (txt_stkr_rel != null) {
            int childCount = txt_stkr_rel.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = txt_stkr_rel.getChildAt(i);
                if (child instanceof AutofitTextRel) {
                    ((AutofitTextRel) child).setBorderVisibility(false);
                }
                if (child instanceof ResizableStickerView) {
                    ((ResizableStickerView) child).setBorderVisibility(false);
                }
            }
        }
    }

    /**
     * Applies the picked color to every selected child: text boxes get a new text color, stickers
     * a new tint.
     */
    private void updateColor(int color) {
        for (int i = 0; i < txt_stkr_rel.getChildCount(); i++) {
            View view = txt_stkr_rel.getChildAt(i);

            if (view instanceof AutofitTextRel) {
                if (((AutofitTextRel) view).getBorderVisibility()) {
                    ((AutofitTextRel) view).setTextColor(color);
                    // Recorded so later text uses the last color picked from the bar.
                    tColor = color;
                    textColorSet = color;
                }
            }

            if (view instanceof ResizableStickerView) {
                if (((ResizableStickerView) view).getBorderVisibility()) {
                    ((ResizableStickerView) view).setColor(color);
                    stkrColorSet = color;
                }
            }
        }
    }

    @Override
    public void onEdit(View v, Uri filePath) {

    }

    @Override
    public void onRotateDown(View view) {

    }

    @Override
    public void onRotateMove(View view) {

    }

    @Override
    public void onRotateUp(View view) {

    }

    @Override
    public void onScaleDown(View view) {

    }

    @Override
    public void onScaleMove(View view) {

    }

    @Override
    public void onScaleUp(View view) {

    }

    /**
     * A touch on any text box or sticker first clears all selections; onTouchUp then selects the
     * touched view alone.
     */
    @Override
    public void onTouchDown(View view) {
        removeImageViewControll();
    }

    @Override
    public void onTouchMove(View view) {

    }

    /**
     * Selects the touched view when the touch ends. A sticker closes the font and color panel; any
     * other view is treated as a text box and opens it.
     */
    @Override
    public void onTouchUp(View view) {
        bgRecycler.setVisibility(View.GONE);
        if (view instanceof ResizableStickerView) {
            ((ResizableStickerView) view).setBorderVisibility(true);
            fontAndColor.setVisibility(View.GONE);
        } else {
            ((AutofitTextRel) view).setBorderVisibility(true);
            fontAndColor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onDoubleTap() {

    }

    /**
     * The first back press closes an open font panel and deselects everything; only a press with
     * the panel closed leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (fontAndColor.getVisibility() == View.VISIBLE) {
            fontAndColor.setVisibility(View.GONE);
            removeImageViewControll();
            return;
        }
        super.onBackPressed();
    }

    //Interstitial Ad Show Method
    private void showInterstitial() {
        // The interstitial is shared through the static Splash.interstitial. If none is loaded,
        // passActivity runs straight away.
        if (Splash.interstitial != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Immersive mode is requested only on API levels at or above VANILLA_ICE_CREAM.
                Splash.interstitial.setImmersiveMode(true);
            }
            Splash.interstitial.show(ChangeBackgroundActivity.this);
            // Stays true from show until the ad is dismissed or fails to show.
            Openads.isShowingAd = true;
        } else {
            passActivity();
        }
        if (Splash.interstitial != null) {
            // Registered only when an ad is present; the callback decides when passActivity runs.
            Splash.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    // A new ad is requested for the next time before the flow goes on to
                    // passActivity.
                    loadInterstitial();
                    passActivity();
                    Openads.isShowingAd = false;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError e) {
                    System.out.println(e);
                    // Without the ad, the flow goes on at once.
                    passActivity();
                    Openads.isShowingAd = false;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Dropping the shared reference once shown stops the same ad object from being
                    // shown again.
                    Splash.interstitial = null;
                }
            });
        }

    }

    //Load Interstitial Ad
    private void loadInterstitial() {
        // Loads a new interstitial into the shared static field. On failure the field is set to
        // null, so the next save goes straight to passActivity.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(ChangeBackgroundActivity.this, getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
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

    /**
     * Routes by click: 1 opens the share screen with the saved file, 2 opens the sticker picker
     * for result. Any other value does nothing.
     */
    private void passActivity() {
        switch (click) {
            case 1:
                Intent intent = new Intent(getApplicationContext(), ShareImageActivity.class);
                // Case 1 needs file to be set, which the save path does before setting click to 1.
                intent.putExtra("imgPath", file.getAbsolutePath());
                intent.putExtra("back", "1");
                startActivity(intent);
                break;

            case 2:
                Intent intent1 = new Intent(getApplicationContext(), StickerCategories.class);
                // The result comes back to onActivityResult under the same code 101.
                startActivityForResult(intent1, 101);
                break;

        }
    }
}
