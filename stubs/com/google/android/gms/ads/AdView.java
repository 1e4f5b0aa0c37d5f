// Stand-in for Google Mobile Ads (the Maven registry does not serve it): see com.google.android.gms.ads.StandIn.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner view (see StandIn); the app only keeps references to it.
 */
public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
