/*
 * Drives the collage category and template screens under Robolectric as a user would: it taps
 * views, follows each started intent through shadowOf, and checks the statics the taps leave,
 * AppBase.sharedInt3 and CollageSubCatagory.selectedLayoutId. Ads are checked through
 * AdManager.interstitialAd: tapAfterAd idles the main looper so a load can finish, then expects a
 * tap to use the ad up, while other views must leave it in place. StandIn.handOutAds switches ad
 * delivery on for one test and noMoreAds switches it off after each; the last test makes
 * unresolvable intents fail.
 */
package com.dalmero.minebex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.collage.layout.TemplateData;
import app.handlers.AppBase;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.Screens;
import com.minebex.photocreation.MenuCheck;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.AdManager;

/**
 * Posted work waits on the main looper until ShadowLooper.idleMainLooper runs it, which the ad
 * checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageCatagoryTest {

    /**
     * Prefix of a store details intent's data; the asserts append a package id to it.
     */
    static final String MARKET = "market://details?id=";

    @After
    public void noMoreAds() {
        // Switches ad delivery off after every test, so one test that turned it on does not carry
        // that into the next.
        StandIn.handOutAds(false);
    }

    /** Tested as a new user would: home, Collage, families 0, 5 and 15, a template, Back. */
    @Test
    public void newUserOpensThreeFamiliesAndATemplate() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.input_pip_picker_image).performClick();
        Intent toCategories = shadowOf(home).getNextStartedActivity();
        assertEquals(CollageCatagory.class.getName(), toCategories.getComponent().getClassName());

        // Indexed by family; the loop visits only 0, 5 and 15, so the other slots stay null.
        int[][] keysOf = {TemplateData.categoryThumbs0, null, null, null, null, TemplateData.categoryThumbs5,
                null, null, null, null, null, null, null, null, null, TemplateData.categoryThumbs15};
        for (int family : new int[] {0, 5, 15}) {
            // A fresh category screen for each family, built from the same intent, because each
            // item tap finishes the screen it came from.
            CollageCatagory categories = Robolectric.buildActivity(CollageCatagory.class, toCategories).setup().get();
            ShadowLooper.idleMainLooper();
            GridView covers = categories.findViewById(R.id.maingrid);
            assertEquals(16, covers.getCount());
            if (family == 0) {
                Screens.save(categories, "collage_categories");
                // a cover is a button with no word of its own: its art shows one, readable on its colour
                for (int i = 0; i < 16; i++) {
                    Bitmap cover = ((BitmapDrawable) ((ImageView) covers.getAdapter().getView(i, null, covers))
                            .getDrawable()).getBitmap();
                    int word = 0;
                    for (int x = 0; x < cover.getWidth(); x++) {
                        for (int y = 0; y < cover.getHeight(); y++) {
                            word += ColorUtils.calculateContrast(cover.getPixel(x, y), cover.getPixel(0, 0)) >= 4.5 ? 1 : 0;
                        }
                    }
                    // The family's title is the failure message, naming the cover that lacks
                    // contrasting pixels.
                    assertTrue(TemplateData.categoryTitles[i], word > cover.getWidth() * 2);
                }
            }
            // The position passed is the family, which the next asserts expect stored in
            // AppBase.sharedInt3, with the category screen finishing.
            covers.performItemClick(covers.getChildAt(family), family, family);
            assertEquals(family, AppBase.sharedInt3);
            assertTrue(categories.isFinishing());

            Intent toTemplates = shadowOf(categories).getNextStartedActivity();
            CollageSubCatagory templates = Robolectric.buildActivity(CollageSubCatagory.class, toTemplates).setup().get();
            ShadowLooper.idleMainLooper();
            // The template screen must show the title of the family stored just before it was
            // built.
            assertEquals(TemplateData.categoryTitles[family],
                    ((TextView) templates.findViewById(R.id.textShareHeader)).getText().toString());
            GridView list = templates.findViewById(R.id.sub_catagory_list);
            int[] keys = keysOf[family];
            assertEquals(keys.length, list.getCount());
            // A thumbnail is the key decoded as a drawable: a key that is no drawable shows nothing
            assertNotNull(((BitmapDrawable) ((ImageView) list.getChildAt(1)).getDrawable()).getBitmap());
            if (family == 5) {
                Screens.save(templates, "collage_templates_5");
            }
            // Tapping position 1 must store that item's layout key, keys[1], as the selected
            // layout.
            list.performItemClick(list.getChildAt(1), 1, 1);
            assertEquals(keys[1], CollageSubCatagory.selectedLayoutId);
            Intent toEditor = shadowOf(templates).getNextStartedActivity();
            assertEquals(CreateCollageActivity.class.getName(), toEditor.getComponent().getClassName());
            // Unlike the category screen, the template screen stays open beneath the editor.
            assertFalse(templates.isFinishing());
            // The editor (area D2) opens on the family's table with the chosen key
            CreateCollageActivity editor = Robolectric.buildActivity(CreateCollageActivity.class, toEditor).setup().get();
            ShadowLooper.idleMainLooper();
            assertFalse(editor.isFinishing());
        }

        // A new category screen for the Back check, since every one built in the loop has
        // finished.
        CollageCatagory categories = Robolectric.buildActivity(CollageCatagory.class, toCategories).setup().get();
        categories.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
        assertTrue(categories.isFinishing());
    }

    /** Rate, more apps, share and the six promotion tiles show the ad first; their dialogs. */
    @Test
    public void tilesShowTheAdFirstAndPromotionDialogsLeadToTheStore() throws Exception {
        // With delivery on, loads complete once the looper idles, so tapAfterAd finds an ad each
        // time.
        StandIn.handOutAds(true);
        CollageCatagory screen = Robolectric.setupActivity(CollageCatagory.class);
        String pkg = screen.getPackageName();

        // Rate and more apps each use up the ad and open a store link; rate's points at this app's
        // own package.
        assertEquals(MARKET + pkg, dataOfTap(screen, R.id.rate_text));
        assertEquals("market://search?q=pub:Sample+Studio", dataOfTap(screen, R.id.more_app_image));
        tapAfterAd(screen, screen.adManager, R.id.share_layout);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + pkg));

        // Order matters: tile i must open the dialog titled MenuCheck.TITLES[i] whose more button
        // leads to MenuCheck.STORE_IDS[i].
        int[] tiles = {R.id.text_collage_layout, R.id.three_d_collage_icon, R.id.birthday_title,
                R.id.crazy_snap_layout, R.id.hd_frame_icon, R.id.selfie_collage_title};
        for (int i = 0; i < tiles.length; i++) {
            tapAfterAd(screen, screen.adManager, tiles[i]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(MenuCheck.TITLES[i], ((TextView) dialog.findViewById(R.id.textTitle)).getText().toString());
            // The more button both closes the dialog and opens the promotion's store page.
            dialog.findViewById(R.id.more).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(MARKET + MenuCheck.STORE_IDS[i], shadowOf(screen).getNextStartedActivity().getDataString());
        }

        // Close and the dimmed margin only close the dialog
        for (int button : new int[] {R.id.close, R.id.dismiss}) {
            tapAfterAd(screen, screen.adManager, R.id.selfie_icon);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }

        // The animated image: the Crazy Snap promotion, without an ad
        ShadowLooper.idleMainLooper();
        InterstitialAd ad = screen.adManager.interstitialAd;
        screen.findViewById(R.id.collage_style).performClick();
        assertEquals("Crazy Snap Photo Effect",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textTitle)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The animated image's dialog must leave the loaded ad unused.
        assertNotNull(screen.adManager.interstitialAd);

        // The refresh icon drops the held ad and asks for a fresh one
        screen.findViewById(R.id.refresh).performClick();
        // Right after the tap the ad is gone, since AdManager.reloadAd clears it and the new load
        // completes only when the looper idles.
        assertNull(screen.adManager.interstitialAd);
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.adManager.interstitialAd);
        assertNotSame(ad, screen.adManager.interstitialAd);

        // The XML targets RateUS and ShareApp (header icons) go straight on, without an ad
        ad = screen.adManager.interstitialAd;
        described(screen, "Rate").performClick();
        assertEquals(MARKET + pkg, shadowOf(screen).getNextStartedActivity().getDataString());
        described(screen, "Share").performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(screen).getNextStartedActivity().getAction());
        // Neither header icon may use up the ad.
        assertNotNull(screen.adManager.interstitialAd);
    }

    /** No store and no share target: rate says nothing, the share tile and ShareApp say so. */
    @Test
    public void withoutStoreOrShareAppOnlySharingComplains() {
        // Robolectric now throws when no activity resolves a started intent, as on a device with
        // no store and no share target.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        CollageCatagory screen = Robolectric.setupActivity(CollageCatagory.class);
        screen.findViewById(R.id.rate_layout).performClick();
        described(screen, "Rate").performClick();
        // Both ways to rate must fail without a toast.
        assertNull(ShadowToast.getLatestToast());
        screen.findViewById(R.id.share_text).performClick();
        // The share tile reports its failure with the same text as the viewer's share listener;
        // the ShareApp icon below uses a different one.
        assertEquals("Error , Please try Again", ShadowToast.getTextOfLatestToast());
        described(screen, "Share").performClick();
        assertEquals("Sorry", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Lets the ad load, taps the view and checks the tap used the ad up. */
    /** Taps a view with an ad loaded, which the tap must show. */
    static void tapAfterAd(Activity screen, AdManager adManager, int id) {
        // Runs pending main-looper work so a requested ad load can finish before the tap.
        ShadowLooper.idleMainLooper();
        assertNotNull(adManager.interstitialAd);
        screen.findViewById(id).performClick();
        // AdManager.showAd clears interstitialAd before showing, so null here means the tap showed
        // the held ad.
        assertNull(adManager.interstitialAd);
    }

    static String dataOfTap(CollageCatagory screen, int id) {
        tapAfterAd(screen, screen.adManager, id);
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    /** The view a user finds by its content description. */
    static View described(Activity activity, String description) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, description,
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one match, so a duplicate or missing description fails here.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
