/* Stand-in for Google Mobile Ads' error logger (an ad service; obfuscated name). */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ka0 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
