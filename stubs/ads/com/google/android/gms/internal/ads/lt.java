/* Stand-in for Google Mobile Ads' native ad options (an ad service; obfuscated name): the stand-in ignores them. */
package com.google.android.gms.internal.ads;

public final class lt {
    public lt(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed) {
    }
}
