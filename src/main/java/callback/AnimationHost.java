package callback;

import android.app.Activity;
import android.content.Intent;

import com.dalmero.minebex.lib.CollageCatagory;

import app.ads.AdClosedListener;

/**
 * Runs when the interstitial flow started on a screen's back press ends; action 18 (the template
 * screen, CollageSubCatagory) goes back to the category screen and closes the template screen.
 */
public final class AnimationHost implements AdClosedListener {
    public final Activity activity;
    public final int action;

    public AnimationHost(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onAdClosed() {
        // Any other action does nothing here, and the screen stays open.
        if (action == 18) {
            activity.startActivity(new Intent(activity, CollageCatagory.class));
            // Finished after the category screen starts, so going back does not return to the
            // template screen.
            activity.finish();
        }
    }
}
