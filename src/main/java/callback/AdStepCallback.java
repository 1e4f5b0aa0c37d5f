package callback;

import android.app.Activity;
import android.util.Log;

import app.ads.EventTarget;
import app.ads.InterstitialAdManager;
import events.EventResult;

/**
 * Goes on from LoadingAdManager's step to the interstitial load; mode 1 is the one the app uses.
 */
public final class AdStepCallback implements EventTarget {
    /**
     * The activity the interstitial is loaded for, passed on unchanged.
     */
    public final Activity activity;
    public final int mode;

    public AdStepCallback(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * result must not be null, because its message is read directly.
     */
    public final void handleEvent(EventResult result) {
        // A failed step is only logged: the load below still runs and ends the flow either way.
        if (result.message != null) {
            Log.d("AdStepCallback", result.message);
        }
        InterstitialAdManager.loadInterstitial(this.activity);
    }
}
