/* Stand-in for Facebook Audience Network's banner (an ad service, not rebuilt): a load shows a placeholder "Ad". */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        config.load(this, placementId, () -> {
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setBackgroundColor(Color.YELLOW);
            removeAllViews();
            addView(label);
        });
    }
}
