/*
 * Finishes a Google native ad load for one feed row: it stamps the adapter's lastLoadTime, puts
 * the ad into the captured holder's googleTemplate and makes it visible.
 */
package app.home;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands a loaded Google native ad to the row's TemplateView and shows it.
 */
public final class GoogleNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final int position;
    public final PostImageAdapter.PostViewHolder holder;
    public final PostImageAdapter adapter;

    public GoogleNativeAdLoadedListener(int position, PostImageAdapter.PostViewHolder holder, PostImageAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        adapter.lastLoadTime = System.currentTimeMillis();
        // Position is only logged; the view that changes is the holder captured when the ad was
        // requested.
        Log.e("native ad loaded", String.valueOf(position));
        holder.googleTemplate.setNativeAd(nativeAd);
        holder.googleTemplate.setVisibility(View.VISIBLE);
    }
}
