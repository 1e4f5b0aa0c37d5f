// Stand-in for Google Mobile Ads (the Maven registry does not serve it): see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (see StandIn): events of a shown
 * interstitial or app-open ad; each hook does nothing unless overridden.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
