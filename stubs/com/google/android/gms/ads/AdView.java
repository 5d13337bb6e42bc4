// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner view that no ad answers: loadAd requests nothing and nothing ever shows, so the view
 * stays empty and takes no space.
 */
public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** No ad is served here, so the banner stays empty. */
    public void loadAd(AdRequest adRequest) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An empty banner has no content to size itself to.
        setMeasuredDimension(0, 0);
    }
}
