/*
 * Drives the photo viewer and the image-saved screen under Robolectric. Each viewer test writes a
 * small green JPEG through open(), starts the viewer on its path, then clicks views or sends keys
 * and checks what the shadow activity records as started. The shared menu checks are handed to
 * MenuCheck.tapEach, which needs ads switched on first. The @After hook switches them off again so
 * the setting does not carry into later tests.
 */
package com.minebex.photocreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.StandIn;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.Screens;

/** The viewer (LargeImageActivity) and the image-saved screen. */
@RunWith(RobolectricTestRunner.class)
public class LargeImageActivityTest {

    @After
    public void noAds() {
        // JUnit runs this after each test, even one that failed midway, so the ad switch is reset
        // either way.
        StandIn.handOutAds(false);
    }

    /**
     * Writes a 30 x 20 solid green photo and creates, starts and resumes a new viewer on it. A
     * test can therefore reopen the viewer after an earlier one has finished.
     */
    private static LargeImageActivity open() throws Exception {
        File photo = Screens.photo(new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.jpg"),
                30, 20, Color.GREEN, Color.GREEN);
        return Robolectric.buildActivity(LargeImageActivity.class,
                new Intent().putExtra("iimage", photo.getPath())).setup().get();
    }

    private static void returnsHome(LargeImageActivity viewer) {
        // getNextStartedActivity also removes the intent from the shadow's queue, so each check
        // sees only the start made by its own tap.
        assertEquals(MainActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void backHomeAndTheBackKeyReturnHome() throws Exception {
        // Each of the three ways out gets a fresh viewer, because the first exit finishes its
        // activity.
        LargeImageActivity viewer = open();
        viewer.findViewById(R.id.home_button_back).performClick();
        returnsHome(viewer);
        viewer = open();
        viewer.findViewById(R.id.home_button_home).performClick();
        returnsHome(viewer);
        viewer = open();
        // A full press is a down followed by an up, so the viewer is tested the way a real back
        // key reaches it.
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        returnsHome(viewer);
    }

    @Test
    public void topIconMenuAndPromotionTilesActAsOnHomeTheAnimatedIconShowsNoAd() throws Exception {
        StandIn.handOutAds(true);
        LargeImageActivity viewer = open();
        // Ads are on before the viewer is built, and idling afterwards lets the interstitial load
        // before the first tap.
        ShadowLooper.idleMainLooper();
        View footer = viewer.findViewById(R.id.home_footer);
        viewer.findViewById(R.id.home_top_icon).performClick();
        // The first tap hides the footer as GONE, so it frees its layout space rather than only
        // turning invisible.
        assertEquals(View.GONE, footer.getVisibility());
        viewer.findViewById(R.id.home_top_icon).performClick();
        assertEquals(View.VISIBLE, footer.getVisibility());

        viewer.findViewById(R.id.home_animated_icon).performClick();
        // The interstitial is still loaded after this tap, which is how the test shows no ad was
        // shown.
        assertNotNull(viewer.adManager.interstitialAd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Crazy Snap Photo Effect", ((TextView) dialog.findViewById(R.id.home_dialog_title)).getText().toString());
        dialog.dismiss();

        // The ids follow the order tapEach checks: rate, more apps, share, privacy, then the tiles
        // in TITLES order. The third closer must be the one that opens the store page.
        MenuCheck.tapEach(viewer, viewer.adManager, new int[]{R.id.home_rate_layout, R.id.home_more_layout,
                R.id.home_share_layout, R.id.home_privacy_layout, R.id.home_text_tile, R.id.home_3d_tile, R.id.home_birthday_tile,
                R.id.home_crazysnap_tile, R.id.home_hdframe_tile, R.id.home_selfie_tile},
                R.id.home_dialog_title, new int[]{R.id.home_dialog_close, R.id.home_dialog_later, R.id.home_dialog_install});
    }

    @Test
    public void imageSavedScreenShowsItsLayoutAndHandsThePathToTheMediaScanner() {
        ImageSavedActivity saved = Robolectric.buildActivity(ImageSavedActivity.class,
                new Intent().putExtra("imagePath", "/sdcard/Pictures/StylishCollageMaker/collage.jpg")).setup().get();
        TextView shown = (TextView) ((ViewGroup) saved.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Image saved", shown.getText().toString());
        // getSavedPaths is a set, so this shows this path and no other was passed to the scanner.
        assertEquals(Collections.singleton("/sdcard/Pictures/StylishCollageMaker/collage.jpg"),
                ShadowMediaScannerConnection.getSavedPaths());
    }
}
