/*
 * Robolectric tests of MainActivity, the home screen. Each test starts it, usually through start,
 * which also idles the main looper so queued ad callbacks run. It then taps controls by id and
 * reads what was launched from the activity shadow. started, request and opened each remove
 * entries from the shadow's queue of started intents, so the reads must match the launches one to
 * one; peekNextStartedActivity reads without removing when an intent is checked twice. Test
 * pictures come from Screens.photo as 40x20 JPEGs, red on the left and blue on the right, and
 * tilted decodes the path handed to TiltActivity.
 */
package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmero.minebex.lib.CollageCatagory;
import com.google.android.gms.ads.StandIn;
import com.minebex.photocreation.MyPhotos;
import com.minebex.photocreation.MenuCheck;
import com.minebex.tiltblur.TiltActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.handlers.AppBase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set either by start or by the splash-driven launch in the first test; every helper reads it.
     */
    private MainActivity home;

    @After
    public void noAds() {
        // Ad hand-out is static state, so switching it off after each test keeps one test's ads
        // out of the next.
        StandIn.handOutAds(false);
    }

    /** The home screen, after its ad load has answered. */
    private void start() {
        home = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
    }

    private void tap(int id) {
        home.findViewById(id).performClick();
    }

    private Intent started() {
        return shadowOf(home).getNextStartedActivity();
    }

    /** The last request for a result, taken off the list that started() reads as well. */
    private IntentForResult request() {
        // Robolectric records a for-result launch in both queues, so draining the plain queue
        // keeps a later started() from returning this same launch.
        started();
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** What the last start opened: its screen, else its Uri, else its action. */
    private String opened() {
        Intent intent = started();
        // The checks run in this order: an explicit intent names a screen, and implicit ones are
        // told apart by Uri (store links) before action (gallery, camera, share).
        return intent.getComponent() != null ? screen(intent)
                : intent.getData() != null ? intent.getDataString() : intent.getAction();
    }

    /** The picture handed to the tilt editor. */
    private Bitmap tilted() {
        Intent tilt = started();
        assertEquals(TiltActivity.class.getName(), screen(tilt));
        // The picture arrives as a file path; decoding it shows the file holds the expected image.
        return BitmapFactory.decodeFile(tilt.getStringExtra("selectedImagePath"));
    }

    /** Whether the interstitial loaded at start has been shown (AdManager.showAd lets go of it). */
    private boolean adShown() {
        return home.adManager.interstitialAd == null;
    }

    private static boolean red(int pixel) {
        // The check is lenient because JPEG shifts colours slightly: pure red passes with red near
        // 255 and blue near 0, while pure blue fails the red threshold.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void newUserStartsTheAppAndEachHomeControlOpensWhatItNames() throws Exception {
        // All three permissions are granted so nothing on the path from splash to home stops for a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.SET_WALLPAPER);
        Connectivity.set(true);
        // Empties the save folder so the home screen starts against fresh storage.
        SaveFolder.reset();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper();
        // Home is built from the intent the splash started, so it receives whatever that intent
        // carries.
        home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        Screens.save(home, "home");

        // The array holds pairs of a control id and the expected opened() value. The loop steps by
        // two, so the array must keep an even length in id-then-expectation order.
        Object[] controls = {R.id.pip_online_image, Intent.ACTION_GET_CONTENT, R.id.pip_camera_image, MediaStore.ACTION_IMAGE_CAPTURE,
                R.id.rate_app_text, "market://details?id=" + home.getPackageName(),
                R.id.more_apps_text, "market://search?q=pub:Example+Studio", R.id.share_app_text, Intent.ACTION_SEND,
                R.id.privacy_app_text, PrivacyPolicyActivity.class.getName(), R.id.btnShowApps, PrivacyPolicyActivity.class.getName()};
        for (int i = 0; i < controls.length; i += 2) {
            tap((Integer) controls[i]);
            // Each tap must start exactly one activity, or the queue falls out of step with the
            // pairs that follow.
            assertEquals(controls[i + 1], opened());
        }

        tap(R.id.birthday_click);
        Dialog promotion = ShadowDialog.getLatestDialog();
        // Idling lets posted work finish before the dialog is drawn to a PNG.
        ShadowLooper.idleMainLooper();
        Screens.save(promotion.getWindow().getDecorView(), "home_promotion");
        assertEquals("Happy Birthday Collage", ((TextView) promotion.findViewById(R.id.image_title_dialog)).getText().toString());
        promotion.findViewById(R.id.cross_layout).performClick();

        // The action icon closes the footer menu that setupViews opened, and opens it again.
        View footer = home.findViewById(R.id.share_layout_footer);
        tap(R.id.action_icon);
        assertEquals(View.GONE, footer.getVisibility());
        tap(R.id.action_icon);
        assertEquals(View.VISIBLE, footer.getVisibility());

        // Collage and My Photos close the home screen; My Photos lets go of the kept picture first.
        tap(R.id.input_pip_picker_image);
        assertEquals(CollageCatagory.class.getName(), opened());
        // Under Robolectric, finishing only marks the activity, so its views still take the taps
        // that follow.
        assertTrue(home.isFinishing());
        // A placeholder bitmap lets the null check below show that My Photos released it.
        AppBase.cachedBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        tap(R.id.button_my_photos);
        assertEquals(MyPhotos.class.getName(), opened());
        assertNull(AppBase.cachedBitmap);
    }

    @Test
    public void galleryPickOpensInTheTiltEditorAndACancelledPickStartsNothing() throws Exception {
        start();
        tap(R.id.pip_online_image);
        IntentForResult pick = request();
        // The gallery pick asks for any image type under request code 48.
        assertEquals("image/*", pick.intent.getType());
        assertEquals(48, pick.requestCode);
        // A cancelled pick hands back no data, and home must start nothing.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(started());

        Uri uri = Uri.parse("content://media/external/images/media/7");
        File photo = Screens.photo(new File(home.getFilesDir(), "gallery.jpg"), 40, 20, Color.RED, Color.BLUE);
        // Robolectric's content resolver serves this Uri from the photo file, so no media store is
        // involved.
        shadowOf(home.getContentResolver()).registerInputStream(uri, new FileInputStream(photo));
        AppBase.cachedBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        tap(R.id.pip_online_image);
        shadowOf(home).receiveResult(request().intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Peeked rather than taken, so tilted() can still remove it and check it below.
        Intent tilt = shadowOf(home).peekNextStartedActivity();
        assertEquals(40, tilted().getWidth());
        assertFalse(tilt.getBooleanExtra("isSession", true));
        // Only a lower bound on MAX_SIZE is asserted.
        assertTrue(tilt.getIntExtra("MAX_SIZE", 0) >= 600);
        // A successful pick also releases the cached bitmap.
        assertNull(AppBase.cachedBitmap);
    }

    @Test
    public void cameraShotThroughTheFileProviderOpensInTheTiltEditorAndNoCameraAppToasts() throws Exception {
        // The folder is reset before start, so the camera path has to create the save folder
        // itself.
        SaveFolder.reset();
        start();
        tap(R.id.pip_camera_image);
        IntentForResult shot = request();
        assertEquals(44, shot.requestCode);
        // The tap must create the save folder before the camera receives its output Uri.
        assertTrue(MyApplication.saveDirectory.isDirectory());
        // EXTRA_OUTPUT holds a FileProvider content Uri; writing through it puts the bytes into
        // the file that home reads afterwards.
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes through the Uri it was handed.
        File photo = Screens.photo(new File(home.getFilesDir(), "shot.jpg"), 40, 20, Color.RED, Color.BLUE);
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(photo.toPath()));
        }
        shadowOf(home).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // The result carries no data, so home reads pic.jpg from the save folder, where the camera
        // wrote.
        assertEquals(new File(MyApplication.saveDirectory, "pic.jpg").getPath(),
                shadowOf(home).peekNextStartedActivity().getStringExtra("selectedImagePath"));
        assertEquals(40, tilted().getWidth());

        // checkActivities(true) makes Robolectric reject intents that no installed activity can
        // take, so the camera intent fails to resolve and home shows a toast instead.
        shadowOf(home.getApplication()).checkActivities(true);
        tap(R.id.pip_camera_image);
        assertEquals("There is no Camera app to handle this request!", ShadowToast.getTextOfLatestToast());
    }

    private Bitmap turn(int button) {
        // Taps a turn button, runs its posted work, and returns the picture handed to the tilt
        // editor.
        tap(button);
        ShadowLooper.idleMainLooper();
        return tilted();
    }

    @Test
    public void turnButtonsHandOnThePictureTurnedOrFlippedAsNamed() throws Exception {
        start();
        // With no picture picked yet, turning starts nothing.
        tap(R.id.button_CW);
        ShadowLooper.idleMainLooper();
        assertNull(started());

        File photo = Screens.photo(new File(home.getFilesDir(), "turn.jpg"), 40, 20, Color.RED, Color.BLUE);
        tap(R.id.pip_online_image);
        shadowOf(home).receiveResult(request().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Removes the tilt launch made by the pick, so turn reads only launches from the buttons.
        tilted();

        // Worked example: the 40x20 photo is red for x 0-19 and blue for x 20-39. Turned clockwise
        // it becomes 20x40 with red on top, so (10,5) is red and (10,35) is blue.
        Bitmap cw = turn(R.id.button_CW);
        assertEquals(20, cw.getWidth());
        assertTrue(red(cw.getPixel(10, 5)));
        assertFalse(red(cw.getPixel(10, 35)));
        // Counter-clockwise applies to the already turned picture and brings it back to 40x20 with
        // red on the left, so (5,10) is red; a width of 40 shows that turns accumulate.
        Bitmap ccw = turn(R.id.button_CCW);
        assertEquals(40, ccw.getWidth());
        assertTrue(red(ccw.getPixel(5, 10)));
        // A horizontal flip of that 40x20 picture moves red to the right half, so (35,10) is red
        // and (5,10) is not.
        Bitmap flipped = turn(R.id.button_flip);
        assertTrue(red(flipped.getPixel(35, 10)));
        assertFalse(red(flipped.getPixel(5, 10)));
    }

    @Test
    public void menuAndPromotionTilesShowAnAdThenOpenWhatTheyNameTheLogoShowsNoAd() {
        // Ads are handed out so each tile shows an interstitial before opening what it names.
        StandIn.handOutAds(true);
        start();
        // Passes MenuCheck.tapEach the tile ids, the dialog title id and the ids of the buttons
        // that close dialogs.
        MenuCheck.tapEach(home, home.adManager, new int[]{R.id.nav_rate_click, R.id.nav_more_apps_click,
                R.id.share_app_click, R.id.nav_privacy_click, R.id.text_photo_click, R.id.collage3d_click, R.id.birthday_click,
                R.id.crazy_snap_click, R.id.hd_frame_click, R.id.selfie_posterclick},
                R.id.image_title_dialog, new int[]{R.id.cross_layout, R.id.maybelater_layout, R.id.rateDialogButton});
        // Offline now, the Apps button toasts as the privacy entry does.
        ShadowToast.reset();
        tap(R.id.btnShowApps);
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        tap(R.id.animated_logo_id);
        // The interstitial loaded at start is still held, so the logo opened its dialog without
        // showing an ad.
        assertFalse(adShown());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Crazy Snap Photo Effect", ((TextView) dialog.findViewById(R.id.image_title_dialog)).getText().toString());
        // Sized from the screen width, with the app's banner and icon.
        int width = home.getResources().getDisplayMetrics().widthPixels;
        ImageView banner = dialog.findViewById(R.id.bannerImage);
        // Worked example: on a screen 360 pixels wide, the inner layout is 360 px tall and the
        // banner is 360*55/100 = 198 px in integer math.
        assertEquals(width, dialog.findViewById(R.id.innnerLayout).getLayoutParams().height);
        assertEquals(width * 55 / 100, banner.getLayoutParams().height);
        assertEquals(R.drawable.home_banner_crazysnap, shadowOf(banner.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.home_icon_crazysnap,
                shadowOf(((ImageView) dialog.findViewById(R.id.photo_imageView2)).getDrawable()).getCreatedFromResId());
    }
}
