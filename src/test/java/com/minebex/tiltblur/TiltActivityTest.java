/*
 * Tests the tilt-blur editor under Robolectric by drawing its TiltView into a bitmap and sampling
 * pixels of the checkerboard photo built by checker(). The first test follows the home screen's
 * pick flow into TiltActivity and steps the fade animation with the paused main looper. It then
 * switches modes, applies, and opens the saved file in the viewer. Other tests drive the mode
 * buttons, synthetic one- and two-finger MotionEvents built by touch(), activity recreation, and a
 * TiltContext round trip through a Parcel. The tests read TiltView, TiltState and TiltContext
 * fields directly rather than only through pixels.
 */
package com.minebex.tiltblur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.minebex.photocreation.LargeImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.R;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.Screens;

/**
 * The tilt-blur editor, opened on an 800 x 600 photo of 100 px red and blue squares: the
 * blur shows as red and blue mixing where squares meet. Points are named in image pixels; at
 * (390, 20) the linear band is fully blurred, at (390, 320) sharp in both modes, at (90, 320)
 * sharp in linear mode and blurred in radial mode.
 */
@RunWith(RobolectricTestRunner.class)
public class TiltActivityTest {
    /**
     * The background colour of the selected mode button. background() gives 0 for a button without
     * a plain colour background, so such a button never matches.
     */
    private static final int HIGHLIGHT = 0xFFFFB300;

    @Test
    public void homePickOpensTheEditorAndApplySavesWhatTheViewerShows() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // This tap asks for a picture with ACTION_GET_CONTENT. The test answers with a file URI of
        // the checkerboard, as a gallery app would.
        home.findViewById(R.id.pip_online_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // receiveResult delivers this to the home activity's onActivityResult, which must then
        // start TiltActivity.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(checker())));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(TiltActivity.class.getName(), open.getComponent().getClassName());

        TiltActivity activity = Robolectric.buildActivity(TiltActivity.class, open).setup().get();
        TiltView view = activity.tiltFragment.tiltView;
        TiltState state = view.state;
        assertEquals(800, view.bitmap.getWidth());
        // The view is the bitmap width times the view's scale, rounded. For example, a scale of
        // 0.45 would give round(360) = 360 px.
        assertEquals(Math.round(800 * view.scale), view.getWidth());
        assertEquals(HIGHLIGHT, background(activity, R.id.tilt_linear));
        // The fade's first frame ran once laid out; it reposts itself every delay ms to its end.
        assertTrue(state.animating);
        int frame = state.frame;
        assertTrue(frame > 0);
        // Idling exactly one delay runs only the next reposted frame, so the frame count moves up
        // by one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(state.delay));
        assertEquals(frame + 1, state.frame);
        // Two seconds lets the fade run to its last frame, 18, and stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(state.animating);
        assertEquals(18, state.frame);
        Bitmap linear = shot(view);
        // x = 390 lies 10 px left of the square border at 400, so any blur there mixes blue and
        // red from the two neighbouring squares.
        assertTrue(blurred(linear, view.scale, 390, 20));
        assertFalse(blurred(linear, view.scale, 390, 320));
        assertFalse(blurred(linear, view.scale, 90, 320));
        Screens.save(activity, "tilt-linear");

        activity.findViewById(R.id.tilt_radial).performClick();
        // Switching mode starts a new fade, so the looper is idled again before sampling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HIGHLIGHT, background(activity, R.id.tilt_radial));
        Bitmap radial = shot(view);
        assertTrue(blurred(radial, view.scale, 90, 320));
        assertFalse(blurred(radial, view.scale, 390, 320));
        Screens.save(activity, "tilt-radial");

        // Apply saves to the save folder and opens the viewer on the file. The JPEG is sampled at
        // scale 1 because it keeps the 800 x 600 source size.
        activity.findViewById(R.id.tilt_apply).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(LargeImageActivity.class.getName(), viewer.getComponent().getClassName());
        File saved = new File(viewer.getStringExtra("iimage"));
        assertEquals(MyApplication.saveDirectory, saved.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(800, jpeg.getWidth());
        assertEquals(600, jpeg.getHeight());
        assertTrue(blurred(jpeg, 1, 90, 320));
        assertFalse(blurred(jpeg, 1, 390, 320));

        // The viewer is built from the very intent that Apply started.
        LargeImageActivity shown = Robolectric.buildActivity(LargeImageActivity.class, viewer).setup().get();
        // Glide decodes off the main thread; the preview gets its picture once that is posted back.
        ImageView preview = shown.findViewById(2131362246);
        // The loop runs at most 200 rounds of 10 ms. Each idle() runs whatever Glide has posted
        // back to the main thread since the last round.
        for (int i = 0; i < 200 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(preview.getDrawable());
        Screens.save(shown, "tilt-saved-viewer");
    }

    @Test
    public void modeButtonsMoveMaskAndHighlightAndCancelCloses() throws Exception {
        TiltActivity activity = open().get();
        TiltView view = activity.tiltFragment.tiltView;
        // None mode must remove the blur and move the highlight off the linear button.
        activity.findViewById(R.id.tilt_none).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HIGHLIGHT, background(activity, R.id.tilt_none));
        assertFalse(background(activity, R.id.tilt_linear) == HIGHLIGHT);
        assertFalse(blurred(shot(view), view.scale, 390, 20));
        // With no band there is nothing to move.
        assertFalse(view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100)));

        activity.findViewById(R.id.tilt_linear).performClick();
        // Returning to linear puts the linear context's own shader object back on the band paint,
        // not a newly built one.
        assertSame(view.state.linearContext.shader, view.state.bandPaint.getShader());
        assertEquals(HIGHLIGHT, background(activity, R.id.tilt_linear));

        // The test only requires Cancel to finish the editor.
        activity.findViewById(R.id.tilt_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneFingerDragsTheBandTwoFingersScaleAndTurnIt() throws Exception {
        TiltActivity activity = open().get();
        TiltView view = activity.tiltFragment.tiltView;
        TiltState state = view.state;
        // This lets the opening fade finish, so the shots below show the settled band.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The finger moves down by 200 image pixels; the sharp strip follows it from 300 to 500.
        float s = view.scale;
        // Touch coordinates are in view pixels, so image points are multiplied by the scale. For
        // example, image (400, 300) at scale 0.5 is view (200, 150).
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 400 * s, 300 * s));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400 * s, 500 * s));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 400 * s, 500 * s));
        Bitmap dragged = shot(view);
        // After the 200 px drag the sharp strip sits on row 500. So (390, 520) is sharp, and (390,
        // 320), where the strip was, is now blurred.
        assertFalse(blurred(dragged, s, 390, 520));
        assertTrue(blurred(dragged, s, 390, 320));

        // Radial keeps its own matrix. Fingers round the image centre, 100 image px apart, move
        // to 200 apart and a quarter turn: the band doubles and turns about the centre.
        activity.findViewById(R.id.tilt_radial).performClick();
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 350 * s, 300 * s));
        // POINTER_DOWN with index 1 shifted into the action adds the second finger; the event
        // carries both pointers' positions.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                350 * s, 300 * s, 450 * s, 300 * s));
        // The fingers move from (350,300)-(450,300) to (400,200)-(400,400). Their midpoint stays
        // at (400,300), their distance doubles from 100 to 200, and the line between them turns by
        // a quarter turn.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400 * s, 200 * s, 400 * s, 400 * s));
        // The point (400, 300) and the unit vector (1, 0) share one array. mapPoints applies the
        // translation to the first pair; mapVectors ignores translation for the second.
        float[] centre = {400, 300, 1, 0};
        state.radialContext.matrix.mapPoints(centre, 0, centre, 0, 1);
        state.radialContext.matrix.mapVectors(centre, 2, centre, 2, 1);
        assertEquals(400, centre[0], 0.5f);
        assertEquals(300, centre[1], 0.5f);
        // The unit x vector ending as (0, ±2) shows scale 2 and a 90 degree turn. The sign is not
        // checked, so either direction of the turn passes.
        assertEquals(0, centre[2], 0.01f);
        assertEquals(2, Math.abs(centre[3]), 0.01f);
        Matrix local = new Matrix();
        // The shader's local matrix must equal the context's matrix, so the band is drawn with the
        // pinch result.
        state.radialContext.shader.getLocalMatrix(local);
        assertEquals(state.radialContext.matrix, local);
        // One finger lifts: the pinch stays, the other drags the band on from there, 50 px down.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 400 * s, 200 * s, 400 * s, 400 * s));
        // POINTER_UP with no index shift lifts pointer 0, the finger at (400, 200). The other
        // finger, at (400, 400), then moves to y = 450, which shifts the band centre 50 px down
        // from 300 to 350.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 400 * s, 450 * s));
        float[] lifted = {400, 300, 1, 0};
        state.radialContext.matrix.mapPoints(lifted, 0, lifted, 0, 1);
        state.radialContext.matrix.mapVectors(lifted, 2, lifted, 2, 1);
        assertEquals(400, lifted[0], 0.5f);
        assertEquals(350, lifted[1], 0.5f);
        assertEquals(2, Math.abs(lifted[3]), 0.01f);
        float[] linear = new float[9];
        // The earlier one-finger drag left the linear matrix at scale 1 with a 200 px downward
        // shift. Radial gestures must not have changed it.
        state.linearContext.matrix.getValues(linear);
        assertEquals(1, linear[Matrix.MSCALE_X], 0.001f);
        assertEquals(200, linear[Matrix.MTRANS_Y], 0.5f);
    }

    @Test
    public void recreatedActivityHandsItsFragmentTheBitmapsAgain() throws Exception {
        ActivityController<TiltActivity> controller = open();
        TiltFragment before = controller.get().tiltFragment;
        // recreate() destroys the activity and builds a new one; the new activity must find its
        // fragment again by tag.
        TiltActivity activity = controller.recreate().get();
        TiltFragment fragment = activity.tiltFragment;
        assertSame(fragment, activity.getSupportFragmentManager().findFragmentByTag("my_tilt_fragment"));
        assertFalse(fragment == before);
        // A new fragment instance, with only one fragment in the manager, shows the old one was
        // not kept beside it. The lines below check it was given the bitmaps and placed inside the
        // frame.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(800, fragment.tiltView.bitmap.getWidth());
        assertNotNull(fragment.tiltView.overlayBitmap);
        assertSame(activity.findViewById(R.id.tilt_view_frame), fragment.tiltView.getParent());
    }

    @Test
    public void tiltContextComesBackFromAParcel() {
        // RADIAL is used together with a matrix holding both a rotation and a translation. That
        // way, a lost mode or any lost matrix value fails the comparison.
        TiltContext context = new TiltContext(TiltContext.TiltMode.RADIAL, 800, 600);
        context.matrix.setRotate(30, 400, 300);
        context.matrix.postTranslate(5, 7);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(context, 0);
        // The read must start from position 0, where writeParcelable began writing.
        parcel.setDataPosition(0);
        TiltContext back = parcel.readParcelable(TiltContext.class.getClassLoader());
        parcel.recycle();
        assertEquals(800, back.width);
        assertEquals(600, back.height);
        assertEquals(context.matrix, back.matrix);
        assertSame(TiltContext.TiltMode.RADIAL, back.mode);
        assertEquals(1, back.mode.index);
    }

    /** The editor opened straight on the test photo, as the home screen starts it. */
    private static ActivityController<TiltActivity> open() throws IOException {
        // The picked file's path and a size limit of 1024 go in as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TiltActivity.class)
                .putExtra("selectedImagePath", checker().getPath()).putExtra("MAX_SIZE", 1024);
        return Robolectric.buildActivity(TiltActivity.class, intent).setup();
    }

    /** An 800 x 600 JPEG of 100 px red and blue squares. */
    private static File checker() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Column x starts its blue squares on row x % 2, so the colours alternate both ways. For
        // example, column 1 paints rows 1, 3 and 5 blue.
        for (int x = 0; x < 8; x++) {
            for (int y = x % 2; y < 6; y += 2) {
                canvas.drawRect(x * 100, y * 100, x * 100 + 100, y * 100 + 100, blue);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "checker.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Whether red and blue mix at image point (x, y) of a picture drawn at the given scale. */
    private static boolean blurred(Bitmap picture, float scale, int x, int y) {
        // Image coordinates are scaled into the picture's pixels and rounded. For example, (390,
        // 20) at scale 0.5 reads pixel (195, 10).
        int c = picture.getPixel(Math.round(x * scale), Math.round(y * scale));
        // A pure red or pure blue pixel has one of the two channels near 0. Only a mix puts both
        // above 40; for example, red 120 with blue 110 counts as blurred.
        return Math.min(Color.red(c), Color.blue(c)) > 40;
    }

    private static Bitmap shot(View view) {
        // The shot has the view's own size, so image points are sampled at the view's scale.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int background(Activity activity, int id) {
        View button = activity.findViewById(id);
        return button.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) button.getBackground()).getColor() : 0;
    }

    private static MotionEvent touch(int action, float... xy) {
        // xy holds one x, y pair per finger. Each pointer id equals its index, so id 0 is the
        // first pair.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down time and event time are 0 and the precision is 1 in x and y; the meta state,
        // device, edge flags, source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
