/*
 * Receives the store's INSTALL_REFERRER broadcast and records when it arrived and the referrer
 * string in the default shared preferences. A null intent, another action or missing extras is
 * logged and ignored. Both keys are written only if absent, so the first value is kept. After
 * storing, it sends a local ACTION_UPDATE_DATA broadcast.
 */
package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.Date;

public class PackageStatusReceiver extends BroadcastReceiver {
    public PackageStatusReceiver() {
    }

    @Override
    public final void onReceive(Context context, final Intent intent) {
        if (intent == null) {
            Log.e("ReferrerReceiver", "Intent is null");
            return;
        } else if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            Log.e("ReferrerReceiver", "Wrong action! Expected: com.android.vending.INSTALL_REFERRER but was: " + intent.getAction());
            return;
        }
        BaseBundle extras = intent.getExtras();
        if (intent.getExtras() == null) {
            Log.e("ReferrerReceiver", "No data in intent");
            return;
        }
        {
            Context applicationContext = context.getApplicationContext();

            long now = new Date().getTime();
            File saveDirectory = MyApplication.saveDirectory;
            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());
            // The receive time is written only once; later broadcasts leave the first timestamp in
            // place.
            if (p.contains("REFERRER_DATE") == false) {
                p.edit().putLong("REFERRER_DATE", now).apply();
            }
        }
        {
            Context applicationContext = context.getApplicationContext();
            // The cast throws ClassCastException if referrer is not a String; a missing key gives
            // null, and putString with null removes the key, so a later broadcast can still store
            // a value.
            String referrerData = (String) extras.get("referrer");

            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());
            if (p.contains("REFERRER_DATA") == false) {
                p.edit().putString("REFERRER_DATA", referrerData).apply();
            }
        }

        // Deliver ACTION_UPDATE_DATA to every matching locally registered receiver.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("ACTION_UPDATE_DATA"));
    }
}
