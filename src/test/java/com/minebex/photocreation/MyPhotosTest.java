/*
 * Exercises the My Photos grid end to end under Robolectric. Pictures written into
 * MyApplication.saveDirectory appear as grid cells, and a tapped cell opens the viewer with that
 * cell's path. The viewer's share then sends that same file through a content URI.
 * SaveFolder.reset runs before each test so every test starts from the folder state it builds
 * itself, and the @After hook switches ads off again. Glide loads images off the main thread, so
 * shown() alternates idling the looper with short sleeps until a bitmap arrives.
 */
package com.minebex.photocreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.StandIn;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.SaveFolder;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyPhotosTest {
    /**
     * The folder the grid lists; the tests write their JPEGs straight into it.
     */
    private static final File SAVED = MyApplication.saveDirectory;

    @Before
    public void noSaveFolder() throws Exception {
        // The second test relies on this to start with no saved folder at all, which must give
        // zero cells.
        SaveFolder.reset();
    }

    @After
    public void noAds() {
        StandIn.handOutAds(false);
    }

    /** Runs the main loop until Glide has put a picture into the view (its work is off the main thread). */
    private static Bitmap shown(ImageView view) throws InterruptedException {
        // The loop runs at most 200 rounds of 20 ms, about four seconds. If no bitmap arrives by
        // then, the cast or getBitmap below throws and the test fails.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            ShadowLooper.idleMainLooper();
            // The sleep gives Glide's background thread time to decode. Idling alone only runs
            // work already posted to the main thread.
            Thread.sleep(20);
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void newUserSeesTwoSavedPicturesOpensOneAndSharesIt() throws Exception {
        // One picture is solid red and the other solid blue, so the centre pixel later tells which
        // file the viewer shows.
        File red = Screens.photo(new File(SAVED, "red.jpg"), 300, 200, Color.RED, Color.RED);
        File blue = Screens.photo(new File(SAVED, "blue.jpg"), 300, 200, Color.BLUE, Color.BLUE);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.button_my_photos).performClick();
        // The intent the home button started is fed to My Photos, so the test follows the route a
        // user takes.
        MyPhotos photos = Robolectric.buildActivity(MyPhotos.class, shadowOf(home).getNextStartedActivity()).setup().get();
        GridView grid = photos.findViewById(R.id.myphotos_gridview);
        ShadowLooper.idleMainLooper();
        // Idling lets the grid lay out its cells first. Exactly two cells then shows each file is
        // listed once.
        assertEquals(2, grid.getChildCount());
        shown((ImageView) grid.getChildAt(0));
        shown((ImageView) grid.getChildAt(1));
        Screens.save(photos, "my_photos");

        grid.getChildAt(1).performClick();
        Intent open = shadowOf(photos).getNextStartedActivity();
        String path = open.getStringExtra("iimage");
        // This test does not fix the cell order, so the expected path is read from the adapter
        // rather than assumed.
        assertEquals(grid.getAdapter().getItem(1), path);
        LargeImageActivity viewer = Robolectric.buildActivity(LargeImageActivity.class, open).setup().get();
        Bitmap picture = shown((ImageView) viewer.findViewById(R.id.home_image));
        ShadowLooper.idleMainLooper();
        Screens.save(viewer, "viewer");
        // This holds for either order. If the opened file is red, the centre pixel's red channel
        // must be above 128; otherwise it must not be. For example, a blue centre has red near 0,
        // so false equals false.
        assertEquals(path.equals(red.getPath()), Color.red(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)) > 128);

        viewer.findViewById(R.id.home_button_share).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // Without this flag the receiving app would not be granted read access to the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the URI back and comparing every byte shows the share carries exactly the file
        // that was opened.
        try (InputStream in = viewer.getContentResolver().openInputStream(stream)) {
            assertTrue(Arrays.equals(Files.readAllBytes(new File(path).toPath()), in.readAllBytes()));
        }
    }

    @Test
    public void gridListsEachSavedPictureOnceOnEveryResumeAndNoFolderOrAnEmptyOneNoCells() throws Exception {
        // One activity is reused and moved through pause and resume, so the counts show the list
        // is rebuilt on resume.
        ActivityController<MyPhotos> controller = Robolectric.buildActivity(MyPhotos.class).setup();
        GridView grid = controller.get().findViewById(R.id.myphotos_gridview);
        assertEquals(0, grid.getAdapter().getCount());
        // An empty folder must also give zero cells.
        SAVED.mkdirs();
        controller.pause().resume();
        assertEquals(0, grid.getAdapter().getCount());
        File one = Screens.photo(new File(SAVED, "one.jpg"), 30, 30, Color.RED, Color.RED);
        File two = Screens.photo(new File(SAVED, "two.jpg"), 30, 30, Color.BLUE, Color.BLUE);
        // Two resume cycles would double the count to 4 if resume added files without clearing the
        // old list.
        controller.pause().resume().pause().resume();
        assertEquals(2, grid.getAdapter().getCount());
        // The check compares sets because the order of a folder listing is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(one.getPath(), two.getPath())),
                new HashSet<>(Arrays.asList(grid.getAdapter().getItem(0), grid.getAdapter().getItem(1))));
    }

    @Test
    public void backIconAndBackKeyReturnHome() {
        MyPhotos photos = Robolectric.setupActivity(MyPhotos.class);
        // The toolbar icon and the back key must each start MainActivity and finish My Photos.
        photos.findViewById(R.id.btnToolbarHome).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
        assertTrue(photos.isFinishing());

        photos = Robolectric.setupActivity(MyPhotos.class);
        photos.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        photos.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
        assertTrue(photos.isFinishing());
    }

    @Test
    public void menuAndPromotionTilesShowAnAdThenOpenWhatTheyNameTheRotatingIconShowsNoAd() {
        StandIn.handOutAds(true);
        MyPhotos photos = Robolectric.setupActivity(MyPhotos.class);
        ShadowLooper.idleMainLooper();
        photos.findViewById(R.id.rotate_icon).performClick();
        // The interstitial is still loaded after this tap, so the rotating icon showed no ad.
        assertNotNull(photos.adHelper.interstitialAd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Crazy Snap Photo Effect", ((TextView) dialog.findViewById(R.id.appTitle)).getText().toString());
        dialog.findViewById(R.id.cancelLayout).performClick();

        // These are the same menu checks as the viewer's, with this screen's ids in the order
        // matching TITLES and STORE_IDS.
        MenuCheck.tapEach(photos, photos.adHelper, new int[]{R.id.rateApp, R.id.moreApp, R.id.shareApp,
                R.id.onlineApp, R.id.mmTextCollageLayout, R.id.mm3dCollageLayout, R.id.mmBirthdayLayout, R.id.mmCrazyLayout,
                R.id.mmHdLayout, R.id.mmSelfieLayout},
                R.id.appTitle, new int[]{R.id.cancelLayout, R.id.bottomLayout, R.id.openStoreButton});
    }
}
