package com.minebex.photocreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.AdManager;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.Connectivity;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.PrivacyPolicyActivity;

/**
 * Test helper for the menu that the home screen, My Photos and the viewer share: rate, more apps,
 * share, privacy and the six promotion tiles (text, 3D, birthday, Crazy Snap, HD frame, selfie).
 */
public final class MenuCheck {
    private MenuCheck() {
    }

    /**
     * In the order of the tile entries 4..9; TITLES[kind - 4] is the dialog title for a tile.
     */
    public static final String[] TITLES = {"Text Photo Collage Maker", "3D Photo Collage",
            "Happy Birthday Collage", "Crazy Snap Photo Effect", "HD Photo Frame & Collage",
            "Best Selfie Photo Collage"};

    /**
     * Same order as TITLES; the install closer opens the page for STORE_IDS[kind - 4].
     */
    public static final String[] STORE_IDS = {
            "collage.text.photo.collage.maker.editing.minebex.text.photo.editor",
            "photo3d.frame.editor.collage.maker.mixer.photocollageapp.photoframe.photoeditor",
            "com.birthday.photo.collage.frame.status.cake.card.maker.editor.wishes.app",
            "crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free",
            "photo.frame.photo.collage.maker.pip.editor.photo.frame.free.download.hd",
            "selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps"};

    /**
     * entries: the layouts of rate, more apps, share, privacy and the six tiles; each layout, then
     * its icon and its text (its two children), is tapped in turn with a loaded ad that the tap
     * must show. Online, they open the store page, the publisher search, a text share, the privacy
     * page, or the tile's app dialog (title view titleId), which closers[0..2] close in turn, the
     * last opening the app's store page. Then offline, privacy toasts; with no app to open
     * anything, rate does nothing and share toasts.
     */
    public static void tapEach(Activity activity, AdManager ads, int[] entries, int titleId, int[] closers) {
        Connectivity.set(true);
        // Three taps per entry: i / 3 picks the entry, i % 3 picks the layout itself, its icon or
        // its text.
        for (int i = 0; i < entries.length * 3; i++) {
            // Lets a new ad load before every tap, since each tap uses it up.
            ShadowLooper.idleMainLooper();
            assertNotNull(ads.interstitialAd);
            ViewGroup entry = activity.findViewById(entries[i / 3]);
            (i % 3 == 0 ? entry : entry.getChildAt(i % 3 - 1)).performClick();
            // Every tap must show the loaded ad and clear it.
            assertNull(ads.interstitialAd);
            Intent started = shadowOf(activity).getNextStartedActivity();
            int kind = i / 3;
            // Index 0 of entries is rate: the app's own store page.
            if (kind == 0) {
                assertEquals("market://details?id=" + activity.getPackageName(), started.getDataString());
            } else if (kind == 1) {
                // Index 1 is more apps: a store search by publisher.
                assertEquals("market://search?q=pub:Example+Studio", started.getDataString());
            } else if (kind == 2) {
                assertEquals("text/plain", started.getType());
                assertEquals(activity.getString(R.string.app_name) + ":-\nCreate your cool photo collage with this "
                        + "awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="
                        + activity.getPackageName(), started.getStringExtra(Intent.EXTRA_TEXT));
            } else if (kind == 3) {
                assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
            } else {
                // A tile starts nothing itself; it opens its app dialog.
                assertNull(started);
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertEquals(TITLES[kind - 4], ((TextView) dialog.findViewById(titleId)).getText().toString());
                // The layout tap is closed with closers[0], the icon with closers[1], the text
                // with closers[2].
                dialog.findViewById(closers[i % 3]).performClick();
                assertFalse(dialog.isShowing());
                started = shadowOf(activity).getNextStartedActivity();
                // Only closers[2] opens the store page; the other two just close the dialog.
                assertEquals(i % 3 == 2 ? "market://details?id=" + STORE_IDS[kind - 4] : null,
                        started == null ? null : started.getDataString());
            }
        }

        Connectivity.set(false);
        // Offline, privacy shows a toast instead of opening the page.
        activity.findViewById(entries[3]).performClick();
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
        // From here an intent with no activity to handle it is not started, so rate and share get
        // nothing to open.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Rate must fail silently: no new toast and no started activity.
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(entries[0]).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
        activity.findViewById(entries[2]).performClick();
        assertEquals("Error , Please try Again", ShadowToast.getTextOfLatestToast());
    }
}
