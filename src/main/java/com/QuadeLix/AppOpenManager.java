/*
 * Shows a full-screen app-open ad each time the app process comes back to the foreground. The
 * constructor registers one instance for two kinds of events. Per-activity callbacks record which
 * activity to show the ad over, and process lifecycle events call onStart. onStart only loads an
 * ad while the splash activity is in front. Otherwise it shows the cached ad if none is already
 * showing and the cached one loaded under four hours ago, and it requests a new one when it cannot
 * show. The load callback writes appOpenAd and loadTime, and onStart reads them.
 */
package com.QuadeLix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.R;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.SplashActivity;

import appopen.AppOpenContentCallback;

public class AppOpenManager
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so the flag is shared by every instance; onStart refuses to show while it is true.
     */
    public static boolean isShowingAd;
    public Activity currentActivity;
    public final MyApplication application;
    public long loadTime = 0L;

    public AppOpenManager(MyApplication paramMyApplication) {
        this.application = paramMyApplication;
        paramMyApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Skips the request only when a cached ad exists and is still fresh; a missing or stale ad
        // triggers a new load.
        if ((this.appOpenAd != null) && (wasLoadTimeLessThanNHoursAgo(4)))
            return;
        AppOpenAd.AppOpenAdLoadCallback localAppOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdLoaded(AppOpenAd paramAppOpenAd) {
                AppOpenManager.this.appOpenAd = paramAppOpenAd;
                // Stamping the load time here is what the four-hour freshness check measures
                // against.
                AppOpenManager.this.loadTime = new Date().getTime();
            }
        };
        AdRequest localAdRequest = new AdRequest.Builder().build();
        MyApplication localMainApplication = this.application;
        AppOpenAd.load(this.application, localMainApplication.getResources().getString(R.string.google_open_app), localAdRequest,  1, localAppOpenAdLoadCallback);
    }

    // A loaded ad is considered fresh for the given number of hours.
    private boolean wasLoadTimeLessThanNHoursAgo(int paramInt) {
        // 3600000 is milliseconds per hour, so with 4 the limit is 14,400,000 ms; while loadTime
        // is still 0 this is false.
        return new Date().getTime() - this.loadTime < 3600000 * paramInt;
    }

    @Override
    public final void onActivityCreated(Activity paramActivity, Bundle paramBundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity paramActivity) {
        // Clears the reference whichever activity was destroyed, so no destroyed activity is held.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity paramActivity) {
    }

    @Override
    public final void onActivityResumed(Activity paramActivity) {
        this.currentActivity = paramActivity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity paramActivity, Bundle paramBundle) {
    }

    @Override
    public final void onActivityStarted(Activity paramActivity) {
        // Both start and resume record the activity, so the newest visible one is used for
        // showing.
        this.currentActivity = paramActivity;
    }

    @Override
    public final void onActivityStopped(Activity paramActivity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // MyApplication.appOpenAdPaused is checked first; while it is true, a foreground return
        // neither loads nor shows an ad.
        if (!MyApplication.appOpenAdPaused) {
            // From the splash screen the ad is only fetched, never shown.
            if (this.currentActivity instanceof SplashActivity) {
                loadAd();
            } else {
                Log.d("AppOpenManager", "showAdIfAvailable " + !isShowingAd + " " + (this.appOpenAd != null) + " "
                        + wasLoadTimeLessThanNHoursAgo(4));
                if ((isShowingAd) || (this.appOpenAd == null) || (!wasLoadTimeLessThanNHoursAgo(4))) {
                    Log.d("AppOpenManager", "Can not show ad.");
                    loadAd();
                } else {
                    Log.d("AppOpenManager", "Will show ad.");
                    AppOpenContentCallback localFullScreenContentCallback = new AppOpenContentCallback(this);
                    // The callback is attached before show so it is in place for the ad's
                    // full-screen events.
                    this.appOpenAd.setFullScreenContentCallback(localFullScreenContentCallback);
                    this.appOpenAd.show(this.currentActivity);
                }
            }
        }
        Log.d("AppOpenManager", "onStart");
    }

}
