/*
 * Reacts to an interstitial's full-screen events, with behaviour set by variant. Variants 0 to 2
 * serve the InterstitialAdManager flow. On dismissal they close the progress dialog and run and
 * clear closeListener. On a show failure 0 and 1 load a new ad through loadInterstitial, while 2
 * ends the flow. Variant 3 and above serve the splash flow and call the splash activity's proceed,
 * except that 3 retries once with a new splash load when the ad fails to show. loadCallback is the
 * load callback that created this object and supplies the activity.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.R;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.SplashActivity;

import app.handlers.SplashInterstitialLoadCallback;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    /**
     * Picks the branch in each callback; 0 and 1 expect an InterstitialLoadCallback in
     * loadCallback when the ad fails to show.
     */
    public final int variant;
    public final InterstitialAdLoadCallback loadCallback;
    public InterstitialFullScreenCallback(InterstitialAdLoadCallback callback, int variant) {
        super();
        this.variant = variant;
        this.loadCallback = callback;
    }
    @Override
    public final void onAdDismissedFullScreenContent() {
        int v = this.variant;
        InterstitialAdLoadCallback i = this.loadCallback;
        switch (v) {
            case 0: {
                Log.d("interstitialAd==>", "The ad was dismissed.");
                // Guarded by isShowing, so a dialog the load callback already closed before
                // showing the ad is not dismissed again.
                if (InterstitialAdManager.progressDialog != null &&
                        InterstitialAdManager.progressDialog.isShowing()) {
                    InterstitialAdManager.progressDialog.dismiss();
                }
                // Clearing after the call keeps a later dismissal from running the same listener
                // twice.
                if (InterstitialAdManager.closeListener != null) {
                    InterstitialAdManager.closeListener.onAdClosed();
                    InterstitialAdManager.closeListener = null;
                }
                break;
            }
            case 1: {
                Log.d("interstitialAd==>", "The ad was dismissed.");
                if (InterstitialAdManager.progressDialog != null &&
                        InterstitialAdManager.progressDialog.isShowing()) {
                    InterstitialAdManager.progressDialog.dismiss();
                }
                if (InterstitialAdManager.closeListener != null) {
                    InterstitialAdManager.closeListener.onAdClosed();
                    InterstitialAdManager.closeListener = null;
                }
                break;
            }
            case 2: {
                Log.d("interstitialAd==>", "The ad was dismissed.");
                if (InterstitialAdManager.progressDialog != null &&
                        InterstitialAdManager.progressDialog.isShowing()) {
                    InterstitialAdManager.progressDialog.dismiss();
                }
                if (InterstitialAdManager.closeListener != null) {
                    InterstitialAdManager.closeListener.onAdClosed();
                    InterstitialAdManager.closeListener = null;
                }
                break;
            }
            // Variants 3 and up assume loadCallback is a SplashInterstitialLoadCallback with a
            // SplashActivity; another type fails with ClassCastException.
            case 3: {
                ((SplashInterstitialLoadCallback) i).activity.proceed();
                break;
            }
            default: {
                ((SplashInterstitialLoadCallback) i).activity.proceed();
                break;
            }
        }
    }
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int v = this.variant;
        InterstitialAdLoadCallback i = this.loadCallback;
        switch (v) {
            case 0: {
                Log.d("interstitialAd==>", "The ad failed to show.");
                // loadInterstitial creates a variant-2 load callback, so this retry happens once:
                // if the new ad also fails to show, variant 2 ends the flow.
                InterstitialAdManager.loadInterstitial(((InterstitialLoadCallback) i).activity);
                break;
            }
            case 1: {
                Log.d("interstitialAd==>", "The ad failed to show.");
                InterstitialAdManager.loadInterstitial(((InterstitialLoadCallback) i).activity);
                break;
            }
            case 2: {
                Log.d("interstitialAd==>", "The ad failed to show.");
                // Variant 2 came from a reload, so a second failure ends the flow: the dialog
                // closes and the caller's listener runs.
                if (InterstitialAdManager.progressDialog != null &&
                        InterstitialAdManager.progressDialog.isShowing()) {
                    InterstitialAdManager.progressDialog.dismiss();
                }
                if (InterstitialAdManager.closeListener != null) {
                    InterstitialAdManager.closeListener.onAdClosed();
                    InterstitialAdManager.closeListener = null;
                }
                break;
            }
            case 3: {
                SplashActivity splashActivity = ((SplashInterstitialLoadCallback) i).activity;
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = splashActivity.getString(R.string.interstitial);
                // The new load uses mode 1, so a second failure goes on without an ad.
                InterstitialAd.load(splashActivity, adUnitId, adRequest, new SplashInterstitialLoadCallback(splashActivity, 1));
                break;
            }
            default: {
                ((SplashInterstitialLoadCallback) i).activity.proceed();
                break;
            }
        }
    }
    @Override
    public final void onAdShowedFullScreenContent() {
        // Showing only logs; variants 3 and up match no case and do nothing.
        switch (variant) {
            case 0: {
                Log.d("interstitialAd==>", "The ad was shown.");
                break;
            }
            case 1: {
                Log.d("interstitialAd==>", "The ad was shown.");
                break;
            }
            case 2: {
                Log.d("interstitialAd==>", "The ad was shown.");
                break;
            }
        }
    }
}
