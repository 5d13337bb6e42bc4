/*
 * Shows sticker categories as swipeable tabs, each tab a grid of drawables, under an adaptive
 * banner ad. onCreate sets the layout, builds a banner sized by getAdSize and loads it, then
 * setupViewPager gives each category's resource-id array to its own StickerFragment and registers
 * it with the adapter under a tab title. The TabLayout is then bound to the ViewPager and takes
 * its labels from the adapter's titles. Picking a sticker is handled in the fragment, which ends
 * this activity with a result. The back button ends it without one.
 */
package com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.BaseActivity;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.R;
import com.quavitec.exclusive.multiplephotoblender.multiple.photo.blender.photoblender.mixer.maker.editor.util.MyClass;

import java.util.ArrayList;
import java.util.List;

public class StickerCategories extends BaseActivity {

    /**
     * Drawable resource ids, one array per category. The order here is the grid order in that
     * category's tab, and a tapped grid position indexes straight into this array. Birthday holds
     * 30 ids.
     */
    private final int[] birthday = {R.drawable.birthdaysticker1, R.drawable.birthdaysticker2,
            R.drawable.birthdaysticker3, R.drawable.birthdaysticker4, R.drawable.birthdaysticker5,
            R.drawable.birthdaysticker6, R.drawable.birthdaysticker7, R.drawable.birthdaysticker8,
            R.drawable.birthdaysticker9, R.drawable.birthdaysticker10, R.drawable.birthdaysticker11,
            R.drawable.birthdaysticker12, R.drawable.birthdaysticker13, R.drawable.birthdaysticker14,
            R.drawable.birthdaysticker15, R.drawable.birthdaysticker16, R.drawable.birthdaysticker17,
            R.drawable.birthdaysticker18, R.drawable.birthdaysticker19, R.drawable.birthdaysticker20,
            R.drawable.birthdaysticker21, R.drawable.birthdaysticker22, R.drawable.birthdaysticker23,
            R.drawable.birthdaysticker24, R.drawable.birthdaysticker25, R.drawable.birthdaysticker26,
            R.drawable.birthdaysticker27, R.drawable.birthdaysticker28, R.drawable.birthdaysticker29,
            R.drawable.birthdaysticker30};

    /**
     * 27 ids, shown in the Love tab.
     */
    private final int[] love = {R.drawable.lovesticker1, R.drawable.lovesticker2, R.drawable.lovesticker3,
            R.drawable.lovesticker4, R.drawable.lovesticker5, R.drawable.lovesticker6,
            R.drawable.lovesticker7, R.drawable.lovesticker8, R.drawable.lovesticker9,
            R.drawable.lovesticker10, R.drawable.lovesticker11, R.drawable.lovesticker12,
            R.drawable.lovesticker13, R.drawable.lovesticker14, R.drawable.lovesticker15,
            R.drawable.lovesticker16, R.drawable.lovesticker17, R.drawable.lovesticker18,
            R.drawable.lovesticker19, R.drawable.lovesticker20, R.drawable.lovesticker21, R.drawable.lovesticker22,
            R.drawable.lovesticker23, R.drawable.lovesticker24, R.drawable.lovesticker25,
            R.drawable.lovesticker26, R.drawable.lovesticker27};
    /**
     * 12 ids, shown in the Wedding tab.
     */
    private final int[] wedding = {R.drawable.wedding_sticker1, R.drawable.wedding_sticker2, R.drawable.wedding_sticker3,
            R.drawable.wedding_sticker4, R.drawable.wedding_sticker5, R.drawable.wedding_sticker6,
            R.drawable.wedding_sticker7, R.drawable.wedding_sticker8, R.drawable.wedding_sticker9,
            R.drawable.wedding_sticker10, R.drawable.wedding_sticker11, R.drawable.wedding_sticker12};
    /**
     * Nine ids, shown in the India tab.
     */
    private final int[] india = {R.drawable.indiasticker1, R.drawable.indiasticker2, R.drawable.indiasticker3,
            R.drawable.indiasticker5, R.drawable.indiasticker6, R.drawable.indiasticker7,
            R.drawable.indiasticker8, R.drawable.indiasticker9, R.drawable.indiasticker10};
    /**
     * 15 ids, shown in the Father tab.
     */
    private final int[] father = {R.drawable.fathersticker1, R.drawable.fathersticker2, R.drawable.fathersticker3,
            R.drawable.fathersticker4, R.drawable.fathersticker5, R.drawable.fathersticker6,
            R.drawable.fathersticker7, R.drawable.fathersticker8, R.drawable.fathersticker9, R.drawable.fathersticker10,
            R.drawable.fathersticker11, R.drawable.fathersticker12, R.drawable.fathersticker13, R.drawable.fathersticker14,
            R.drawable.fathersticker15};
    /**
     * 20 ids, shown in the Valentines tab.
     */
    private final int[] valentines = {R.drawable.valentinessticker1, R.drawable.valentinessticker2, R.drawable.valentinessticker3,
            R.drawable.valentinessticker4, R.drawable.valentinessticker5, R.drawable.valentinessticker6,
            R.drawable.valentinessticker7, R.drawable.valentinessticker8, R.drawable.valentinessticker9,
            R.drawable.valentinessticker10, R.drawable.valentinessticker11, R.drawable.valentinessticker12,
            R.drawable.valentinessticker13, R.drawable.valentinessticker14, R.drawable.valentinessticker15,
            R.drawable.valentinessticker16, R.drawable.valentinessticker17, R.drawable.valentinessticker18,
            R.drawable.valentinessticker19, R.drawable.valentinessticker20};
    /**
     * 19 ids, shown in the NewYear tab.
     */
    private final int[] newyear = {R.drawable.newyearsticker1, R.drawable.newyearsticker2, R.drawable.newyearsticker3,
            R.drawable.newyearsticker4, R.drawable.newyearsticker5, R.drawable.newyearsticker6,
            R.drawable.newyearsticker7, R.drawable.newyearsticker8, R.drawable.newyearsticker9,
            R.drawable.newyearsticker10, R.drawable.newyearsticker11, R.drawable.newyearsticker13,
            R.drawable.newyearsticker14, R.drawable.newyearsticker15, R.drawable.newyearsticker16,
            R.drawable.newyearsticker17, R.drawable.newyearsticker18, R.drawable.newyearsticker19,
            R.drawable.newyearsticker20};
    /**
     * 12 ids, shown in the Mother tab.
     */
    private final int[] mother = {R.drawable.mothersticker1, R.drawable.mothersticker2, R.drawable.mothersticker3,
            R.drawable.mothersticker4, R.drawable.mothersticker5, R.drawable.mothersticker6, R.drawable.mothersticker7,
            R.drawable.mothersticker8, R.drawable.mothersticker9, R.drawable.mothersticker10,
            R.drawable.mothersticker11, R.drawable.mothersticker12};
    /**
     * 20 ids, shown in the Anniversary tab.
     */
    private final int[] anniversary = {R.drawable.anniversarysticker1, R.drawable.anniversarysticker2, R.drawable.anniversarysticker3,
            R.drawable.anniversarysticker4, R.drawable.anniversarysticker5, R.drawable.anniversarysticker6, R.drawable.anniversarysticker7,
            R.drawable.anniversarysticker8, R.drawable.anniversarysticker9, R.drawable.anniversarysticker10,
            R.drawable.anniversarysticker11, R.drawable.anniversarysticker12, R.drawable.anniversarysticker13, R.drawable.anniversarysticker14,
            R.drawable.anniversarysticker15, R.drawable.anniversarysticker16, R.drawable.anniversarysticker17, R.drawable.anniversarysticker18,
            R.drawable.anniversarysticker19, R.drawable.anniversarysticker20};
    /**
     * 20 ids, shown in the Kids tab.
     */
    private final int[] kids = {R.drawable.kidsticker1, R.drawable.kidsticker2, R.drawable.kidsticker3,
            R.drawable.kidsticker4, R.drawable.kidsticker5, R.drawable.kidsticker6, R.drawable.kidsticker7,
            R.drawable.kidsticker8, R.drawable.kidsticker9, R.drawable.kidsticker10, R.drawable.kidsticker11, R.drawable.kidsticker12,
            R.drawable.kidsticker13, R.drawable.kidsticker14, R.drawable.kidsticker15, R.drawable.kidsticker16,
            R.drawable.kidsticker17, R.drawable.kidsticker18, R.drawable.kidsticker19, R.drawable.kidsticker20};

    /**
     * This method returns size of ad
     *
     * @return Adsize
     */

    private AdSize getAdSize() {

        // Determine the screen width (less decorations) to use for the ad width.

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();

        // getMetrics fills outMetrics in place with the display's current width in pixels and its
        // density.
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;

        float density = outMetrics.density;

        // Converts pixels to density-independent pixels, the width unit the adaptive banner call
        // takes. For example, 1080 px at density 2.75 gives 392.7, which the cast truncates to
        // 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getApplicationContext(), adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.stickers_catgories);
        FrameLayout frameLayout = findViewById(R.id.frameLayout);

        // The banner is built in code rather than in the layout, so its adaptive size can be
        // worked out at runtime from the screen width.
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_id));
        frameLayout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The size must be set before loadAd is called. The ad unit id was already set above.
        mAdView.setAdSize(getAdSize());

        mAdView.loadAd(adRequest);


        // When MyClass.isOnline reports no connection, the whole ad container is set to GONE so it
        // takes no space in the layout.
        if (!MyClass.isOnline(this.getApplicationContext())) {
            frameLayout.setVisibility(View.GONE);
        }

        // Finishing without setResult gives the launching screen RESULT_CANCELED, so no sticker is
        // picked.
        findViewById(R.id.back).setOnClickListener(view -> finish());

        ViewPager viewPager = findViewById(R.id.viewpager);

        // The adapter must be attached before setupWithViewPager, which builds the tabs from the
        // adapter's count and page titles.
        setupViewPager(viewPager);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Tapping a tab switches the pager page, and swiping moves the selected tab.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Fills the pager with ten pages, one per category array.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Each page gets its own fragment, with its category's resource array as its arguments.
        adapter.addFragment(new StickerFragment(this.getApplicationContext(), birthday), "Birthday");
        // Tab order comes from the order of these calls, not from the field order. Anniversary is
        // the third tab even though its array is declared later.
        adapter.addFragment(new StickerFragment(this.getApplicationContext(), love), "Love");
        adapter.addFragment(new StickerFragment(this.getApplicationContext(), anniversary), "Anniversary");
        adapter.addFragment(new StickerFragment(this.getApplicationContext(), father), "Father");
        adapter.addFragment(new StickerFragment(this.getApplicationContext(), wedding), "Wedding");
        adapter.addFragment(new StickerFragment(this.getApplicationContext(), india), "India");
        adapter.addFragment(new StickerFragment(this.getApplicationContext(), valentines), "Valentines");
        adapter.addFragment(new StickerFragment(this.getApplicationContext(), kids), "Kids");
        adapter.addFragment(new StickerFragment(this.getApplicationContext(), mother), "Mother");
        adapter.addFragment(new StickerFragment(this.getApplicationContext(), newyear), "NewYear");



        // Set only after every addFragment call, so the pager sees the full list of ten pages from
        // the start.
        viewPager.setAdapter(adapter);

    }
    /**
     * Holds pre-built fragments and their titles in two parallel lists, so index i of each list
     * describes page i. addFragment is the only place that adds to them, and it keeps both lists
     * the same size.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            // Pages are fragments managed by the activity's support FragmentManager.
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same pre-built instance each time. Valid positions run from 0 to
            // getCount() - 1, which is 0 to 9 here.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Ten after setupViewPager, one per addFragment call.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            // Both lists are appended together, so a title always sits at the same index as its
            // fragment.
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // TabLayout calls this for each tab's label, so page 1 reads "Love".
            return mFragmentTitleList.get(position);
        }
    }

}
