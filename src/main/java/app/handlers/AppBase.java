/*
 * Application base class holding process-wide static values and a connectivity check.
 * isNetworkAvailable uses the network-capabilities query on API 23 (M) and above and the older
 * active-network-info query below it. It reports false whenever either query finds nothing.
 */
package app.handlers;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public abstract class AppBase extends Application {

    public static int sharedInt1;

    public static int sharedInt2;

    public static int sharedInt3;

    /**
     * Read by ShowEffectClickListener; as a static field it is null until some code assigns it.
     */
    public static Bitmap cachedBitmap;

    /**
     * Checks if network is available or not.
     *
     * @param context the application context
     * @return true if network is available
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean active = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            // If no capabilities come back, for example with no active network, active stays
            // false.
            if (capabilities != null) {
                // Only a network the system has verified as reaching the internet counts here;
                // merely being connected is not enough.
                if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    active = true;
                }
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                // The older path also counts a network that is still connecting, so the two
                // branches can disagree for the same state.
                if (info.isConnectedOrConnecting()) {
                    active = true;
                }
            }
        }
        return active;
    }
}
