/*
 * Stand-in for Google Mobile Ads' native ad loader (an ad service, not rebuilt): a load with an ad
 * unit id hands a placeholder native ad to the listener on the main looper; an empty id fails.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.adUnitId.isEmpty()) {
                builder.listener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else if (builder.loadedListener != null) {
                builder.loadedListener.onNativeAdLoaded(new NativeAd());
                builder.listener.onAdLoaded();
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private AdListener listener = new AdListener() {};
        private NativeAd.OnNativeAdLoadedListener loadedListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Options are ignored here; the real loader applies them.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
