/*
 * Shows the twenty bundled backgrounds in a two-column grid, with an adaptive banner ad in the top
 * frame. Tapping a tile stores its position in the static background_id and finishes, so the
 * screen that opened this one reads background_id once it is back in front. The ad is always
 * requested, but its frame is hidden when the device is offline.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.BaseActivity;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.MyClass;

public class BackgroundActivity extends BaseActivity {

    /**
     * The array order sets the index written to background_id, e.g. tapping the third tile stores
     * 2 for background3.
     */
    int[] myImages = new int[]{
            R.drawable.background1, R.drawable.background2,
            R.drawable.background3, R.drawable.background4,
            R.drawable.background5, R.drawable.background6,
            R.drawable.background7, R.drawable.background8,
            R.drawable.background9, R.drawable.background10,
            R.drawable.background11, R.drawable.background12,
            R.drawable.background13, R.drawable.background14,
            R.drawable.background15, R.drawable.background16,
            R.drawable.background17, R.drawable.background18,
            R.drawable.background19, R.drawable.background20
    };
    /**
     * Static, so the value outlives this activity and is shared across its instances; it starts at
     * 0 and nothing here resets it.
     */
    public static int background_id;
    ImageView back;

    /**
     * Converts the screen width to dp for the adaptive banner, e.g. 1080 px at density 2.75 gives
     * 392 dp after truncation.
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
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backgrounds);

        FrameLayout frameLayout = findViewById(R.id.frameLayout);

        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        frameLayout.addView(adView);

        AdRequest request = new AdRequest.Builder().build();

        adView.setAdSize(getAdSize());
        // Start loading the ad in the background.
        adView.loadAd(request);

        // The ad request has already been sent, so going offline only hides the frame.
        if (!MyClass.isOnline(getApplicationContext())) {
            frameLayout.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        // Gets the application context, so Glide loads are not tied to this activity's lifecycle.
        RecyclerView.Adapter mAdapter = new MyAdapter(getApplicationContext(), myImages);
        recyclerView.setAdapter(mAdapter);

        back = findViewById(R.id.back);

        back.setOnClickListener(view -> {
            onBackPressed();
        });

    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private final int[] mImages;
        Context context;

        public MyAdapter(Context context, int[] myImages) {
            mImages = myImages;
            this.context = context;
        }


        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cardview_adapter, parent, false);

            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {

            // Loads a tenth-size thumbnail first and shows background1 until the image is ready.
            Glide.with(this.context).load(mImages[position]).thumbnail(0.1f).placeholder(R.drawable.background1).into(holder.mImageView);
        }


        @Override
        public int getItemCount() {
            return mImages.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView mImageView;

            public ViewHolder(View itemView) {
                super(itemView);

                mImageView = itemView.findViewById(R.id.img);

                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View view) {
                // The grid's contents never change, so the layout position equals the index into
                // myImages.
                background_id = getLayoutPosition();
                // Finishes without a result intent; the choice is passed only through the static
                // field.
                finish();
            }
        }
    }
}
