/*
 * Handles native ad load events for two loaders chosen by variant: 0 works on NativeAdLoader's
 * static state and any other value on NativeAdHolder's. Clicks and successful loads are only
 * logged.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdErrorListener extends AdListener {
    public final int variant;
    public final Context context;
    public NativeAdErrorListener(
            Context context,
            int variant) {
        super();
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final void onAdClicked() {
        switch (variant) {
            case 0:
                Log.d("loadAdError", "loadAdError1==  ");
                break;
            default:
                Log.d("loadAdError", "loadAdError1==  ");
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (variant) {
            case 0:
                Log.d("loadAdError", "loadAdError2==  " + loadAdError.getMessage());
                // The stored ad is cleared, so readers see no ad after a failed load.
                if (app.ads.NativeAdLoader.nativeAd != null) {
                    NativeAdLoader.nativeAd = null;
                }
                // retryState works as a one-shot retry token: it starts at 1, the first failure
                // sets it to 0 and loads again, and a failure of that retry finds 0 and stops.
                if (app.ads.NativeAdLoader.retryState == 1) {
                    app.ads.NativeAdLoader.retryState = 0;
                    app.ads.NativeAdLoader.loadNativeAd(this.context);
                }
                break;
            default:
                Log.d("loadAdError", "loadAdError2==  " + loadAdError.getMessage());
                if (app.ads.NativeAdHolder.nativeAd != null) {
                    NativeAdHolder.nativeAd = null;
                }
                // Same one-shot retry, using NativeAdHolder's token.
                if (app.ads.NativeAdHolder.retryState == 1) {
                    app.ads.NativeAdHolder.retryState = 0;
                    app.ads.NativeAdHolder.loadNativeAd(this.context);
                }
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (variant) {
            case 0:
                super.onAdLoaded();
                Log.d("loadAdError", "loadAdError3==  ");
                break;
            default:
                super.onAdLoaded();
                Log.d("loadAdError", "loadAdError3==  ");
                break;
        }
    }
}
