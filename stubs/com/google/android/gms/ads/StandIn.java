// Stand-in for Google Mobile Ads (the Maven registry does not serve it): see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads, which the Maven registry does not serve; not part of the SDK.
 * Every load answers "no ad" through onAdFailedToLoad, posted on the main looper after the load
 * call returns, so each ad flow of the app moves on. Only a test's own call to handOutAds(true)
 * makes interstitial and app-open loads hand out an ad, whose show() only drives the
 * FullScreenContentCallback (shown, then dismissed).
 */
public final class StandIn {
    private static boolean handOutAds;

    private StandIn() {
    }

    /** For tests only: whether later interstitial and app-open loads hand out an ad. */
    public static void handOutAds(boolean on) {
        handOutAds = on;
    }

    /** True while a test has asked for ads. */
    public static boolean handsOutAds() {
        return handOutAds;
    }

    /** Runs the answer on the main looper, after the calling load or show has returned. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The error every load answers with while no test asked for ads. */
    public static LoadAdError noFill() {
        return new LoadAdError("No fill: the ads stand-in serves no ads.");
    }

    /** What the stand-in's interstitial and app-open ads share: show() only drives the callback. */
    public abstract static class Ad {
        private FullScreenContentCallback callback;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public void show(Activity activity) {
            // Posted, so a callback set right after show() still hears both events.
            post(new Runnable() {
                @Override
                public void run() {
                    FullScreenContentCallback c = callback;
                    if (c != null) {
                        c.onAdShowedFullScreenContent();
                        c.onAdDismissedFullScreenContent();
                    }
                }
            });
        }
    }
}
