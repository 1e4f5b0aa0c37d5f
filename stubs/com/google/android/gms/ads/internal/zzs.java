// Stand-in for Google Mobile Ads (the Maven registry does not serve it): see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzasi;
import com.google.android.gms.internal.ads.zzbej;

import java.util.concurrent.Future;

import app.ads.AdParams;

/**
 * Stand-in for an internal of Google Mobile Ads (see com.google.android.gms.ads.StandIn): the
 * search-ad page host that app.async.CollageTask (kind 0) fills and ActivityTouchListener (2)
 * feeds touches to. Only the members those two use.
 */
public class zzs {
    /** Delivers the ad-data processor. */
    public Future g;
    public Context h;
    /** What the page's query is built from. */
    public AdParams i;
    /** The page's view. */
    public WebView j;
    /** The ad-data processor, once g delivered it. */
    public zzasi l;

    /** The page's base address, onto which the query is put after "#". */
    public String zzq() {
        return "https://" + zzbej.zzd.zze();
    }
}
