// Stand-in for Google Mobile Ads (the Maven registry does not serve it): see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads' NativeAd (see com.google.android.gms.ads.StandIn); the stand-in
 * never hands one out.
 */
public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
