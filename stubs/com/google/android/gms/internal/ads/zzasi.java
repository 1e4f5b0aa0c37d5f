// Stand-in for Google Mobile Ads (the Maven registry does not serve it): see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;

/**
 * Stand-in for an internal of Google Mobile Ads (see com.google.android.gms.ads.StandIn): the
 * ad-data processor. The stand-in gathers no signals, so an address passes through unchanged.
 */
public class zzasi {
    public Uri zzb(Uri uri, Context context) throws zzasj {
        return uri;
    }

    public void zzd(MotionEvent event) {
    }
}
