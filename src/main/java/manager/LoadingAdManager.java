package manager;

import android.app.Activity;
import android.os.Handler;

import app.ads.LibraryCallbackAdapter;
import callback.AdStepCallback;
import events.EventForwarder;
import events.EventResult;

/**
 * The step between "Showing Ads..." and the interstitial load (app.ads.InterstitialAdManager).
 * One instance is made lazily and reused.
 */
public final class LoadingAdManager {
    /**
     * This is the one shared instance. It is null until first made.
     */
    public static LoadingAdManager instance;
    public final Activity activity;

    public LoadingAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hands the step's result to the callback on the main looper, after this call returns, so the
     * progress dialog the caller just opened is up before the load begins.
     */
    public final void start(AdStepCallback callback) {
        final EventForwarder forwarder = new LibraryCallbackAdapter(callback);
        // Posting to the main looper runs the forward on the main thread, even when start is
        // called from another thread.
        new Handler(activity.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The message is always null, so the callback always sees this step as having gone
                // through.
                forwarder.forwardEvent(new EventResult(null));
            }
        });
    }
}
