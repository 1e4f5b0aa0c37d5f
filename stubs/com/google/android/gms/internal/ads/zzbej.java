// Stand-in for Google Mobile Ads (the Maven registry does not serve it): see com.google.android.gms.ads.StandIn.
package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal of Google Mobile Ads (see com.google.android.gms.ads.StandIn): its
 * flag table; zzd holds the search-ad page's host and path.
 */
public final class zzbej {
    public static final Flag zzd = new Flag("googleads.g.doubleclick.net/search/ads");

    private zzbej() {
    }

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object zze() {
            return value;
        }
    }
}
