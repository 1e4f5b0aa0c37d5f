/*
 * Runs after a splash-screen interstitial is closed: it opens MainActivity and finishes
 * SplashActivity. Every action value, whether 0, 1 or any other, takes the same path.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdClosedListener;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.SplashActivity;

public final class SplashAdClosedListener implements AdClosedListener {

	public final int action;
	public final SplashActivity activity;

	public SplashAdClosedListener(SplashActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onAdClosed() {
		switch (action) {
			case 0:
				activity.startActivity(new Intent(activity, MainActivity.class));
				// Finishing the splash screen keeps Back in MainActivity from returning to it.
				activity.finish();
				return;
			case 1:
				activity.startActivity(new Intent(activity, MainActivity.class));
				activity.finish();
				return;
			default:
				activity.startActivity(new Intent(activity, MainActivity.class));
				activity.finish();
		}
	}
}
