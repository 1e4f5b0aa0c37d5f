/*
 * Loads and shows a splash interstitial, with one retry. Mode 0 is the first attempt; on failure
 * it builds a fresh request and loads again with a mode 1 callback. In mode 1, a failure calls
 * continueWithoutAd on SplashActivity. When an ad loads, either mode shows it and attaches an
 * InterstitialFullScreenCallback numbered 3 for mode 0 and 4 otherwise.
 */
package app.handlers;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.InterstitialFullScreenCallback;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.SplashActivity;

public final class SplashInterstitialLoadCallback extends InterstitialAdLoadCallback {

	public final int mode;
	public final SplashActivity activity;

	public SplashInterstitialLoadCallback(SplashActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	public final void showAd(InterstitialAd interstitialAd) {
		switch (mode) {
			case 0:
				if (interstitialAd != null) {
					interstitialAd.show(activity);
				}
				interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, 3));
				return;
			default:
				if (interstitialAd != null) {
					interstitialAd.show(activity);
				}
				interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this, 4));
		}
	}
	
	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		AdRequest adRequest;
		switch (mode) {
			case 0:
				adRequest = new AdRequest.Builder().build();
				// The retry uses mode 1, so a second failure ends in continueWithoutAd instead of
				// looping.
				InterstitialAd.load(activity, activity.getString(2131951649), adRequest, new SplashInterstitialLoadCallback(activity, 1));
				return;
			default:
				activity.continueWithoutAd();
		}
	}

	@Override
	public final void onAdLoaded(InterstitialAd o) {
		switch (mode) {
			case 0:
				showAd(o);
				return;
			default:
				showAd(o);
		}
	}
}
