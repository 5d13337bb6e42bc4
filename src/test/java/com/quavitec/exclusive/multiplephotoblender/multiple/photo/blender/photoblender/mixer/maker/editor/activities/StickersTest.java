/*
 * Follows a sticker from the picker to the canvas. The editor's sticker button starts
 * StickerCategories for a result. A tap in the second tab's grid sets the static
 * StickerFragment.currentSticker and finishes with code 102. When that result is forwarded, the
 * editor adds one selected ResizableStickerView and clears the field. A back press instead returns
 * without adding anything. A second test recreates StickerCategories, as on rotation, and checks
 * that the rebuilt first page still maps a tap to the right drawable.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.stickerviewnew.ResizableStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersTest {

    @Test
    public void tappedStickerGoesBackToTheEditor() throws Exception {
        // currentSticker is static, so it is cleared first; a value left by another test would
        // otherwise leak into the checks below.
        StickerFragment.currentSticker = null;
        ChangeBackgroundActivity editor = ChangeBackgroundTest.openEditor();
        editor.findViewById(R.id.sticker).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // The editor asks for stickers with request code 101.
        assertEquals(101, request.requestCode);
        StickerCategories categories = Robolectric.buildActivity(StickerCategories.class, request.intent).setup().get();

        TabLayout tabs = categories.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Ten categories in this order; index 1, used below, is Love.
        assertEquals(List.of("Birthday", "Love", "Anniversary", "Father", "Wedding", "India", "Valentines", "Kids",
                "Mother", "NewYear"), titles);

        tabs.getTabAt(1).select();
        // Idling lets the pager build the selected page and lay out its recycler, so view holders
        // exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = categories.findViewById(R.id.viewpager);
        // requireView throws if the fragment at index 1 has no view yet, so this also checks that
        // the page was built.
        RecyclerView love = ((StickerCategories.ViewPagerAdapter) pager.getAdapter()).getItem(1).requireView()
                .findViewById(R.id.stickerRecycler);
        // Position 1 is the second sticker, hence lovesticker2; sameAs compares pixels, not object
        // identity.
        love.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        assertTrue(StickerFragment.currentSticker.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.lovesticker2)));
        assertTrue(categories.isFinishing());
        assertEquals(102, shadowOf(categories).getResultCode());

        // The editor places it: 140dp square (140 px at the test's density), centred on the square
        // canvas, selected.
        shadowOf(editor).receiveResult(request.intent, 102, shadowOf(categories).getResultIntent());
        RelativeLayout items = editor.findViewById(R.id.txt_stkr_rel);
        assertEquals(1, items.getChildCount());
        ResizableStickerView sticker = (ResizableStickerView) items.getChildAt(0);
        assertEquals(140, sticker.getLayoutParams().width);
        // Worked: the canvas centre 160 minus half the 140 px width, 70, gives x = 90, checked to
        // within half a pixel.
        assertEquals(160 - 70, sticker.getX(), 0.5f);
        assertTrue(sticker.getBorderVisibility());
        // The editor must clear the static field once it has placed the sticker.
        assertNull(StickerFragment.currentSticker);

        // Back without a tap adds nothing.
        editor.findViewById(R.id.sticker).performClick();
        request = shadowOf(editor).getNextStartedActivityForResult();
        StickerCategories again = Robolectric.buildActivity(StickerCategories.class, request.intent).setup().get();
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
        // Whatever code the back press left is passed on; an Activity that sets no result reports
        // RESULT_CANCELED, and the editor must add nothing for it.
        shadowOf(editor).receiveResult(request.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals(1, items.getChildCount());
    }

    @Test
    public void recreatedScreenKeepsItsStickers() {
        StickerFragment.currentSticker = null;
        ActivityController<StickerCategories> controller = Robolectric.buildActivity(StickerCategories.class).setup();

        // As on rotation: the screen and its pages are built anew from the saved state.
        controller.recreate();
        // recreate destroys the activity and rebuilds it and its fragments from saved state;
        // idling then lets the rebuilt pages lay out.
        shadowOf(Looper.getMainLooper()).idle();

        // findViewById returns the first stickerRecycler in the hierarchy, which is taken here to
        // be the Birthday page.
        RecyclerView birthday = controller.get().findViewById(R.id.stickerRecycler);
        birthday.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        // The right bitmap after recreation shows that the rebuilt page still knows its category's
        // drawables.
        assertTrue(StickerFragment.currentSticker.sameAs(
                BitmapFactory.decodeResource(controller.get().getResources(), R.drawable.birthdaysticker2)));
    }
}
