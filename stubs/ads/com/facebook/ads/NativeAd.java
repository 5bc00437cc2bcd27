/* Stand-in for Facebook Audience Network's native ad (an ad service, not rebuilt): a placeholder "Ad". */
package com.facebook.ads;

import android.content.Context;

public final class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        config.load(this, placementId, () -> { });
    }

    public String getAdHeadline() {
        return "Ad";
    }

    /**
     * Empty; the real destroy releases the ad.
     */
    public void destroy() {
    }
}
