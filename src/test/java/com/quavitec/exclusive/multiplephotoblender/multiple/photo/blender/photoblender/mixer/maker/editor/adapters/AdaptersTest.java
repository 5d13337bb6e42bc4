package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
 * The adapters that no screen uses yet: each binds its layout and reports the tapped position.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final int[] images = {R.drawable.frame1, R.drawable.bg1};

    private int tapSecond(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        return adapter.getItemCount();
    }

    @Test
    public void adaptersBindAndReportTaps() {
        List<Integer> taps = new ArrayList<>();
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(activity, images);
        recyclerViewAdapter.setOnItemClickListener(taps::add);
        assertEquals(2, tapSecond(recyclerViewAdapter));
        ThumbAdapter thumbAdapter = new ThumbAdapter(activity, images);
        thumbAdapter.setOnItemClickListener(taps::add);
        assertEquals(2, tapSecond(thumbAdapter));
        assertEquals(List.of(1, 1), taps);

        GridView grid = new GridView(activity);
        FontAdapter fontAdapter = new FontAdapter(activity, new String[]{Resources.fontss[0], Resources.fontss[1]});
        grid.setAdapter(fontAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> taps.add(position));
        TextView second = fontAdapter.getView(1, null, grid).findViewById(R.id.img_grid_item);
        assertNotEquals(Typeface.DEFAULT, second.getTypeface());
        grid.performItemClick(second, 1, 1);
        assertEquals(List.of(1, 1, 1), taps);
    }
}
