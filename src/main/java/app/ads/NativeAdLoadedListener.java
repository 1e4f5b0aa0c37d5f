/*
 * Stores each newly loaded native ad in NativeAdLoader, destroying the previous ad first and
 * marking an ad as ready.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAdRequest) {
        app.ads.NativeAdLoader.nativeAdReady = true;
        if (app.ads.NativeAdLoader.nativeAd != null) {
            NativeAdLoader.nativeAd.destroy();
            NativeAdLoader.nativeAd = null;
        }
        app.ads.NativeAdLoader.nativeAd = nativeAdRequest;
    }
}
