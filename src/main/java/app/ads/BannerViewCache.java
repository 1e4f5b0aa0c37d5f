/*
 * Same layout as AdViewCache: a static integer-keyed map of banner views and a string id.
 */
package app.ads;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public abstract class BannerViewCache {
    public static final HashMap<Integer, AdView> viewCache;
    public static String adId;
    static {
        viewCache = new HashMap();
        adId = "";
    }
}
