/*
 * Drives the effects screen through the static bitmap fields it shares with CollageActivity: the
 * test paints a picture into collageBitmap, starts the screen and waits for its opening, then
 * checks the previews, taps every effect button, presses and releases the hold button, and
 * applies. resultBitmap is the output slot, so it is cleared before start and compared after
 * apply. The preview and button checks are shared helpers from StylishEffectsActivityTest.
 */
package com.filter.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.minebex.lib.CollageActivity;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.Screens;

/**
 * The effects screen for the picture in CollageActivity.collageBitmap. Nothing in the app starts
 * it; the test sets the bitmap and starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectsActivityTest {

    @Test
    public void opensTheCollageBitmapAndHandsBackTheEditedPicture() throws Exception {
        Bitmap collage = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collage);
        canvas.drawColor(Color.YELLOW);
        // The clip limits the blue fill to x 150..300, giving a yellow left half and a blue right
        // half.
        canvas.clipRect(150, 0, 300, 200);
        canvas.drawColor(Color.BLUE);
        CollageActivity.collageBitmap = collage;
        // Cleared so the later check can pass only if apply stores a picture here.
        CollageActivity.resultBitmap = null;
        EffectsActivity activity = Robolectric.setupActivity(EffectsActivity.class);
        // Idling 600 ms lets the panel's 500 ms slide-in finish before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertSame(collage, activity.sourceBitmap);
        // The view keeps the picture's ratio: 300 / 200 = 1.5, within 0.02.
        assertEquals(1.5f, (float) activity.gpuImageView.getWidth() / activity.gpuImageView.getHeight(), 0.02f);
        assertEquals(View.VISIBLE, activity.panelLayout.getVisibility());
        // Each preview must show yellow on its left and blue on its right, as painted above.
        StylishEffectsActivityTest.assertPreviews(activity, Color.YELLOW, Color.BLUE);
        Screens.save(activity, "effects-collage-open");

        StylishEffectsActivityTest.tapEachButton(activity, activity.gpuImageView, activity.intensitySeekBar);

        long now = SystemClock.uptimeMillis();
        // Pressing shows the original over the filtered view; releasing hides it again.
        activity.hold_button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, activity.previewImage.getVisibility());
        activity.hold_button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.INVISIBLE, activity.previewImage.getVisibility());

        // apply: the captured picture (the stand-in renders it unchanged) goes back in resultBitmap
        activity.action_button.performClick();
        // sameAs compares size and pixels, so an equal copy passes as well as the same object.
        assertTrue(collage.sameAs(CollageActivity.resultBitmap));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
