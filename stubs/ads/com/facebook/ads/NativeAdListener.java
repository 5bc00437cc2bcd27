/* Stand-in for Facebook Audience Network's native ad listener (an ad service, not rebuilt). */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}
