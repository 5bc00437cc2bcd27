/*
 * Stand-in for Google Mobile Ads' banner (an ad service, not rebuilt): a load with an ad unit id
 * shows a placeholder "Ad" and calls onAdLoaded() on the main looper; an empty id fails.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private String adUnitId = "";
    private AdListener listener = new AdListener() {};

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Needs no ad size here; the real banner requires one before loading.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setBackgroundColor(Color.YELLOW);
            removeAllViews();
            addView(label);
            listener.onAdLoaded();
        });
    }
}
