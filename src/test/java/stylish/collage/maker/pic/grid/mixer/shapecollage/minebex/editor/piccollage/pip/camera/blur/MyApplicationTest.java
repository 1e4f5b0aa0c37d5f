package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.QuadeLix.AppOpenManager;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /** The screen in front, if any. */
    private ActivityController<? extends Activity> front;

    @Test
    public void firstLaunchIsWrittenOnceAndKept() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // Robolectric runs onCreate once while building the application, so the first start has
        // already stored a time.
        assertTrue(preferences.getLong("FIRST_LAUNCH", 0) > 0);
        // A marker value: if the next onCreate rewrote the key, it would no longer read 1.
        preferences.edit().putLong("FIRST_LAUNCH", 1L).commit();
        app.onCreate(); // a later start
        assertEquals(1L, preferences.getLong("FIRST_LAUNCH", 0));
    }

    @Test
    public void eachReturnToTheForegroundLoadsOrShowsTheAppOpenAd() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Without the manifest's providers ProcessLifecycleOwner never starts, and the manager
        // would see no foreground events.
        StartAppTest.installProviders(app);
        AppOpenManager manager = app.appOpenManager;
        StandIn.handOutAds(true);
        // The app comes to the foreground on the splash: an ad is loaded.
        front = Robolectric.buildActivity(SplashActivity.class).setup();
        AppOpenAd ad = manager.appOpenAd;
        assertNotNull(ad);
        // From here a shown ad is dropped and none replaces it: keeping the same ad means not shown.
        StandIn.handOutAds(false);
        leave(true);
        // Back on another screen while MyApplication.appOpenAdPaused is set.
        MyApplication.appOpenAdPaused = true;
        front = Robolectric.buildActivity(ActPermission.class).setup();
        assertSame(ad, manager.appOpenAd);
        MyApplication.appOpenAdPaused = false;
        // Back with an ad loaded over four hours ago.
        leave(false);
        // 5 × 3 600 000 ms is 5 hours, past the four-hour limit named above.
        manager.loadTime -= 5 * 3600000L;
        front.restart().resume();
        assertSame(ad, manager.appOpenAd);
        // Back on the splash with a fresh ad.
        leave(false);
        manager.loadTime = new Date().getTime();
        // Kept so the same permission screen can be restarted, not built anew, in the last step.
        ActivityController<? extends Activity> permission = front;
        front = Robolectric.buildActivity(SplashActivity.class).setup();
        assertSame(ad, manager.appOpenAd);
        // Back on another screen with a fresh ad: it is shown, then dropped and another loaded.
        StandIn.handOutAds(true);
        leave(true);
        front = permission.restart().resume();
        // Runs what the show queued on the main looper before the ad is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }

    /**
     * The user leaves the screen in front (closing it, or to come back later); 700 ms on,
     * ProcessLifecycleOwner has the app in the background.
     */
    private void leave(boolean close) {
        front.pause().stop();
        if (close) {
            front.destroy();
        }
        // One second is more than the 700 ms ProcessLifecycleOwner waits before it reports the
        // background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        // Both are static and would carry into the next test.
        StandIn.handOutAds(false);
        MyApplication.appOpenAdPaused = false;
        if (front != null) {
            leave(true);
        }
    }
}
