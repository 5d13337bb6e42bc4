/*
 * Robolectric tests that drive the background-change editor through its own views. They reach the
 * editor either from Splash and Backgrounds or directly with a "photo" extra, then add text boxes
 * and stickers and move, scale, turn, colour and delete them. They save the composition and share
 * it, and also cover a save folder that cannot be written and an interstitial that never shows.
 * Statics of StickerFragment, ChangeBackgroundActivity and Splash outlive single activities, so
 * they are reset before each test. The helpers add items with the same clicks a user makes, and
 * they idle the main looper so that posted work has run before anything is asserted.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.SeekBarColorPicker;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew.AutofitTextRel;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew.ResizableStickerView;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.Openads;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeBackgroundTest {

    /**
     * Static fields keep their values between tests in one process, so a font or sticker chosen in
     * one test would otherwise reach the next. newTextStartsFromTheDefaultStyle relies on
     * "font1.ttf" being the starting font.
     */
    @Before
    public void resetSharedState() {
        StickerFragment.currentSticker = null;
        ChangeBackgroundActivity.fontName = "font1.ttf";
        // With no interstitial the save path goes straight on, and the two ad tests set one
        // explicitly.
        Splash.interstitial = null;
    }

    /**
     * Skips Splash and Backgrounds by passing the test photo's path in the "photo" extra. The idle
     * after setup lets work posted during creation finish before callers look at the views.
     */
    static ChangeBackgroundActivity openEditor() throws IOException {
        Intent intent = new Intent().putExtra("photo", TestPhotos.photo("subject.png").toString());
        ChangeBackgroundActivity editor = Robolectric.buildActivity(ChangeBackgroundActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * Searches only the direct children and returns the first one of the type. It fails with an
     * assertion error instead of returning null, so a changed item layout shows up clearly.
     */
    private static <T extends View> T child(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return type.cast(group.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Compares pixels, not drawable identity: the resource is decoded afresh and sameAs checks
     * size, config and pixel data. The view's drawable must be a BitmapDrawable or the cast
     * throws.
     */
    private static boolean shows(ImageView view, int drawable) {
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), drawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected);
    }

    /**
     * Goes through the text button, its dialog's edit field and Add, exactly as a user would. The
     * new box is taken as the last child of txt_stkr_rel, so this relies on items being appended
     * in order.
     */
    private static AutofitTextRel addText(ChangeBackgroundActivity editor, String words) {
        editor.findViewById(R.id.text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(words);
        dialog.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout items = editor.findViewById(R.id.txt_stkr_rel);
        return (AutofitTextRel) items.getChildAt(items.getChildCount() - 1);
    }

    /**
     * The sticker button starts an activity for result, but that activity is never run. The test
     * puts a bitmap into StickerFragment.currentSticker and hands result code 102 back to the
     * editor, then takes the container's last child as the new sticker.
     */
    private static ResizableStickerView addSticker(ChangeBackgroundActivity editor) {
        editor.findViewById(R.id.sticker).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        StickerFragment.currentSticker = BitmapFactory.decodeResource(editor.getResources(), R.drawable.kidsticker3);
        shadowOf(editor).receiveResult(request.intent, 102, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout items = editor.findViewById(R.id.txt_stkr_rel);
        return (ResizableStickerView) items.getChildAt(items.getChildCount() - 1);
    }

    /**
     * A tap at the view's centre, in view-relative coordinates, with the down and the up 50 ms
     * apart and no move in between.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * End to end: Splash's goBg opens Backgrounds, the frame at position 4 and a picked photo open
     * the editor, and a save leads to the share screen and the send chooser.
     */
    @Test
    public void cutsTheSubjectOutDecoratesAndSaves() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.findViewById(R.id.goBg).performClick();
        Backgrounds frames = Robolectric.buildActivity(Backgrounds.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView grid = frames.findViewById(R.id.backgroundRecycler);
        // Scrolling first makes the holder for position 4 exist, since
        // findViewHolderForAdapterPosition returns null for a position with no bound view.
        grid.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.background).performClick();
        TestPhotos.pick(frames, TestPhotos.photo("subject.png"));
        ChangeBackgroundActivity editor = Robolectric.buildActivity(ChangeBackgroundActivity.class,
                shadowOf(frames).getNextStartedActivity()).setup().get();

        // The subject without its ground, between background and foreground 9 (index 4).
        ImageView cutOut = editor.findViewById(R.id.cropImage);
        // The cut-out arrives after setup, so the test idles until the drawable is set rather than
        // for a fixed count.
        TestPhotos.idleUntil(() -> cutOut.getDrawable() != null);
        Bitmap subject = ((BitmapDrawable) cutOut.getDrawable()).getBitmap();
        // A fully transparent pixel near the corner shows the ground was removed. The pure blue
        // centre shows the subject kept its own colour.
        assertEquals(0, Color.alpha(subject.getPixel(1, 1)));
        assertEquals(Color.BLUE, subject.getPixel(subject.getWidth() / 2, subject.getHeight() / 2));
        ImageView background = editor.findViewById(R.id.bgImage);
        ImageView foreground = editor.findViewById(R.id.fgImage);
        assertTrue(shows(background, R.drawable.bg9));
        assertTrue(shows(foreground, R.drawable.fg9));

        // Another scene from the strip.
        ((RecyclerView) editor.findViewById(R.id.bgRecycler)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.frame_view).performClick();
        // Picking the strip's first scene swaps both layers together, to bg5 and fg5.
        assertTrue(shows(background, R.drawable.bg5));
        assertTrue(shows(foreground, R.drawable.fg5));

        // An empty text is refused; "Hello" becomes a selected text box, centred.
        editor.findViewById(R.id.text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog takes most of the screen's 320 px.
        shadowOf(Looper.getMainLooper()).idle();
        // 288 is 90 percent of 320. The idle before it lets the dialog window lay out, so its
        // decor view has a measured width.
        assertTrue(dialog.getWindow().getDecorView().getWidth() >= 288);
        dialog.findViewById(R.id.add).performClick();
        // Add with an empty field only toasts and keeps the dialog open, so no empty item is
        // created.
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edittext)).setText("Hello");
        dialog.findViewById(R.id.add).performClick();
        assertFalse(dialog.isShowing());
        RelativeLayout items = editor.findViewById(R.id.txt_stkr_rel);
        AutofitTextRel text = (AutofitTextRel) items.getChildAt(0);
        TextView label = child(text, TextView.class);
        assertEquals("Hello", label.getText().toString());
        assertTrue(text.getBorderVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.fontAndColor).getVisibility());
        // The box's x plus 100 lands on the container's centre, within 0.5 px for rounding, which
        // means a 200 px wide box centred horizontally.
        assertEquals(items.getWidth() / 2f, text.getX() + 100, 0.5f);

        // The second font, then a colour from the slider.
        shadowOf(Looper.getMainLooper()).idle();
        // The typeface is kept so that assertNotSame can show the second font replaced it; that
        // check proves a different object, not a particular font.
        Typeface first = label.getTypeface();
        ((RecyclerView) editor.findViewById(R.id.fontsRecyclerView)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.effect_text).performClick();
        assertNotSame(first, label.getTypeface());
        SeekBarColorPicker slider = editor.findViewById(R.id.seekBarColorPicker);
        // Calling onProgressChanged directly with fromUser true stands in for dragging the slider
        // to 300. The selected text must then take the slider's current colour.
        slider.onProgressChanged(slider, 300, true);
        assertEquals(slider.getCurrentColor(), label.getCurrentTextColor());

        // Save: the composition, unselected, then the share screen.
        editor.findViewById(R.id.save).performClick();
        // Saving drops the selection border first, so the border is not drawn into the saved
        // picture.
        assertFalse(text.getBorderVisibility());
        // Saving finishes off the looper's current turn, so the test idles until an intent is
        // queued. peekNextStartedActivity leaves that intent in place for getNextStartedActivity
        // to take.
        TestPhotos.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), preview.getComponent().getClassName());
        File saved = new File(preview.getStringExtra("imgPath"));
        // The file goes to Pictures/Photo Blender and is named "BgChange-", digits and ".jpg". Its
        // width equals mainRelative's width, so the capture is taken at the view's own size.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Blender"),
                saved.getParentFile());
        assertTrue(saved.getName().matches("BgChange-\\d+\\.jpg"));
        assertEquals(editor.findViewById(R.id.mainRelative).getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());

        // As on a device, Pictures lies in the external storage that the FileProvider's root names.
        ShadowEnvironment.setExternalStorageDirectory(saved.getParentFile().getParentFile().getParentFile().toPath());
        // The share screen is built from the same intent, so it reads the imgPath extra of the
        // saved file.
        ShareImageActivity share = Robolectric.buildActivity(ShareImageActivity.class, preview).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.preViewImage)).getDrawable());
        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The chooser wraps a SEND intent of type image/jpeg. Its stream uri carries the authority
        // packageName + ".provider", so the file is shared through the app's FileProvider and not
        // as a file uri.
        assertEquals(share.getPackageName() + ".provider", stream.getAuthority());
        share.findViewById(R.id.back).performClick();
        // Back on the share screen finishes it.
        assertTrue(share.isFinishing());
    }

    @Test
    public void failedSaveStaysOnTheEditor() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A file where the folder should be: nothing can be written into it.
        assertTrue(new File(pictures, "Photo Blender").createNewFile());
        // The editor is opened only after the blocking file exists, so every save attempt meets
        // it.
        ChangeBackgroundActivity editor = openEditor();

        editor.findViewById(R.id.save).performClick();
        // Waits for the failure toast, then checks that the most recent dialog was closed and that
        // no other screen was started.
        TestPhotos.idleUntil(() -> "Save failed".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void adThatFailsToShowStillOpensTheShareScreen() throws Exception {
        ChangeBackgroundActivity editor = openEditor();
        // An InterstitialAd made by reflection has never loaded anything. Saving must still reach
        // the share screen and must leave Openads.isShowingAd false, since app-open ads skip
        // showing while that flag is set.
        Splash.interstitial = ReflectionHelpers.callConstructor(InterstitialAd.class);

        editor.findViewById(R.id.save).performClick();
        TestPhotos.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        assertFalse(Openads.isShowingAd);
    }

    @Test
    public void sliderShowsThePickedColour() throws IOException {
        ChangeBackgroundActivity editor = openEditor();
        addText(editor, "One");
        SeekBarColorPicker slider = editor.findViewById(R.id.seekBarColorPicker);

        // Halfway through the band from cyan to red.
        slider.onProgressChanged(slider, 896, true);

        // Draws the slider's progress drawable into an offscreen bitmap of the slider's size so
        // the colour under the thumb can be read.
        Bitmap track = Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888);
        Drawable gradient = slider.getProgressDrawable();
        gradient.setBounds(0, 0, track.getWidth(), track.getHeight());
        gradient.draw(new Canvas(track));
        // width * 896 / max turns the progress into an x position on the track, read at
        // mid-height.
        int shown = track.getPixel(track.getWidth() * 896 / slider.getMax(), track.getHeight() / 2);
        int picked = slider.getCurrentColor();
        // Each channel may differ by up to 4 to allow for the gradient's interpolation and
        // rounding.
        assertEquals(Color.red(picked), Color.red(shown), 4);
        assertEquals(Color.green(picked), Color.green(shown), 4);
        assertEquals(Color.blue(picked), Color.blue(shown), 4);
    }

    /** A finger drawn across view from (fromX, fromY) to (toX, toY), screen coordinates. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        // Idling after the up lets any work the handles post run before the caller checks sizes or
        // rotation.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handlesMoveScaleTurnAndDelete() throws IOException {
        ChangeBackgroundActivity editor = openEditor();
        AutofitTextRel text = addText(editor, "Hello World");
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records each callback's name and then forwards it to the editor. The
        // test can thus check the order of events, and the editor still reacts, so delete really
        // removes the box.
        text.setOnTouchCallbackListener((AutofitTextRel.TouchEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AutofitTextRel.TouchEventListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.invoke(editor, args);
                }));
        TextView label = child(text, TextView.class);
        float textSize = label.getTextSize();
        // Handles: delete, rotate and scale, after the text and the border.
        View delete = text.getChildAt(2), rotate = text.getChildAt(3), scale = text.getChildAt(4);
        int[] origin = new int[2];
        editor.findViewById(R.id.txt_stkr_rel).getLocationOnScreen(origin);

        // Dragging by (20, 40) moves the box 20 px right. Its start was the centred x from the
        // earlier check, 160 - 100 on a 320 px container, so x becomes 80.
        drag(text, 100, 50, 120, 90);
        assertEquals(160 - 100 + 20, text.getX(), 0.5f);
        // cx, cy are the box centre in screen coordinates: the container's screen origin plus the
        // box position plus half of its 200 by 100 size.
        float cx = origin[0] + text.getX() + 100, cy = origin[1] + text.getY() + 50;

        // The scale handle moves from (100, 50) off the centre to (150, 75), 1.5 times as far. The
        // 200 by 100 box grows to 300 by 150, and the text grows with it.
        drag(scale, cx + 100, cy + 50, cx + 150, cy + 75);
        assertEquals(300, text.getWidth());
        assertEquals(150, text.getHeight());
        assertTrue(label.getTextSize() > textSize);

        // The rotate handle goes from straight right of the centre to straight below it. Screen y
        // grows downward, so that is a clockwise turn of 90 degrees.
        drag(rotate, cx + 100, cy, cx, cy + 100);
        assertEquals(90, text.getRotation(), 0.5f);

        delete.performClick();
        // indexOfChild returning -1 means the box was removed from the container, not just hidden.
        assertEquals(-1, ((ViewGroup) editor.findViewById(R.id.txt_stkr_rel)).indexOfChild(text));
        assertEquals(List.of("onTouchDown", "onTouchMove", "onTouchUp", "onScaleDown", "onScaleMove", "onScaleUp",
                "onRotateDown", "onRotateMove", "onRotateUp", "onDelete"), calls);

        ResizableStickerView sticker = addSticker(editor);
        // The sticker centre sits 70 px in from its corner, which points to a 140 px square.
        // Dragging child 4 from 70 px off the centre to 35 px halves the side to 70.
        float sx = origin[0] + sticker.getX() + 70, sy = origin[1] + sticker.getY() + 70;
        drag(sticker.getChildAt(4), sx + 70, sy + 70, sx + 35, sy + 35);
        assertEquals(70, sticker.getWidth());
    }

    @Test
    public void newTextStartsFromTheDefaultStyle() throws IOException {
        ChangeBackgroundActivity editor = openEditor();
        AutofitTextRel first = addText(editor, "One");
        SeekBarColorPicker slider = editor.findViewById(R.id.seekBarColorPicker);
        // The slider moves and the third font is picked while the first box is still selected, so
        // these changes belong to it alone.
        slider.onProgressChanged(slider, 1000, true);
        ((RecyclerView) editor.findViewById(R.id.fontsRecyclerView)).findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.effect_text).performClick();

        // The newline in the typed words must come out as a space.
        AutofitTextRel second = addText(editor, "Two\nlines");

        TextView label = child(second, TextView.class);
        assertEquals("Two lines", label.getText().toString());
        // The new box starts at the default colour #A60000 and font1.ttf, whatever the previous
        // box was given.
        assertEquals(Color.parseColor("#A60000"), label.getCurrentTextColor());
        assertSame(Typeface.createFromAsset(editor.getAssets(), "font1.ttf"), label.getTypeface());
        // The first box keeps its own colour but loses its border once the second becomes
        // selected.
        assertEquals(slider.getCurrentColor(), child(first, TextView.class).getCurrentTextColor());
        assertFalse(first.getBorderVisibility());
        assertTrue(second.getBorderVisibility());
    }

    @Test
    public void touchSelectsTheTouchedItem() throws IOException {
        ChangeBackgroundActivity editor = openEditor();
        AutofitTextRel text = addText(editor, "One");
        ResizableStickerView sticker = addSticker(editor);
        View panel = editor.findViewById(R.id.fontAndColor);

        // Touching the text box selects it alone and shows the font-and-colour panel.
        tap(text);
        assertTrue(text.getBorderVisibility());
        assertFalse(sticker.getBorderVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Touching the sticker moves the selection to it and hides both the font panel and the
        // scene strip.
        tap(sticker);
        assertTrue(sticker.getBorderVisibility());
        assertFalse(text.getBorderVisibility());
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.bgRecycler).getVisibility());
    }

    @Test
    public void colourGoesOnlyToSelectedItems() throws IOException {
        ChangeBackgroundActivity editor = openEditor();
        AutofitTextRel text = addText(editor, "One");
        int textColor = child(text, TextView.class).getCurrentTextColor();
        ResizableStickerView sticker = addSticker(editor);

        SeekBarColorPicker slider = editor.findViewById(R.id.seekBarColorPicker);
        // The slider moves while the sticker is the selected item, because it was added after the
        // text.
        slider.onProgressChanged(slider, 1000, true);

        // The sticker is tinted with a SRC_ATOP filter in the slider colour, while the unselected
        // text keeps the colour it had.
        assertEquals(new PorterDuffColorFilter(slider.getCurrentColor(), PorterDuff.Mode.SRC_ATOP),
                child(sticker, ImageView.class).getColorFilter());
        assertEquals(textColor, child(text, TextView.class).getCurrentTextColor());
    }

    @Test
    public void backClosesThePanelBeforeTheScreen() throws IOException {
        ChangeBackgroundActivity editor = openEditor();
        AutofitTextRel text = addText(editor, "One");

        // The first back only deselects the box and hides the panel, leaving the editor open.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.fontAndColor).getVisibility());
        assertFalse(text.getBorderVisibility());
        assertFalse(editor.isFinishing());

        // With nothing selected, back finishes the screen.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
