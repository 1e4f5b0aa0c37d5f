/*
 * Holds a shared map of loaded banner views keyed by integer, plus a string id field.
 */
package app.ads;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public abstract class AdViewCache {
    public static final HashMap<Integer, AdView> viewCache;
    public static String adId;
    static {
        viewCache = new HashMap();
        adId = "";
    }
}
