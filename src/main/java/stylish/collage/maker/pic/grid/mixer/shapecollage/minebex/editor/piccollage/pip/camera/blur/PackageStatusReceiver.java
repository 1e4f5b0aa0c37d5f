package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.util.Log;

import records.PendingBroadcast;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import broadcast.LocalBroadcaster;
import broadcast.ReceiverEntry;

/**
 * Handles the store's install-referrer broadcast. It stores the referrer date and data once, then
 * notifies local receivers.
 */
public class PackageStatusReceiver extends BroadcastReceiver {
    public PackageStatusReceiver() {
    }

    @Override
    public final void onReceive(Context context, final Intent intent) {
        // Null intents, the wrong action and missing extras are each logged and ignored. Nothing
        // is stored for them.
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
            // Only the first referrer time is kept. Repeated broadcasts do not overwrite it.
            if (p.contains("REFERRER_DATE") == false) {
                p.edit().putLong("REFERRER_DATE", now).apply();
            }
        }
        {
            Context applicationContext = context.getApplicationContext();
            // The cast assumes the referrer extra is a String. Any other type throws
            // ClassCastException. A missing extra gives null, which is then stored once.
            String referrerData = (String) extras.get("referrer");

            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());
            // Only the first referrer string is kept, matching the once-only date above.
            if (p.contains("REFERRER_DATA") == false) {
                p.edit().putString("REFERRER_DATA", referrerData).apply();
            }
        }

        // Queue ACTION_UPDATE_DATA for every matching locally registered receiver
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(context);
        Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
        HashMap receivers = broadcaster.receivers;
        synchronized (receivers) {
            String action = updateIntent.getAction();
            String type = updateIntent.resolveTypeIfNeeded(broadcaster.appContext.getContentResolver());
            Uri data = updateIntent.getData();
            String scheme = updateIntent.getScheme();
            Set<String> categories = updateIntent.getCategories();
            boolean debug = (updateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + updateIntent);
            }
            ArrayList entries = (ArrayList) broadcaster.actions.get(updateIntent.getAction());
            if (entries != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + entries);
                }
                ArrayList matched = null;
                for (int index = 0; index < entries.size(); index++) {
                    ReceiverEntry entry = (ReceiverEntry) entries.get(index);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + entry.filter);
                    }
                    // The broadcasting flag stops an entry that appears twice in the list from
                    // being added twice to the same delivery.
                    if (entry.broadcasting) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        int match = entry.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager",
                                        "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (matched == null) {
                                matched = new ArrayList<>();
                            }
                            matched.add(entry);
                            entry.broadcasting = true;
                        } else if (debug) {
                            Log.v("LocalBroadcastManager",
                                    "  Filter did not match: " + (match != -4
                                    ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data"
                                    : "action" : "category"));
                        }
                    }
                }
                // The flags are cleared before queueing so later broadcasts can match these
                // entries again.
                if (matched != null) {
                    for (int index = 0; index < matched.size(); index++) {
                        ((ReceiverEntry) matched.get(index)).broadcasting = false;
                    }
                    broadcaster.pendingBroadcasts.add(new PendingBroadcast(9, updateIntent, matched));
                    // Message 1 is sent only if none is pending already, so one handler pass
                    // drains all queued broadcasts.
                    if (!broadcaster.handler.hasMessages(1)) {
                        broadcaster.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }
}
