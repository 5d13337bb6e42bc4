/*
 * Exercises two RecyclerView adapters and one GridView adapter on a bare Activity, outside any app
 * screen. tapSecond attaches an adapter to a fresh RecyclerView, idles so that layout creates
 * holders, and clicks the imageView at position 1. Both listeners feed one shared list, which must
 * end as [1, 1]. The font test asks FontAdapter for each row's view and compares its typeface with
 * one created from the same asset path.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapters that no screen uses yet: the image adapters report the tapped position, the font
 * adapter shows each font in its own typeface.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdaptersTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own freshly set-up
     * Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Two entries, so a position 1 exists for tapSecond to click.
     */
    private final int[] images = {R.drawable.frame1, R.drawable.bg1};

    private void tapSecond(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Setting the recycler as content puts it in the window so layout can create holders; each
        // call replaces the previous recycler.
        activity.setContentView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
    }

    @Test
    public void adaptersReportTaps() {
        List<Integer> taps = new ArrayList<>();
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(activity, images);
        // The listener receives the tapped position, boxed into the shared list.
        recyclerViewAdapter.setOnItemClickListener(taps::add);
        tapSecond(recyclerViewAdapter);
        ThumbAdapter thumbAdapter = new ThumbAdapter(activity, images);
        thumbAdapter.setOnItemClickListener(taps::add);
        tapSecond(thumbAdapter);
        assertEquals(List.of(1, 1), taps);
    }

    @Test
    public void fontAdapterShowsEachFontInItsOwnTypeface() {
        GridView grid = new GridView(activity);
        FontAdapter fontAdapter = new FontAdapter(activity, Resources.fontss);
        for (int i = 0; i < Resources.fontss.length; i++) {
            // With no view to reuse, each call builds its own row.
            TextView item = fontAdapter.getView(i, null, grid).findViewById(R.id.img_grid_item);
            // The check is by identity, so it passes only when createFromAsset returns the same
            // Typeface object for the same path in both calls.
            assertSame(Typeface.createFromAsset(activity.getAssets(), Resources.fontss[i]), item.getTypeface());
        }
    }
}
