/*
 * Robolectric tests drive ActPermission, the permission screen, through clicks, permission results
 * and back presses, and check what it requests, which dialogs it shows and where it sends the
 * user. Permissions are granted on the application shadow through grant before each action, so the
 * activity's own checks see them. Outcomes are read from the activity shadow's record of requested
 * permissions and started activities. assertHomeOpened is the shared success outcome: MainActivity
 * is started and the permission screen finishes.
 */
package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActPermissionTest {
    /** What the app checks on API 33 and up (Robolectric runs SDK 35). */
    private static final String[] NEEDED = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA, Manifest.permission.SET_WALLPAPER};

    @Test
    public void tapAsksForTheMissingPermissionsOrOpensHome() {
        // Only CAMERA is granted here, so the tap should request the other two of NEEDED, in
        // NEEDED's order, under request code 123, and keep the screen open.
        grant(Manifest.permission.CAMERA);
        ActPermission activity = Robolectric.setupActivity(ActPermission.class);
        activity.findViewById(R.id.tvPermission).performClick();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.SET_WALLPAPER},
                request.requestedPermissions);
        assertFalse(activity.isFinishing());

        // Once all three are granted, the same tap skips the request and goes straight home.
        grant(NEEDED);
        activity.findViewById(R.id.tvPermission).performClick();
        assertHomeOpened(activity);
    }

    @Test
    public void allGrantedOpensHome() {
        ActPermission activity = Robolectric.setupActivity(ActPermission.class);
        grant(NEEDED);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so the reported results agree
        // with the grants made just above.
        activity.onRequestPermissionsResult(123, NEEDED, new int[NEEDED.length]);
        assertHomeOpened(activity);
    }

    @Test
    public void aDenialShowsTheDialogWhoseSettingsOpensTheAppDetails() {
        ActPermission activity = Robolectric.setupActivity(ActPermission.class);
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // In {0, 0, -1}, -1 is PERMISSION_DENIED for SET_WALLPAPER, which matches the grants above
        // that leave it out.
        activity.onRequestPermissionsResult(123, NEEDED, new int[]{0, 0, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog is up nothing has been started yet; navigation waits for a dialog
        // button.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Deny only dismisses the dialog, and the screen stays open so the user can try again.
        dialog.findViewById(R.id.tvDeny).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The same denial again builds a fresh dialog, which is read anew because the first one
        // was dismissed.
        activity.onRequestPermissionsResult(123, NEEDED, new int[]{0, 0, -1});
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvSettings).performClick();
        // Idling the main looper runs whatever the click posted before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own details page through a package: Uri built
        // from its package name.
        assertEquals(Uri.parse("package:" + activity.getPackageName()), settings.getData());
        assertEquals("Please Give Permission First !!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        ActPermission activity = Robolectric.setupActivity(ActPermission.class);
        // The negative button must close the dialog and leave the activity alive; only the
        // positive button finishes it.
        activity.onBackPressed();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to exit this application?", shadowOf(alert).getMessage());
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Grants on the application shadow, which Robolectric consults for permission checks made from
     * the app's contexts.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static void assertHomeOpened(ActPermission activity) {
        // getNextStartedActivity removes the intent it returns, so each call checks a fresh
        // launch; if nothing was started, getComponent throws NullPointerException here.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
