/*
 * Starts interstitial ads from any activity through static state shared with the ad callbacks.
 * showInterstitial checks for a working network. With a network it shows a blocking progress
 * dialog and starts the shared LoadingAdManager with an AdStepCallback. Without one it runs and
 * clears the pending closeListener at once. loadInterstitial requests an ad directly with a
 * variant-2 load callback. The dialog and closeListener are read and cleared later by the load and
 * full-screen callbacks, so a closeListener set before either call is the one run when the flow
 * ends.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callback.AdStepCallback;
import manager.LoadingAdManager;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.R;

public abstract class InterstitialAdManager {
    /**
     * Last activity passed in; also handed to the LoadingAdManager when it is first created.
     */
    public static Activity currentActivity;
    /**
     * Dialog shown while an ad is pending; the load and full-screen callbacks dismiss it.
     */
    public static ProgressDialog progressDialog;
    public static LoadingAdManager loadingAdManager;
    /**
     * Run at most once per assignment, because each place that invokes it sets it to null right
     * after.
     */
    public static AdClosedListener closeListener;
    public static void showInterstitial(Activity activity) {
        currentActivity = activity;
        // API 23 and up use NetworkCapabilities; older versions fall back to the deprecated
        // NetworkInfo check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // VALIDATED means the system confirmed internet access, not just a connected link; a
            // null result means there is no active network.
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                // Internet is available
                progressDialog = ProgressDialog.show(activity, "", "Showing Ads...", true);
                // Neither back press nor an outside touch closes it, so the user waits until a
                // callback dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                // Creates one shared LoadingAdManager on first use and reuses it on later calls.
                if (LoadingAdManager.instance == null) {
                    LoadingAdManager.instance = new LoadingAdManager(currentActivity);
                }
                loadingAdManager = LoadingAdManager.instance;
                loadingAdManager.start(new AdStepCallback(activity, 1));
            } else {
                // Without a network no ad is attempted, and the listener is told right away so the
                // caller's flow continues.
                if (closeListener != null) {
                    closeListener.onAdClosed();
                    closeListener = null;
                }
            }
        } else {

            // For devices below Android M, use the deprecated method
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            @SuppressWarnings("deprecation")
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // isConnectedOrConnecting also accepts a link still being set up, so this check is
            // looser than the validated check used on newer versions.
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                // Internet is available
                progressDialog = ProgressDialog.show(activity, "", "Showing Ads...", true);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                if (LoadingAdManager.instance == null) {
                    LoadingAdManager.instance = new LoadingAdManager(currentActivity);
                }
                loadingAdManager = LoadingAdManager.instance;
                loadingAdManager.start(new AdStepCallback(activity, 1));

            } else {
                if (closeListener != null) {
                    closeListener.onAdClosed();
                    closeListener = null;
                }
            }
        }
    }
    public static void loadInterstitial(Activity activity) {
        currentActivity = activity;
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = activity.getString(R.string.interstitial);
        // Variant 2 means a failed load here ends the flow instead of loading again.
        InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialLoadCallback(activity,2));
    }
}
