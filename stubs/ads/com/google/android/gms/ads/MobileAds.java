/* Stand-in for Google Mobile Ads (an ad service, not rebuilt): initialisation reports one adapter. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike the real SDK, this stub contacts nothing and always reports one fixed adapter
        // status.
        AdapterStatus status = new AdapterStatus("Stand-in, no network", 0);
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(
                () -> Collections.singletonMap("com.google.android.gms.ads.MobileAds", status)));
    }
}
