/*
 * Robolectric tests for the sub-category screen. With ads handed out, each tappable tile goes
 * through tapAfterAd before its store link, share intent or promotion dialog is checked. Back
 * navigation is checked twice, once offline and once online with the "Showing Ads..." progress
 * step. Every template family's frame drawables are checked against their point and cell tables.
 * The ad and store helpers come from CollageCatagoryTest, and AppBase.sharedInt3 and Connectivity
 * are set before each activity is built.
 */
package com.dalmero.minebex.lib;

import static com.dalmero.minebex.lib.CollageCatagoryTest.MARKET;
import static com.dalmero.minebex.lib.CollageCatagoryTest.described;
import static com.dalmero.minebex.lib.CollageCatagoryTest.tapAfterAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.InterstitialAdManager;
import app.collage.layout.*;
import app.handlers.AppBase;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.Connectivity;
import com.minebex.photocreation.MenuCheck;

@RunWith(RobolectricTestRunner.class)
public class CollageSubCatagoryTest {

    /**
     * Resets StandIn.handOutAds after every test, so one test's setting does not carry into the
     * next.
     */
    @After
    public void noMoreAds() {
        StandIn.handOutAds(false);
    }

    /** Rate, more apps, share and the six promotion tiles show the ad first; their dialogs. */
    @Test
    public void tilesShowTheAdFirstAndPromotionDialogsLeadToTheStore() {
        // Every tile below is tapped through tapAfterAd, so ads are turned on before the activity
        // is built.
        StandIn.handOutAds(true);
        AppBase.sharedInt3 = 3;
        CollageSubCatagory screen = Robolectric.setupActivity(CollageSubCatagory.class);
        // The package name is read once so the store URLs and the share text's "?id=" suffix can
        // be compared against it.
        String pkg = screen.getPackageName();

        tapAfterAd(screen, screen.adManager, R.id.imageRate);
        // getNextStartedActivity consumes the recorded start, so each check sees exactly the
        // intent the preceding tap produced.
        assertEquals(MARKET + pkg, shadowOf(screen).getNextStartedActivity().getDataString());
        tapAfterAd(screen, screen.adManager, R.id.textViewMoreApps);
        assertEquals("market://search?q=pub:Example+Studio", shadowOf(screen).getNextStartedActivity().getDataString());
        tapAfterAd(screen, screen.adManager, R.id.viewShare);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + pkg));

        // The tiles are listed in the same order as MenuCheck.TITLES and MenuCheck.STORE_IDS, so
        // index i ties each tile to its expected title and store id. Reordering one array without
        // the others breaks the loop.
        int[] tiles = {R.id.imageTextCollage, R.id.textView3dMineBexMaker, R.id.viewBirthday,
                R.id.imageCrazySnap, R.id.textViewHdPhotoFrameCollageMaker, R.id.viewSelfie};
        for (int i = 0; i < tiles.length; i++) {
            tapAfterAd(screen, screen.adManager, tiles[i]);
            // This is the dialog most recently shown, which is the one this tap opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(MenuCheck.TITLES[i], ((TextView) dialog.findViewById(R.id.textViewAppOnDialog)).getText().toString());
            // Pressing rateApp must both dismiss the dialog and start the store intent for this
            // tile.
            dialog.findViewById(R.id.rateApp).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(MARKET + MenuCheck.STORE_IDS[i], shadowOf(screen).getNextStartedActivity().getDataString());
        }

        // The close button and the dimmed margin only close the dialog
        for (int button : new int[] {R.id.atox_sub_menu1, R.id.dialogRootView}) {
            // Each pass reopens the HD frame dialog, because the previous pass closed it.
            tapAfterAd(screen, screen.adManager, R.id.imageHdFrame);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            // A null next start proves that neither the close button nor the margin launched
            // anything.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }

        // The animated image: the Crazy Snap promotion with its banner, without an ad
        ShadowLooper.idleMainLooper();
        // The main looper has been idled so that an ad is held here. It is captured to compare
        // against the one loaded after the refresh.
        InterstitialAd ad = screen.adManager.interstitialAd;
        // This is a plain click, not tapAfterAd, and the ad is still held afterwards, so showing
        // this promotion does not use it up.
        screen.findViewById(R.id.imageFrom).performClick();
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        assertEquals("Crazy Snap Photo Effect", ((TextView) promo.findViewById(R.id.textViewAppOnDialog)).getText().toString());
        // getCreatedFromResId identifies the banner by its resource id, with no pixel comparison.
        assertEquals(R.drawable.home_banner_crazysnap,
                shadowOf(((ImageView) promo.findViewById(R.id.imageAppOnDialog)).getDrawable()).getCreatedFromResId());
        assertNotNull(screen.adManager.interstitialAd);

        // The refresh icon drops the held ad and asks for a fresh one
        screen.findViewById(R.id.shareBtn).performClick();
        // The refresh clears interstitialAd at once; the new one appears only after the looper
        // runs.
        assertNull(screen.adManager.interstitialAd);
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.adManager.interstitialAd);
        // assertNotSame proves a new ad object was loaded rather than the captured one being
        // restored.
        assertNotSame(ad, screen.adManager.interstitialAd);

        // The XML targets RateUS and ShareApp (header icons) go straight on, without an ad
        described(screen, "Rate").performClick();
        // The header icons found by content description are clicked directly, and the ad check at
        // the end shows the held ad is left untouched.
        assertEquals(MARKET + pkg, shadowOf(screen).getNextStartedActivity().getDataString());
        described(screen, "Share").performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(screen).getNextStartedActivity().getAction());
        assertNotNull(screen.adManager.interstitialAd);
    }

    /** Back: offline the category screen opens at once; online after "Showing Ads..." and the failed ad. */
    @Test
    public void backGoesThroughTheAdStepToTheCategoryScreen() {
        // In the offline pass no dialog is expected at all, so the ad step is skipped entirely.
        AppBase.sharedInt3 = 0;
        Connectivity.set(false);
        CollageSubCatagory offline = Robolectric.setupActivity(CollageSubCatagory.class);
        offline.onBackPressed();
        assertEquals(CollageCatagory.class.getName(),
                shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes itself after starting the category screen.
        assertTrue(offline.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        Connectivity.set(true);
        CollageSubCatagory online = Robolectric.setupActivity(CollageSubCatagory.class);
        // The looper is idled after setup so the online screen's pending startup work has run
        // before back is pressed.
        ShadowLooper.idleMainLooper();
        online.onBackPressed();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Showing Ads...", shadowOf(progress).getMessage().toString());
        // Until the looper runs, only the progress dialog is up and nothing has been started yet.
        assertNull(shadowOf(online).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());
        // Once the looper runs, the progress dialog is gone and exactly one start of the category
        // screen is recorded, as the next null check shows.
        Intent back = shadowOf(online).getNextStartedActivity();
        assertEquals(CollageCatagory.class.getName(), back.getComponent().getClassName());
        assertNull(shadowOf(online).getNextStartedActivity());
        // The static close listener is cleared once the ad step ends.
        assertNull(InterstitialAdManager.closeListener);
        assertTrue(online.isFinishing());
        // The recorded intent is replayed into a real CollageCatagory to check that the screen it
        // opens shows 16 grid entries.
        CollageCatagory categories = Robolectric.buildActivity(CollageCatagory.class, back).setup().get();
        assertEquals(16, ((GridView) categories.findViewById(R.id.maingrid)).getCount());
    }

    /**
     * Every family's keys: the frame is a 600x600 drawable, the table has one point and one
     * cell per photo, each point lies in its cell and the frame lets the photo show there.
     */
    @Test
    public void everyTemplateHasAFrameCellsAndPoints() throws Exception {
        // One table per family, in order, so tables[family] pairs with
        // TemplateData.categoryThumbs<family>. The loop bound of 16 must match this array's
        // length.
        Object[] tables = {new GridLayouts(), new GridLayouts2(), new GridLayouts3(), new GridLayouts4(),
                new GridLayouts5(), new GridLayouts6(), new GridLayouts7(), new GridLayouts8(),
                new GridLayouts9(), new GridLayouts10(), new GridLayouts11(), new GridLayouts12(),
                new GridLayouts13(), new GridLayouts14(), new GridLayouts15(), new GridLayouts16()};
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (int family = 0; family < 16; family++) {
            // Reflection reads categoryThumbs0 through categoryThumbs15; a missing field throws
            // and fails the test.
            int[] keys = (int[]) TemplateData.class.getField("categoryThumbs" + family).get(null);
            assertTrue(keys.length > 0);
            Object table = tables[family];
            for (int key : keys) {
                String at = "family " + family + " key " + resources.getResourceEntryName(key);
                // getPoints is invoked on the instance, but getPolygons is invoked with a null
                // target, which works only because getPolygons is static.
                float[][] points = (float[][]) table.getClass().getMethod("getPoints", int.class).invoke(table, key);
                float[][][] cells = (float[][][]) table.getClass().getMethod("getPolygons", int.class).invoke(null, key);
                // Each key is both the frame drawable and the lookup key into the tables.
                Bitmap frame = BitmapFactory.decodeResource(resources, key);
                assertEquals(at, 600, frame.getWidth());
                assertEquals(at, 600, frame.getHeight());
                // Points and cells pair by index, so their counts must match.
                assertEquals(at, cells.length, points.length);
                for (int c = 0; c < cells.length; c++) {
                    assertTrue(at + " point " + c, inside(cells[c], points[c]));
                    // The pixel of the 600x600 frame at the point, truncated to ints, must be
                    // fully transparent so the photo shows through there.
                    assertEquals(at + " point " + c, 0, Color.alpha(frame.getPixel((int) points[c][0], (int) points[c][1])));
                }
            }
        }
    }

    /**
     * Even-odd ray casting: a ray from p to the right is tested against each edge from vertex j to
     * vertex i, and the result flips for each edge it crosses. Example: for the square
     * (0,0),(10,0),(10,10),(0,10) and p=(5,5), only the two vertical edges straddle y=5. Their
     * crossings are at x=10 and x=0, and only x=10 lies right of 5, so the result flips once to
     * true.
     */
    static boolean inside(float[][] cell, float[] p) {
        boolean in = false;
        for (int i = 0, j = cell.length - 1; i < cell.length; j = i++) {
            // Because the straddle test is strict on both ends, a horizontal edge never passes it,
            // and the division below is never by zero.
            if ((cell[i][1] > p[1]) != (cell[j][1] > p[1])
                    && p[0] < (cell[j][0] - cell[i][0]) * (p[1] - cell[i][1]) / (cell[j][1] - cell[i][1]) + cell[i][0]) {
                in = !in;
            }
        }
        return in;
    }
}
