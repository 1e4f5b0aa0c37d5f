// Stand-in for Google Mobile Ads (the Maven registry does not serve it): see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (see com.google.android.gms.ads.StandIn): a load
 * answers "no ad" on the main looper, or, once a test asked for ads, hands out an ad whose show()
 * only drives its FullScreenContentCallback (shown, then dismissed).
 */
public final class InterstitialAd extends StandIn.Ad {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        final boolean fill = StandIn.handsOutAds();
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    loadCallback.onAdLoaded(new InterstitialAd());
                } else {
                    loadCallback.onAdFailedToLoad(StandIn.noFill());
                }
            }
        });
    }
}
