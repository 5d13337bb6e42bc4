/*
 * Shows one category of stickers as a three-column grid and hands the tapped sticker back through
 * the host activity's result. The resource-id array travels in the arguments bundle under
 * "stickers" and is read back in onCreate, before onCreateView builds the grid with
 * StickerAdapter. A tap decodes that resource into the static currentSticker, sets result code 102
 * and finishes the host activity.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.adapters.StickerAdapter;

public class StickerFragment extends Fragment {
    /**
     * Static and shared with whichever screen receives result 102. The result Intent carries no
     * extras, so the bitmap is read from here, and each tap replaces it.
     */
    public static Bitmap currentSticker;
    private Context context;
    private int[] stickers;

    /**
     * The system recreates the fragment through this constructor (rotation, process restore); the
     * stickers come back from its arguments.
     */
    public StickerFragment() {
    }

    public StickerFragment(Context context, int[] stickers) {
        Bundle arguments = new Bundle();
        // The array is kept only in the arguments bundle, under the key onCreate reads back.
        arguments.putIntArray("stickers", stickers);
        setArguments(arguments);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken in onCreate, where requireContext does not throw, and from the application so it
        // is not tied to the activity.
        context = requireContext().getApplicationContext();
        stickers = requireArguments().getIntArray("stickers");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.stickerRecycler);

        final StickerAdapter adapter = new StickerAdapter(context, stickers);
        // Three columns, so the 30 birthday ids fill 10 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(position -> {

            // position indexes the same array the adapter was built from. A bitmap is decoded only
            // when a sticker is tapped.
            currentSticker = BitmapFactory.decodeResource(getResources(), stickers[position]);

            Intent data = new Intent();
            // The result goes to the activity that launched StickerCategories, which then closes.
            requireActivity().setResult(102, data);
            requireActivity().finish();

        });
        return view;
    }
}
