/*
 * Replaces NativeAdHolder's stored native ad with each new one, destroying the old ad first to
 * release its resources.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdStoreListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAdRequest) {
        if (app.ads.NativeAdHolder.nativeAd != null) {
            NativeAdHolder.nativeAd.destroy();
            NativeAdHolder.nativeAd = null;
        }
        app.ads.NativeAdHolder.nativeAd = nativeAdRequest;
    }
}
