/*
 * Audience Network callbacks tied to the main activity. A successful load makes the activity's
 * adView visible, while clicks, impressions and errors are only logged. Each logging callback
 * null-checks its argument first, so a null ad or error throws instead of logging.
 */
package app.home;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;
import sms.messages.collections.MainActivity;

public final class FacebookAdListener implements AdListener {
    public final MainActivity activity;

    public FacebookAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        // Clicks are logged under the impression tag, so both events appear under one tag.
        Intrinsics.checkNotNull(ad);
        Log.e("onLoggingImpression", ad.toString());
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        View view = this.activity.adView;
        // adView must be set on the activity before a load completes, or the Kotlin
        // uninitialized-property exception is thrown.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Intrinsics.checkNotNull(adError);
        Log.e("onError bannerstringarray", adError.getErrorMessage());
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Intrinsics.checkNotNull(ad);
        Log.e("onLoggingImpression", ad.toString());
    }
}
