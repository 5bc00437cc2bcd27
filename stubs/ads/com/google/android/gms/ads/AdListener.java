/* Stand-in for Google Mobile Ads' ad listener (an ad service, not rebuilt): every callback does nothing. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
