package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void noAds() {
        // The switch is static, so without this reset a test that turned ads on would leak into
        // the next test.
        StandIn.handOutAds(false);
    }

    @Test
    public void withoutAnAdItLoadsOnceMoreThenGoesThroughThePermissionScreen() {
        // CAMERA is missing.
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.SET_WALLPAPER);
        // Only create(), so the posted load answers stay queued and the test can run them one at a
        // time.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.runOneTask(); // the start interstitial's "no ad": the splash loads once more
        assertNull(shadowOf(splash).peekNextStartedActivity());
        looper.runOneTask(); // "no ad" again: it goes on without one, and loads no more
        // Idle means no further load answer was posted.
        assertTrue(looper.isIdle());
        assertStarted(splash, ActPermission.class);
    }

    @Test
    public void aShownAdLeadsHomeOnceDismissedWhenEveryPermissionIsGranted() {
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA, Manifest.permission.SET_WALLPAPER);
        // Set before the splash is built, because a load reads the switch when it is called.
        StandIn.handOutAds(true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertStarted(splash, MainActivity.class);
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The splash started exactly that screen and finished. */
    private static void assertStarted(Activity splash, Class<?> screen) {
        // getNextStartedActivity pops the start, so the next line checks that no second screen was
        // started.
        assertEquals(screen.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
