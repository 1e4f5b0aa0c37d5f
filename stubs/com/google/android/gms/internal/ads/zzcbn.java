// Stand-in for Google Mobile Ads (the Maven registry does not serve it): see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for an internal of Google Mobile Ads (see com.google.android.gms.ads.StandIn): its
 * logger.
 */
public final class zzcbn {
    private zzcbn() {
    }

    public static void zzk(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
