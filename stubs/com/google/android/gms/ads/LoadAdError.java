// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (not served here).
package com.google.android.gms.ads;

/** The error an ad load answers with when no ad is served. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
