/*
 * Handles the result of an interstitial load started through InterstitialAdManager. On success
 * each variant closes the progress dialog, shows the ad on the stored activity and attaches an
 * InterstitialFullScreenCallback with variant 0, 1 or 2; any value other than 0 or 1 gets 2. On
 * failure variants 0 and 1 start a new load through loadInterstitial, which uses variant 2.
 * Variant 2 ends the flow by closing the dialog and running and clearing closeListener.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int variant;
    public final Activity activity;
    public InterstitialLoadCallback(Activity activity, int variant) {
        super();
        this.variant = variant;
        this.activity = activity;
    }
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {

        switch (variant){
            case 0:
                Log.i("interstitialAd==>", "onAdLoaded");
                // Closing the dialog here, before show, means the dismiss callbacks later find it
                // not showing and skip it.
                if (InterstitialAdManager.progressDialog != null && InterstitialAdManager.progressDialog.isShowing()) {
                    InterstitialAdManager.progressDialog.dismiss();
                }
                interstitialAd.show(this.activity);
                // The full-screen callback gets this callback's own variant, so a failure to show
                // follows the same retry rule as a failed load.
                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this,0));
                break;
            case 1:
                Log.i("interstitialAd==>", "onAdLoaded");
                if (InterstitialAdManager.progressDialog != null && InterstitialAdManager.progressDialog.isShowing()) {
                    InterstitialAdManager.progressDialog.dismiss();
                }
                interstitialAd.show(this.activity);
                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this,1));
                break;
            default:
                Log.i("interstitialAd==>", "onAdLoaded");
                if (InterstitialAdManager.progressDialog != null && InterstitialAdManager.progressDialog.isShowing()) {
                    InterstitialAdManager.progressDialog.dismiss();
                }
                interstitialAd.show(this.activity);
                interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this,2));
        }
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

        switch (variant){
            case 0:
                Log.i("interstitialAd==>", loadAdError.getMessage());
                // Retry example: a variant-0 load fails and loadInterstitial issues a variant-2
                // load; if that also fails, the default branch below ends the flow, so a failing
                // chain stops after two loads.
                InterstitialAdManager.loadInterstitial(this.activity);
                break;
            case 1:
                Log.i("interstitialAd==>", loadAdError.getMessage());
                InterstitialAdManager.loadInterstitial(this.activity);
                break;
            // Also the branch for variant 2, the value loadInterstitial passes.
            default:
                Log.i("interstitialAd==>", loadAdError.getMessage());
                if (InterstitialAdManager.progressDialog != null && InterstitialAdManager.progressDialog.isShowing()) {
                    InterstitialAdManager.progressDialog.dismiss();
                }
                if (InterstitialAdManager.closeListener != null) {
                    InterstitialAdManager.closeListener.onAdClosed();
                    InterstitialAdManager.closeListener = null;
                }
        }
    }
}
