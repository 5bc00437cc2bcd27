/* Stand-in for Google Mobile Ads' native ad listener wrapper (an ad service; obfuscated name). */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class x30 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public x30(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
