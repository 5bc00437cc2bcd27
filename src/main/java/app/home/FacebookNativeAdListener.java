/*
 * Shows a Facebook native ad in one feed row once it has loaded. onAdLoaded stamps the adapter's
 * lastLoadTime, which the Google listener stamps too. It then swaps the holder's nativeAdLayout
 * contents for a TextView with the ad's headline and makes the layout visible. A failed load
 * leaves the layout exactly as it was.
 */
package app.home;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Puts a loaded Facebook native ad into the row's NativeAdLayout and shows it; failures only log.
 */
public final class FacebookNativeAdListener implements NativeAdListener {
    public final PostImageAdapter adapter;
    public final PostImageAdapter.PostViewHolder holder;

    public FacebookNativeAdListener(PostImageAdapter adapter, PostImageAdapter.PostViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        adapter.lastLoadTime = System.currentTimeMillis();
        TextView headline = new TextView(adapter.context);
        // The cast to NativeAd means a load reporting any other Ad type would throw
        // ClassCastException here.
        headline.setText(((NativeAd) ad).getAdHeadline());
        // Clearing first keeps a recycled row from stacking a new headline under an earlier ad's
        // one.
        holder.nativeAdLayout.removeAllViews();
        holder.nativeAdLayout.addView(headline);
        holder.nativeAdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e("native onError", adError.getErrorMessage());
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.e("native onAdClicked", String.valueOf(ad));
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.e("native onLoggingImpression", String.valueOf(ad));
    }
}
