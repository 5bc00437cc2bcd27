/*
 * Logs the details of a native ad load failure. Only the failure callback is overridden; every
 * other ad event keeps AdListener's empty default.
 */
package app.home;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdErrorLogger extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.e("adError", adError.toString());
    }
}
