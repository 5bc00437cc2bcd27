/* Stand-in for Google Mobile Ads' native ad (an ad service, not rebuilt): a placeholder "Ad". */
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
