/*
 * Loads one native ad into static state: loadNativeAd builds an AdLoader whose
 * NativeAdStoreListener stores the ad in nativeAd and whose NativeAdErrorListener (variant 1)
 * clears it on failure and retries once while retryState is 1.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.R;

public abstract class NativeAdHolder {
    public static NativeAd nativeAd;
    /**
     * 1 allows one retry after a failed load; the error listener sets it to 0 before retrying.
     */
    public static int retryState = 1;
    public static void loadNativeAd(Context context) {
        Log.d("AdmobNative_Full", "NativeFull11: ");
        String adUnitId = context.getResources().getString(R.string.native_ad);
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        AdLoader mAdLoader = builder.forNativeAd(new NativeAdStoreListener())
                .withAdListener(new NativeAdErrorListener(context, 1)).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdLoader.loadAd(adRequest);
    }
}
