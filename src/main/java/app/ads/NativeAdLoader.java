/*
 * Counterpart of NativeAdHolder that sends an AdManagerAdRequest: it loads a native ad into
 * nativeAd through NativeAdLoadedListener, and NativeAdErrorListener variant 0 clears it on
 * failure and retries once while retryState is 1.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.R;

public abstract class NativeAdLoader {
    public static NativeAd nativeAd;
    public static int retryState = 1;
    /**
     * Starts true, and NativeAdLoadedListener sets it to true again on each loaded ad.
     */
    public static boolean nativeAdReady = true;
    public static void loadNativeAd(Context context) {
        Log.d("AdmobNative_Full", "NativeFull11: ");
        String adUnitId = context.getResources().getString(R.string.native_ad);
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        AdLoader mAdLoader = builder.forNativeAd(new NativeAdLoadedListener())
                .withAdListener(new NativeAdErrorListener(context, 0)).build();
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        mAdLoader.loadAd(adRequest);
    }
}
