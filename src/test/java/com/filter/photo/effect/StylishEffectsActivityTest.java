package com.filter.photo.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.collage.layout.EffectsPaths;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.Screens;

/**
 * The effects screen the collage editor opens on a photo ("inputpath"). The GL stand-in renders
 * nothing, so the filters are checked by class and parameters, not pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class StylishEffectsActivityTest {

    /** The effect id of each button effect1..effect25, as the screen pairs them. */
    static final int[] IDS = {4, 13, 14, 2, 10, 9, 8, 17, 20, 18, 21, 22, 23, 48, 49, 53, 54, 55, 57,
            59, 16, 65, 67, 68, 69};
    /** The ids whose filter has nothing for the slider to drive. */
    static final Set<Integer> FIXED = new HashSet<>(Arrays.asList(2, 23, 53, 54, 55, 67));

    /**
     * A fresh folder for each test, removed afterwards, holds the photos it writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void newUserOpensAPhotoPicksThreeEffectsAndApplies() throws Exception {
        // 800x600 photo in two colours, the first on the left and the second on the right.
        File photo = Screens.photo(folder.newFile("photo.jpg"), 800, 600, Color.RED, Color.BLUE);
        StylishEffectsActivity activity = open(photo);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        // scaled to the screen, shown with its ratio, original hidden, panel slid up, 25 previews
        assertEquals(screenWidth, activity.sourceBitmap.getWidth());
        // Scaled to the screen width keeping 4:3, with integer division: a 480 px screen gives
        // 480x360.
        assertEquals(screenWidth * 3 / 4, activity.sourceBitmap.getHeight());
        // 800/600 = 4/3, within 0.02 for the view's rounding.
        assertEquals(4 / 3f, (float) activity.gpuImageView.getWidth() / activity.gpuImageView.getHeight(), 0.02f);
        assertEquals(View.INVISIBLE, activity.previewImage.getVisibility());
        assertTrue(activity.slideInAnimation instanceof TranslateAnimation);
        assertTrue(activity.slideInAnimation.hasEnded());
        assertEquals(View.VISIBLE, activity.panelLayout.getVisibility());
        assertPreviews(activity, Color.RED, Color.BLUE);
        Screens.save(activity, "effects-stylish-open");
        // The parent of effect1 is the row holding all the previews.
        Screens.save((View) activity.findViewById(R.id.effect1).getParent(), "effects-stylish-previews");

        // three buttons, three filters; the slider starts each at 50 and then drives it
        SeekBar slider = activity.intensitySeekBar;
        tap(activity, 1);
        GPUImageFilter sepia = activity.gpuImageView.getFilter();
        assertTrue(sepia instanceof GPUImageSepiaToneFilter);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // Intensity is progress / 50: 50 gives 1.0, and 90 gives 1.8 below.
        assertEquals(1f, (float) field(sepia, "intensity"), 1e-4f);
        tap(activity, 2);
        GPUImageFilter hue = activity.gpuImageView.getFilter();
        assertTrue(hue instanceof GPUImageHueFilter);
        // Hue is progress * 3.6 degrees: 50 gives 180, 75 gives 270.
        assertEquals(180f, (float) field(hue, "hue"), 1e-3f);
        slider.setProgress(75);
        assertEquals(270f, (float) field(hue, "hue"), 1e-3f);
        tap(activity, 3);
        GPUImageFilter pixels = activity.gpuImageView.getFilter();
        assertTrue(pixels instanceof GPUImagePixelationFilter);
        // A new effect resets the slider to 50, whatever the last filter left it at.
        assertEquals(50, slider.getProgress());
        // Pixel size maps 0..100 onto 1..100: 1 + progress * 0.99, so 50 gives 50.5 and 80 gives
        // 80.2.
        assertEquals(50.5f, (float) field(pixels, "pixel"), 1e-4f);
        slider.setProgress(80);
        assertEquals(80.2f, (float) field(pixels, "pixel"), 1e-4f);

        // apply: saved, and the path goes back to the editor (request 101)
        Dialog saving = apply(activity);
        // The dialog is taken before the task ends, so it must be closed by the time the result is
        // set.
        assertFalse(saving.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("imagePath");
        assertTrue(path.startsWith(EffectsPaths.effectsPath));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // Saved at the scaled size shown on screen, not the photo's 800x600.
        assertEquals(activity.sourceBitmap.getWidth(), saved.getWidth());
        assertEquals(activity.sourceBitmap.getHeight(), saved.getHeight());
        // JPEG shifts colours, so the pixel only has to be nearer the left colour than the right.
        assertEquals(Color.RED, near(saved.getPixel(5, 5), Color.RED, Color.BLUE));
    }

    @Test
    public void eachButtonAppliesItsEffectAndSetsTheSlider() throws Exception {
        StylishEffectsActivity activity = open(Screens.photo(folder.newFile("p.jpg"), 300, 300, Color.GREEN, Color.YELLOW));
        // the slider before any filter changes nothing
        activity.intensitySeekBar.setProgress(80);
        // With no filter the slider has nothing to drive, and no controller is made.
        assertNull(activity.gpuImageView.getFilter());
        assertNull(activity.filterIntensityController);

        tapEachButton(activity, activity.gpuImageView, activity.intensitySeekBar);

        // the same effect again keeps its filter and intensity; another tap of it later builds a new one
        tap(activity, 1);
        GPUImageFilter first = activity.gpuImageView.getFilter();
        activity.intensitySeekBar.setProgress(90);
        tap(activity, 1);
        assertSame(first, activity.gpuImageView.getFilter());
        assertEquals(90, activity.intensitySeekBar.getProgress());
        // 90 / 50 = 1.8: the kept filter still follows the slider.
        assertEquals(1.8f, (float) field(first, "intensity"), 1e-4f);
        tap(activity, 2);
        tap(activity, 1);
        assertNotSame(first, activity.gpuImageView.getFilter());
        // A rebuilt filter starts again at 50.
        assertEquals(50, activity.intensitySeekBar.getProgress());
    }

    @Test
    public void holdShowsTheOriginalOnlyWhilePressed() throws Exception {
        StylishEffectsActivity activity = open(Screens.photo(folder.newFile("p.jpg"), 600, 400, Color.CYAN, Color.MAGENTA));
        hold(activity.hold_button, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, activity.previewImage.getVisibility());
        hold(activity.hold_button, MotionEvent.ACTION_UP);
        assertEquals(View.INVISIBLE, activity.previewImage.getVisibility());
    }

    @Test
    public void applySavesWithoutTheClearBorderAndStaysWhenItCannotWrite() throws Exception {
        // a picture as wide as the screen is shown at its own size: a clear 20 px border around green
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // A clear 20 px border on every side around green: with a 480 px screen the green part is
        // 440x200.
        Bitmap framed = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        canvas.clipRect(20, 20, width - 20, width / 2 - 20);
        canvas.drawColor(Color.GREEN);
        File png = folder.newFile("framed.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            framed.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StylishEffectsActivity activity = open(png);
        apply(activity);
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra("imagePath"));
        // Apply crops the clear border away: width - 40 by width / 2 - 40.
        assertEquals(width - 40, saved.getWidth());
        assertEquals(width / 2 - 40, saved.getHeight());

        // the Effects folder cannot be made (a file holds its name): no result, the screen stays
        File effects = new File(EffectsPaths.effectsPath);
        // listFiles returns null if the folder is absent, so this relies on the apply above having
        // created it.
        for (File old : effects.listFiles()) {
            old.delete();
        }
        effects.delete();
        // A plain file under the folder's name keeps the folder from being made, so the save
        // fails.
        assertTrue(effects.createNewFile());
        try {
            StylishEffectsActivity second = open(png);
            Dialog saving = apply(second);
            assertFalse(saving.isShowing());
            assertFalse(second.isFinishing());
            assertNull(shadowOf(second).getResultIntent());
        } finally {
            // Removes the blocking file even on failure, so later saves can make the folder.
            effects.delete();
        }
    }

    private StylishEffectsActivity open(File photo) {
        // The photo path goes in the "inputpath" extra.
        StylishEffectsActivity activity = Robolectric.buildActivity(StylishEffectsActivity.class,
                new Intent().putExtra("inputpath", photo.getPath())).setup().get();
        // the slide-up takes 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity;
    }

    /** Taps apply and lets CropAndSaveTask run; returns its progress dialog. */
    private static Dialog apply(StylishEffectsActivity activity) {
        // Runs the task's background work on the calling thread; its completion is posted to the
        // main looper, which idle() then runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.action_button.performClick();
        // Taken right after the click, before the task finishes and dismisses it.
        Dialog saving = ShadowDialog.getLatestDialog();
        assertNotNull(saving);
        shadowOf(Looper.getMainLooper()).idle();
        return saving;
    }

    private static void hold(View button, int action) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** Taps effect button k (1..25). */
    static void tap(Activity activity, int k) {
        // Buttons are found by resource name, effect1..effect25, so k maps to IDS[k - 1].
        activity.findViewById(activity.getResources().getIdentifier("effect" + k, "id", activity.getPackageName()))
                .performClick();
    }

    /** Each of the 25 buttons has a 100x100 preview of the picture in a 3 px white frame. */
    static void assertPreviews(Activity activity, int left, int right) {
        for (int k = 1; k <= 25; k++) {
            View button = activity.findViewById(activity.getResources().getIdentifier("effect" + k, "id", activity.getPackageName()));
            // The preview is the button's background and must be a BitmapDrawable for this cast.
            Bitmap preview = ((BitmapDrawable) button.getBackground()).getBitmap();
            // 100 px picture plus 3 px frame on each side: 100 + 2 * 3 = 106.
            assertEquals(106, preview.getWidth());
            assertEquals(106, preview.getHeight());
            // (1, 1) lies inside the 3 px frame.
            assertEquals(Color.WHITE, preview.getPixel(1, 1));
            // Minus the 3 px frame, x 20 is at 17 and x 85 at 82 of 100, either side of the
            // middle; y 53 is the vertical centre.
            assertEquals(left, near(preview.getPixel(20, 53), left, right));
            assertEquals(right, near(preview.getPixel(85, 53), left, right));
        }
    }

    /**
     * Taps the 25 buttons in turn: each applies the filter of its effect id (25 distinct GPUImage
     * classes, the tone curve not at its identity); an adjustable one shows the slider at 50 and
     * the slider moves its parameters, the others hide it.
     */
    static void tapEachButton(Activity activity, GPUImageView view, SeekBar slider) throws Exception {
        Set<Class<?>> classes = new HashSet<>();
        for (int k = 1; k <= 25; k++) {
            tap(activity, k);
            GPUImageFilter filter = view.getFilter();
            String which = "button " + k + ", effect " + IDS[k - 1];
            // The filter must be the class createFilter gives for this id; "which" names the
            // failing button.
            assertSame(which, filterutil.EffectFilterUtils.createFilter(activity, IDS[k - 1]).getClass(), filter.getClass());
            assertTrue(which, filter.getClass().getName().startsWith("jp.co.cyberagent.android.gpuimage.filter."));
            classes.add(filter.getClass());
            // Id 23 is the tone curve; its points must not all lie on y = x, which would change
            // nothing.
            if (IDS[k - 1] == 23) {
                // control points all on the diagonal y = x leave the picture as it was
                boolean bent = false;
                for (String points : new String[] {"rgbCompositeControlPoints", "redControlPoints",
                        "greenControlPoints", "blueControlPoints"}) {
                    for (PointF point : (PointF[]) field(filter, points)) {
                        bent |= point.x != point.y;
                    }
                }
                assertTrue(which, bent);
            }
            if (FIXED.contains(IDS[k - 1])) {
                assertEquals(which, View.GONE, slider.getVisibility());
            } else {
                assertEquals(which, View.VISIBLE, slider.getVisibility());
                assertEquals(which, 50, slider.getProgress());
                // Ends at 100 for the next button, whose own check of 50 proves the slider was
                // reset.
                slider.setProgress(0);
                List<Object> low = parameters(filter);
                slider.setProgress(100);
                // Progress 0 and 100 must give different parameters, or the slider drives nothing.
                assertNotEquals(which, low, parameters(filter));
            }
        }
        // 25 distinct classes: no two effect ids share a filter class.
        assertEquals(25, classes.size());
    }

    /** The values of a filter's own number fields (those below GPUImageFilter). */
    private static List<Object> parameters(GPUImageFilter filter) throws IllegalAccessException {
        List<Object> values = new ArrayList<>();
        // Stops before GPUImageFilter, so only the effect's own fields are compared, not the base
        // class's.
        for (Class<?> c = filter.getClass(); c != GPUImageFilter.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && (f.getType().isPrimitive() || f.getType() == float[].class)) {
                    f.setAccessible(true);
                    Object value = f.get(filter);
                    // Arrays compare by identity in equals, so float arrays are compared as text.
                    values.add(value instanceof float[] ? Arrays.toString((float[]) value) : value);
                }
            }
        }
        return values;
    }

    /** A private field of a filter, looked up through its superclasses. */
    static Object field(Object filter, String name) throws Exception {
        // Walks up to Object and throws NoSuchFieldException if no class declares the name.
        for (Class<?> c = filter.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(filter);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Which of two colours a (JPEG-blurred) pixel is nearer to. */
    static int near(int pixel, int a, int b) {
        // On a tie the first colour wins.
        return distance(pixel, a) <= distance(pixel, b) ? a : b;
    }

    private static int distance(int p, int q) {
        // Sum of the red, green and blue differences; alpha is ignored.
        return Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                + Math.abs(Color.blue(p) - Color.blue(q));
    }
}
