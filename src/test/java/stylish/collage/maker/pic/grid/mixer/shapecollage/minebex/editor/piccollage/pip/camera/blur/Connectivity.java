/*
 * Sets the network state that connectivity checks see under Robolectric. When online, the active
 * network reports validated capabilities; when offline, it reports none.
 */
package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Test helper: makes AppBase.isNetworkAvailable answer true (a validated network) or false. */
public final class Connectivity {
    private Connectivity() {
    }

    public static void set(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline leaves the capabilities null, so the active network reports no capabilities at
        // all.
        NetworkCapabilities capabilities = null;
        if (online) {
            capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // The capabilities are attached to whatever getActiveNetwork returns, so code that queries
        // the active network's capabilities sees this setting.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }
}
