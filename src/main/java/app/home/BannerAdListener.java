/*
 * Handles a Google banner load. On success it makes both the activity's adView and the view in
 * adViewRef visible; on failure it logs the banner URL list and the error. The Ref holders are
 * shared with whoever built the listener, so it reads what they hold when the callback fires, not
 * when it was constructed.
 */
package app.home;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import sms.messages.collections.MainActivity;

public final class BannerAdListener extends AdListener {
    /**
     * Mutable holder whose list is read only when a load fails.
     */
    public final Ref.ObjectRef<List<String>> bannerUrls;
    public final MainActivity activity;
    public final Ref.ObjectRef<AdView> adViewRef;

    public BannerAdListener(Ref.ObjectRef<List<String>> bannerUrls, MainActivity activity, Ref.ObjectRef<AdView> adViewRef) {
        super();
        this.bannerUrls = bannerUrls;
        this.activity = activity;
        this.adViewRef = adViewRef;
    }

    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The list is joined with '/' between entries, so [a, b] logs as a/b.
        Log.e("onAdFailedToLoad bannerstringarray", TextUtils.join("/", bannerUrls.element));
        Log.e("onAdFailedToLoad bannerstringarray", error.toString());
    }

    @Override
    public final void onAdLoaded() {
        // The activity's adView must be set before any load succeeds; if it is not, the Kotlin
        // uninitialized-property exception is thrown and nothing is shown.
        View view = activity.adView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        view.setVisibility(View.VISIBLE);
        // The holder's element must be non-null by the time a load succeeds.
        adViewRef.element.setVisibility(View.VISIBLE);
    }
}
