/*
 * Receives the Google Mobile Ads initialization callback and writes the adapter status map to the
 * error log: first the whole map as one string, then one formatted line for each adapter. It keeps
 * no state, so nothing carries over between calls.
 */
package app.home;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdInitLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(statusMap, "initializationStatus.adapterStatusMap");
        Log.e("statusMap", statusMap.toString());
        // Keys come in the map's own iteration order, and each adapter's status is looked up by
        // its name.
        for (String str : statusMap.keySet()) {
            AdapterStatus adapterStatus = statusMap.get(str);
            // The three values fill the three placeholders in order; the latency must be an
            // integral type for %d, or String.format throws IllegalFormatConversionException.
            String format = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(new Object[]{str, adapterStatus.getDescription(), adapterStatus.getLatency()}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            Log.e("MyApp", format);
        }
    }
}
