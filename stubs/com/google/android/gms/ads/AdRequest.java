// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (not served here).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** An ad request: the network extras of each adapter class. */
public class AdRequest {

    private final Map<String, Bundle> networkExtras;

    private AdRequest(Map<String, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static class Builder {

        private final Map<String, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(networkExtras));
        }
    }
}
