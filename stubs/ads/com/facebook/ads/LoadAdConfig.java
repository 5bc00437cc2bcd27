/*
 * Stand-in for Facebook Audience Network's load config (an ad service, not rebuilt): on the main
 * looper, a placement id loads the ad and calls onAdLoaded; an empty one calls onError.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdConfig {
    private AdListener listener;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    void load(Ad ad, String placementId, Runnable show) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                listener.onError(ad, new AdError("No placement id"));
                return;
            }
            show.run();
            listener.onAdLoaded(ad);
        });
    }
}
