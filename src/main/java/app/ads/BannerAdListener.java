/*
 * Listens to banner ad events: on load it stores the banner view in a static cache and swaps a
 * loading layout for the content layout, while other events are only logged or passed to the base
 * listener. The variant only picks the cache: 0 writes to BannerViewCache and any other value
 * writes to AdViewCache. Both caches use key 0, so each new load replaces the view stored there
 * before.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    /**
     * Selects the target cache in onAdLoaded; every other callback behaves the same for all
     * values.
     */
    public final int variant;
    public final AdView adView;
    /**
     * Layout hidden once the ad loads.
     */
    public final LinearLayout loadingView;
    /**
     * Layout made visible once the ad loads.
     */
    public final LinearLayout contentView;

    public BannerAdListener(AdView adView, LinearLayout loadingView, LinearLayout contentView, int variant) {
        super();
        this.variant = variant;
        this.adView = adView;
        this.loadingView = loadingView;
        this.contentView = contentView;
    }

    @Override
    public final void onAdClicked() {
        switch (variant) {
            case 0:
                super.onAdClicked();
                Log.d("Admob_ads_check", "Banner---onAdFailedToLoad: clicks");
                break;
            default:
                super.onAdClicked();
                Log.d("Admob_ads_check", "Banner---onAdFailedToLoad: clicks");
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (variant) {
            case 0:
                super.onAdClosed();
                break;
            default:
                super.onAdClosed();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure the two layouts are left untouched, so the loading layout stays visible; the
        // error is only logged.
        switch (variant) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                Log.d("Admob_ads_check", "Banner---onAdFailedToLoad: " + loadAdError);
                break;

            default:
                super.onAdFailedToLoad(loadAdError);
                Log.d("Admob_ads_check", "Banner---onAdFailedToLoad: " + loadAdError);
                break;

        }

    }

    @Override
    public final void onAdImpression() {
        switch (variant) {
            case 0:
                super.onAdImpression();
                break;
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Fixed key 0 means each cache keeps a single banner, and a later load overwrites the
        // earlier view.
        Integer key = 0;
        switch (variant) {
            case 0:
                super.onAdLoaded();
                app.ads.BannerViewCache.viewCache.put(key, this.adView);
                // GONE rather than INVISIBLE, so the loading layout no longer takes up space once
                // the content shows.
                this.loadingView.setVisibility(View.GONE);
                this.contentView.setVisibility(View.VISIBLE);
                Log.d("Admob_ads_check", "Banner---onAdLoad: ");
                break;
            default:
                super.onAdLoaded();
                AdViewCache.viewCache.put(key, this.adView);
                this.loadingView.setVisibility(View.GONE);
                this.contentView.setVisibility(View.VISIBLE);
                Log.d("Admob_ads_check", "Banner---onAdLoad: ");
                break;

        }

    }

    @Override
    public final void onAdOpened() {
        switch (variant) {
            case 0:
                super.onAdOpened();
                break;
            default:
                super.onAdOpened();
                break;
        }
    }
}
