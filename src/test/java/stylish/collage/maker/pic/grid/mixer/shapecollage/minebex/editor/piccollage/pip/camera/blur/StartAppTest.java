package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app as a phone starts it, from the manifest's launcher
 * activity, follows every activity the app starts, answers the permission request as a user
 * tapping Allow would (Deny with -Dstart.deny=true) and writes a PNG of each screen reached into
 * the build's screens folder. Allowed, it ends on the home screen; denied, on the permission screen
 * with its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    /** What Activity.requestPermissions starts: the system's permission prompt. */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** The screen in front. */
    private ActivityController<? extends Activity> front;

    @Test
    public void startsTheApp() throws Exception {
        // Boolean.getBoolean reads a system property; unset, it is false and the run allows.
        boolean deny = Boolean.getBoolean("start.deny");
        String run = deny ? "start-denied-" : "start-";
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        // The launcher activity the manifest declares, as a phone's home screen would start it.
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        List<Class<?>> reached = new ArrayList<>();
        boolean tapped = false;
        // At most 10 screens, so screens that keep starting each other cannot loop forever.
        while (reached.size() < 10) {
            reached.add(screen.getClass());
            // Files are named by run, position and screen, for example start-1-SplashActivity.png.
            Screens.save(screen, run + reached.size() + "-" + screen.getClass().getSimpleName());
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Tapped once only, so a return to the permission screen ends the run instead of
            // asking again.
            if (next == null && screen instanceof ActPermission && !tapped) {
                // The permission screen waits for the user to tap its button.
                tapped = true;
                screen.findViewById(R.id.tvPermission).performClick();
                next = shadowOf(screen).getNextStartedActivity();
            }
            // The system prompt is no activity of the app and cannot be opened here; it is
            // answered directly and the screen's next start read afterwards.
            if (next != null && REQUEST_PERMISSIONS.equals(next.getAction())) {
                answer(screen, !deny);
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            screen = open(next);
        }
        if (deny) {
            assertEquals(Arrays.asList(SplashActivity.class, ActPermission.class), reached);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog's window is laid out on the next frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Screens.save(dialog.getWindow().getDecorView(), run + "3-permission-dialog");
        } else {
            assertEquals(Arrays.asList(SplashActivity.class, ActPermission.class, MainActivity.class), reached);
        }
    }

    /**
     * A phone creates the manifest's content providers (lifecycle-process's initializer, which
     * starts ProcessLifecycleOwner, among them) as the process starts; Robolectric leaves that out.
     */
    static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            // The ProviderInfo is passed so each provider is created with its manifest authority;
            // a class named in the manifest but not on the classpath makes Class.forName throw.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
    }

    /** Brings up the activity an Intent names over the one in front, in the system's order. */
    private Activity open(Intent intent) throws Exception {
        // The order the system keeps: pause the old screen, set up the new one, then stop the old
        // one.
        ActivityController<? extends Activity> previous = front;
        if (previous != null) {
            previous.pause();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        front = Robolectric.buildActivity(type, intent).setup();
        if (previous != null) {
            previous.stop();
            // Only finishing screens are destroyed; the others stay stopped, as in a back stack.
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        return front.get();
    }

    /** The system's permission prompt covers the screen; the user taps Allow (or Deny). */
    private void answer(Activity screen, boolean allow) {
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The prompt covers the screen, so it is paused while the user answers and resumed
        // afterwards.
        front.pause();
        // A new int array is all 0, which is PERMISSION_GRANTED, so allowing needs no fill.
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            // Granted in the application too, so later permission checks agree with the answer.
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(screen.getApplication()).denyPermissions(request.requestedPermissions);
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        front.resume();
    }

    /**
     * The user leaves the app: the process goes to the background (ProcessLifecycleOwner keeps its
     * state from test to test).
     */
    @After
    public void leave() {
        if (front != null) {
            front.pause().stop().destroy();
        }
        // One second is past the 700 ms ProcessLifecycleOwner waits before it reports the
        // background, so the next test starts from there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
