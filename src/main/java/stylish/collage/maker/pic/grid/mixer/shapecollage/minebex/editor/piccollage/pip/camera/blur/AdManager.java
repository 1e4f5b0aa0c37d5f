package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The interstitial of one screen: loadAd() preloads it, showAd() shows it if one has loaded and
 * returns at once, so the caller goes on with its action either way.
 */
public class AdManager {
    public final Activity activity;
    public InterstitialAd interstitialAd;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call starts a new load and a success replaces any held ad, so when loads overlap,
        // the ad that arrives last is kept.
        InterstitialAd.load(activity, activity.getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AdManager.this.interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Without an ad, showAd does nothing until a later load succeeds.
                AdManager.this.interstitialAd = null;
            }
        });
    }

    public final void showAd() {
        InterstitialAd ad = this.interstitialAd;
        if (ad == null) {
            return;
        }
        // Each ad is shown once; the next one is loaded when this one is dismissed.
        this.interstitialAd = null;
        // The callback is set on this ad before it is shown, so its dismissal always starts the
        // next load.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadAd();
            }
        });
        ad.show(activity);
    }

    /**
     * Starts over: drops any held ad and loads a fresh one.
     */
    public final void reloadAd() {
        // Cleared first, so showAd shows nothing until a load completes.
        this.interstitialAd = null;
        loadAd();
    }
}
