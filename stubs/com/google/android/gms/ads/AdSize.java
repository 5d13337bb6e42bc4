// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (not served here).
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public class AdSize {

    /** Height in dp of an anchored banner. */
    private static final int ANCHORED_BANNER_HEIGHT = 50;

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner: the given width (dp) and a banner's height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, ANCHORED_BANNER_HEIGHT);
    }
}
