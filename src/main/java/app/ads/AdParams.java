package app.ads;

import java.util.Map;

/**
 * What a search-ad page's query is built from (app.async.CollageTask, kind 0): every extras entry
 * becomes one more query parameter.
 */
public final class AdParams {
    public final String query;
    public final String publisherId;
    public final String appVersion;
    public final Map<String, String> extras;

    public AdParams(String query, String publisherId, String appVersion, Map<String, String> extras) {
        this.query = query;
        this.publisherId = publisherId;
        this.appVersion = appVersion;
        // The caller's map itself is kept, not copied here, so the caller's later edits show in
        // extras.
        this.extras = extras;
    }
}
