// Stand-in for Google Mobile Ads (the Maven registry does not serve it): see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal of Google Mobile Ads (see com.google.android.gms.ads.StandIn): the
 * failure of zzasi.zzb.
 */
public class zzasj extends Exception {
}
