/* Stand-in for Google's native ad template view (ad code, not rebuilt here): it shows the ad's headline. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public final class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows only the headline, unlike Google's full template.
     */
    public void setNativeAd(NativeAd nativeAd) {
        TextView headline = new TextView(getContext());
        headline.setText(nativeAd.getHeadline());
        headline.setBackgroundColor(Color.YELLOW);
        removeAllViews();
        addView(headline);
    }
}
