/*
 * Robolectric tests of the photo blend flow. A picked photo becomes a soft-edged layer in
 * ExposureActivity; a touch selects a layer, and the opacity and blur sliders then act on it. More
 * photos come through the picker and the canhub cropper, a background comes from
 * BackgroundActivity, and Done hands the captured canvas to EditingActivity, which saves and
 * shares it. ExposureActivity, BackgroundActivity and Splash carry the selection, the result
 * bitmap, the background and the ad in statics, so these are reset before each test. Further tests
 * cover scaleBitmap's fitting rule, a cancelled crop and an interstitial that never shows.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.crop.CropImage;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.Openads;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TestPhotos.DecodingMedia.class)
public class PhotoBlendTest {

    /**
     * The statics survive between tests in one process. A stale imageView or savedBitmap would
     * make the selection and Done checks pass or fail for the wrong reason.
     */
    @Before
    public void resetSharedState() {
        ExposureActivity.imageView = null;
        ExposureActivity.savedBitmap = null;
        BackgroundActivity.background_id = 0;
        Splash.interstitial = null;
    }

    /**
     * The view's drawable must be a BitmapDrawable, or the cast throws.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Down and up at (10, 10), view-relative, which lands inside the layer and selects it.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Answers the cropper with the real cropper activity, confirmed by its Crop action. */
    private static void crop(ExposureActivity blender) throws InterruptedException {
        ShadowActivity.IntentForResult request = shadowOf(blender).getNextStartedActivityForResult();
        // Confirms the gallery path really asked for a crop before a cropper is built from that
        // request.
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, request.requestCode);
        // No EGL here: the cropper's texture-size probe is preset.
        ReflectionHelpers.setStaticField(BitmapUtils.class, "mMaxTextureSize", 2048);
        // visible() attaches the window, so the Crop menu action exists and can be shown and
        // clicked.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().visible().get();
        CropImageView view = cropper.findViewById(com.canhub.cropper.R.id.cropImageView);
        // The image loads in the background; once getWholeImageRect is set, a crop has something
        // to work on.
        TestPhotos.idleUntil(() -> view.getWholeImageRect() != null);
        View action = cropper.getWindow().getDecorView().findViewById(com.canhub.cropper.R.id.crop_image_menu_crop);
        assertTrue(action.isShown());
        action.performClick();
        TestPhotos.idleUntil(cropper::isFinishing);
        // Hands the cropper's own result code and intent back to the blender, as the system would
        // on return.
        shadowOf(blender).receiveResult(request.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void blendsPhotosAndSavesTheResult() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.photoBlend).performClick();
        TestPhotos.pick(splash, TestPhotos.photo("one.png"));
        ActivityController<ExposureActivity> controller =
                Robolectric.buildActivity(ExposureActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        ExposureActivity blender = controller.get();

        // One soft-edged layer at alpha 150.
        RelativeLayout layers = blender.findViewById(R.id.rel1);
        // The first photo gives exactly one layer.
        assertEquals(1, layers.getChildCount());
        RelativeLayout layer = (RelativeLayout) layers.getChildAt(0);
        // Child 1 is the view that is shown, holding the masked copy. Child 0 holds the layer's
        // unmasked picture, which is used further on.
        ImageView visible = (ImageView) layer.getChildAt(1);
        assertEquals(150, visible.getImageAlpha());
        Bitmap masked = shown(visible);
        // A near-transparent corner and an opaque centre show that the mask fades the edges.
        assertTrue(Color.alpha(masked.getPixel(0, 0)) < 8);
        assertEquals(255, Color.alpha(masked.getPixel(masked.getWidth() / 2, masked.getHeight() / 2)));

        // Opacity needs a selected layer; touching the layer selects it.
        blender.findViewById(R.id.opacity).performClick();
        // Opacity with nothing selected only shows the select_image toast.
        assertEquals(blender.getString(R.string.select_image), ShadowToast.getTextOfLatestToast());
        touch(layer);
        // The selection lives in the static ExposureActivity.imageView, which points at the
        // layer's shown image.
        assertSame(visible, ExposureActivity.imageView);
        assertEquals(View.VISIBLE, blender.findViewById(R.id.delete).getVisibility());
        blender.findViewById(R.id.opacity).performClick();
        assertEquals(View.VISIBLE, blender.findViewById(R.id.seek_rel).getVisibility());
        ((SeekBar) blender.findViewById(R.id.opacity_seek)).setProgress(200);
        // Opacity is inverted: progress 200 gives alpha 255 - 200 = 55.
        assertEquals(55, visible.getImageAlpha());
        SeekBar blur = blender.findViewById(R.id.side_blur_seek);
        blur.setProgress(blur.getProgress() / 2);
        // Changing the blur re-masks, so the view gets a new bitmap instance. The blur value is
        // kept in the view's content description.
        assertNotSame(masked, shown(visible));
        assertEquals(String.valueOf(blur.getProgress()), visible.getContentDescription());

        // The third background.
        blender.findViewById(R.id.backs).performClick();
        BackgroundActivity backgrounds = Robolectric.buildActivity(BackgroundActivity.class,
                shadowOf(blender).getNextStartedActivity()).setup().get();
        ((RecyclerView) backgrounds.findViewById(R.id.my_recycler_view)).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(backgrounds.isFinishing());
        // The choice only reaches the blender when it resumes, so the test runs a pause and resume
        // before checking the background.
        controller.pause().resume();
        // Position 2 in the list is background3.
        assertEquals(R.drawable.background3, shadowOf(blender.findViewById(R.id.image).getBackground()).getCreatedFromResId());

        // A second photo through the picker and the cropper.
        blender.findViewById(R.id.gallery).performClick();
        TestPhotos.pick(blender, TestPhotos.photo("two.png", 120, 200, Color.YELLOW, Color.RED));
        crop(blender);
        // A confirmed crop adds a second layer.
        assertEquals(2, layers.getChildCount());

        // Touching a layer puts both sliders at its values; the blur re-masks its own picture.
        SeekBar opacity = blender.findViewById(R.id.opacity_seek);
        touch(layers.getChildAt(1));
        // The new layer starts at alpha 150, so the inverted slider shows 255 - 150 = 105.
        assertEquals(255 - 150, opacity.getProgress());
        touch(layer);
        // Touching the first layer restores its 200 and its stored blur value.
        assertEquals(200, opacity.getProgress());
        assertEquals(visible.getContentDescription(), String.valueOf(blur.getProgress()));
        Bitmap picture = shown((ImageView) layer.getChildAt(0));
        Bitmap before = shown(visible);
        blur.setProgress(blur.getProgress() / 2);
        Bitmap after = shown(visible);
        // The new mask is built from the layer's own picture in child 0, so the size matches that
        // picture and the blue centre survives.
        assertEquals(picture.getWidth(), after.getWidth());
        assertEquals(picture.getHeight(), after.getHeight());
        assertEquals(Color.BLUE, after.getPixel(after.getWidth() / 2, after.getHeight() / 2));
        int x = after.getWidth() / 2, y = blur.getProgress();
        // At row y, equal to the new blur value, the halved fade band leaves the pixel more opaque
        // than the wider band did before.
        assertTrue(Color.alpha(after.getPixel(x, y)) > Color.alpha(before.getPixel(x, y)));

        // Delete drops the selected layer.
        blender.findViewById(R.id.delete).performClick();
        // Delete empties the selected layer's container rather than removing it from rel1, and it
        // clears the selection.
        assertEquals(0, layer.getChildCount());
        assertNull(ExposureActivity.imageView);

        // Done captures the canvas and goes on to EditingActivity, which saves and shares it.
        blender.findViewById(R.id.done).performClick();
        // Done publishes the capture in the static savedBitmap, which EditingActivity then shows
        // as the same instance.
        TestPhotos.idleUntil(() -> ExposureActivity.savedBitmap != null);
        Intent editing = shadowOf(blender).getNextStartedActivity();
        assertEquals(EditingActivity.class.getName(), editing.getComponent().getClassName());
        EditingActivity editor = Robolectric.buildActivity(EditingActivity.class, editing).setup().get();
        assertSame(ExposureActivity.savedBitmap, shown(editor.findViewById(R.id.image)));
        editor.findViewById(R.id.save).performClick();
        // One save leaves exactly one file, and its path is what the share intent carries as
        // imgPath.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Blender").listFiles();
        assertEquals(1, saved.length);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved[0].getAbsolutePath(), share.getStringExtra("imgPath"));
    }

    @Test
    public void adThatFailsToShowStillOpensTheEditor() throws Exception {
        ExposureActivity blender = Robolectric.buildActivity(ExposureActivity.class,
                new Intent().putExtra("photo_path", TestPhotos.photo("one.png").toString())).setup().get();
        // An interstitial made by reflection has never loaded anything. Done must still open the
        // editor and must leave Openads.isShowingAd false.
        Splash.interstitial = ReflectionHelpers.callConstructor(InterstitialAd.class);

        blender.findViewById(R.id.done).performClick();
        TestPhotos.idleUntil(() -> shadowOf(blender).peekNextStartedActivity() != null);

        Intent editing = shadowOf(blender).getNextStartedActivity();
        assertEquals(EditingActivity.class.getName(), editing.getComponent().getClassName());
        assertFalse(Openads.isShowingAd);
    }

    @Test
    public void scaleBitmapFitsWidthOrHeight() {
        ExposureActivity blender = Robolectric.buildActivity(ExposureActivity.class).setup().get();
        int width = blender.getResources().getDisplayMetrics().widthPixels;
        int height = blender.getResources().getDisplayMetrics().heightPixels;

        // Wider than the screen: fitted to its width.
        Bitmap wide = blender.scaleBitmap(Bitmap.createBitmap(width * 2, width, Bitmap.Config.ARGB_8888));
        assertEquals(width, wide.getWidth());
        assertEquals(width / 2, wide.getHeight());

        // Narrow and tall: fitted to its height.
        Bitmap tall = blender.scaleBitmap(Bitmap.createBitmap(width / 4, height / 2, Bitmap.Config.ARGB_8888));
        assertEquals(height, tall.getHeight());
        assertEquals((int) (height * ((float) (width / 4) / (height / 2))), tall.getWidth());
    }

    @Test
    public void cancelledCropAddsNoLayer() throws Exception {
        ExposureActivity blender = Robolectric.buildActivity(ExposureActivity.class,
                new Intent().putExtra("photo_path", TestPhotos.photo("one.png").toString())).setup().get();
        blender.findViewById(R.id.gallery).performClick();
        TestPhotos.pick(blender, TestPhotos.photo("two.png"));
        ShadowActivity.IntentForResult request = shadowOf(blender).getNextStartedActivityForResult();

        // A cancelled crop returns RESULT_CANCELED with an empty intent, and the blender must add
        // no layer for it.
        shadowOf(blender).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());

        assertEquals(1, ((RelativeLayout) blender.findViewById(R.id.rel1)).getChildCount());
    }
}
