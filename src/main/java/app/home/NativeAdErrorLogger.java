package app.home;

import android.util.Log;

/**
 * Logs native ad load failures; no retry is made.
 */
public final class NativeAdErrorLogger extends o4.c_2 {
    @Override
    public final void c(o4.h_2 adError) {
        Log.e("adError", adError.toString());
    }
}
