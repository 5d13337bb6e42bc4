// Stand-in for Google Mobile Ads' com.google.ads.mediation.admob.AdMobAdapter (not served here).
// The app only names the class as the key of an ad request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
