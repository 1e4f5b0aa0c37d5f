/*
 * These tests cover how PackageStatusReceiver handles the store's install-referrer broadcast. It
 * stores the referrer text and a first-seen date in default preferences, and it announces each
 * accepted broadcast with a local ACTION_UPDATE_DATA broadcast. A local receiver, registered
 * before each test and unregistered after it, collects those announcements in updates. The tests
 * read both the preferences and updates after idling the main looper, where broadcasts are
 * delivered.
 */
package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageStatusReceiverTest {
    private static final String INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    /** The ACTION_UPDATE_DATA broadcasts a local receiver got. */
    private final List<Intent> updates = new ArrayList<>();
    private final BroadcastReceiver local = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updates.add(intent);
        }
    };

    @Before
    public void listen() {
        LocalBroadcastManager.getInstance(app).registerReceiver(local, new IntentFilter("ACTION_UPDATE_DATA"));
    }

    @After
    public void stopListening() {
        // Unregistering stops the receiver, and the list it fills, from collecting broadcasts sent
        // by later tests.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(local);
    }

    @Test
    public void theStoreBroadcastIsStoredOnceAndAnnounced() {
        app.sendBroadcast(new Intent(INSTALL_REFERRER).putExtra("referrer", "utm_source=first"));
        // Broadcasts are delivered on the main looper, so it must be idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preferences.getLong("REFERRER_DATE", 0) > 0);
        assertEquals("utm_source=first", preferences.getString("REFERRER_DATA", null));
        assertEquals(1, updates.size());

        // A fake date marks the referrer as already stored; the second broadcast must leave both
        // the date and the data unchanged, yet still be announced.
        preferences.edit().putLong("REFERRER_DATE", 5L).commit();
        app.sendBroadcast(new Intent(INSTALL_REFERRER).putExtra("referrer", "utm_source=second"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5L, preferences.getLong("REFERRER_DATE", 0));
        assertEquals("utm_source=first", preferences.getString("REFERRER_DATA", null));
        // The announcement count grows with every accepted broadcast, whether or not it was
        // stored.
        assertEquals(2, updates.size());
    }

    @Test
    public void noIntentAnotherActionOrNoExtrasStoreNothing() {
        // The receiver is called directly, skipping delivery, to hit the null-intent, wrong-action
        // and missing-referrer-extra cases.
        PackageStatusReceiver receiver = new PackageStatusReceiver();
        // A null intent must return without throwing.
        receiver.onReceive(app, null);
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED).putExtra("referrer", "utm_source=x"));
        receiver.onReceive(app, new Intent(INSTALL_REFERRER));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preferences.contains("REFERRER_DATE"));
        assertFalse(preferences.contains("REFERRER_DATA"));
        // None of the three cases is announced either.
        assertTrue(updates.isEmpty());
    }
}
