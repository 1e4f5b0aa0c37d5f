package com.dalmero.minebex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minebex.photocreation.LargeImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import app.collage.layout.BitmapHolder;
import app.collage.layout.CollageItem;
import app.collage.layout.GridLayouts6;
import app.collage.layout.LayoutIdTables;
import app.handlers.AppBase;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.Screens;

/** The editor opens a template, fills its cells, moves photos, switches layouts, saves. */
@RunWith(RobolectricTestRunner.class)
public class CreateCollageActivityTest {
    /**
     * These are family 5's layout keys in panel order; tests pick a layout by its index in this
     * array.
     */
    static final int[] FAMILY5 = GridLayouts6.layoutIds;
    /**
     * This event clock is shared by touch(), twoFingers() and doubleTap(). It only grows, so each
     * event is later than the one before, across tests too, since the field is static.
     */
    static long clock;

    @Before
    public void tasksRunInLine() {
        // an AsyncTask's background part runs inside execute(); onPostExecute waits for the looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The editor on a layout of family 5, drawn once as the screen is before a finger comes. */
    static CreateCollageActivity open(int key) {
        // Both statics are read when the activity is created, so they must be set before
        // setupActivity.
        AppBase.sharedInt3 = 5;
        CollageSubCatagory.selectedLayoutId = key;
        CreateCollageActivity editor = Robolectric.setupActivity(CreateCollageActivity.class);
        // The hotspots and imageBounds exist only after the view's first draw.
        draw(editor.collageView);
        return editor;
    }

    static Bitmap draw(View view) {
        // The view must be laid out, because a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A 300 x 400 photo of two halves, as a file the gallery hands back. */
    static File photo(String name, int left, int right) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        return Screens.photo(file, 300, 400, left, right);
    }

    /** Taps the "+" of cell (1-based) and answers the gallery with file, or cancels it when null. */
    static void fill(CreateCollageActivity editor, int cell, File file) {
        // cell is 1-based here, while hotspots is 0-based.
        BitmapHolder plus = (BitmapHolder) editor.collageView.hotspots.get(cell - 1);
        // A down and an up at the same point make the tap on the "+".
        touch(editor, MotionEvent.ACTION_DOWN, plus.bounds.centerX(), plus.bounds.centerY());
        touch(editor, MotionEvent.ACTION_UP, plus.bounds.centerX(), plus.bounds.centerY());
        // Request 100 is the fill pick; replace uses 102 and effects 101.
        answer(editor, 100, file == null ? null : Uri.fromFile(file));
    }

    /** Answers the gallery started for request with data, or cancels it when data is null. */
    static void answer(Activity editor, int request, Uri data) {
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Before answering, this checks the request code and that the editor asked for an image
        // pick.
        assertEquals(request, started.requestCode);
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        // A cancel comes with no data intent at all.
        shadowOf(editor).receiveResult(started.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                data == null ? null : new Intent().setData(data));
    }

    /** One finger's event, dispatched to the window as the screen does. */
    static void touch(Activity activity, int action, float x, float y) {
        // Each event comes 10 ms after the previous one, and its down time equals its event time.
        long now = SystemClock.uptimeMillis() + (clock += 10);
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    static List<Object> items(CreateCollageActivity editor) {
        return editor.collageView.getPhoto();
    }

    /** Cell (0-based) of the layout key, its 600-unit outline mapped into the view as the editor maps it. */
    static RectF cell(CreateCollageActivity editor, int key, int cell) {
        // The rect starts inverted (left and top at 600, right and bottom at 0), so the first
        // point sets all four edges. A cell with no points would stay inverted.
        RectF rect = new RectF(600, 600, 0, 0);
        for (float[] p : GridLayouts6.getPolygons(key)[cell]) {
            rect.set(Math.min(rect.left, p[0]), Math.min(rect.top, p[1]), Math.max(rect.right, p[0]), Math.max(rect.bottom, p[1]));
        }
        RectF image = editor.collageView.imageBounds;
        // Each edge is outline units times the scale, plus the frame's offset. On a 320 wide view
        // the scale is 320 / 600 ≈ 0.533, so x 300 maps to 160 + imageBounds.left.
        return new RectF(rect.left * editor.layoutWidth + image.left, rect.top * editor.layoutHeight + image.top,
                rect.right * editor.layoutWidth + image.left, rect.bottom * editor.layoutHeight + image.top);
    }

    /** The photo is clipped to exactly that cell. */
    static void assertIn(RectF cell, CollageItem photo) {
        RectF clip = new RectF();
        photo.clipPath.computeBounds(clip, true);
        // The four edge distances must sum to under 4 pixels, which allows for rounding in the
        // clip path.
        assertTrue(clip + " != " + cell, Math.abs(clip.left - cell.left) + Math.abs(clip.top - cell.top)
                + Math.abs(clip.right - cell.right) + Math.abs(clip.bottom - cell.bottom) < 4);
    }

    static void assertColor(int expected, int actual) {
        // Each channel may differ by up to 39 and alpha is ignored, because JPEG encoding and
        // scaling shift colours a little.
        assertTrue(Integer.toHexString(expected) + " != " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 40
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40);
    }

    /** Job 1: the frame fitted to the view, a "+" over each cell's point, all there at the first draw. */
    @Test
    public void opensTheTemplateWithAPlusInEachCell() {
        CreateCollageActivity editor = open(FAMILY5[0]);
        CollageView view = editor.collageView;
        assertEquals(FAMILY5[0], view.layoutIndex);
        // drawn with no overlay: the frame alone gives the fit
        assertNull(view.overlayImage);
        // the 600 x 600 frame across the 320 wide view
        assertEquals(view.getWidth() / 600f, editor.layoutWidth, 0.001f);
        // Both axes use the same scale, so the frame stays square.
        assertEquals(editor.layoutWidth, editor.layoutHeight, 0.001f);
        float[][] points = editor.gridLayoutF.getPoints(FAMILY5[0]);
        assertEquals(points.length, view.hotspots.size());
        Bitmap screen = draw(view);
        for (int i = 0; i < points.length; i++) {
            BitmapHolder plus = (BitmapHolder) view.hotspots.get(i);
            // No cell is filled yet, so no "+" is active.
            assertFalse(plus.active);
            float x = points[i][0] * editor.layoutWidth + view.imageBounds.left;
            float y = points[i][1] * editor.layoutHeight + view.imageBounds.top;
            assertEquals(x, plus.bounds.centerX(), 1.5f);
            assertEquals(y, plus.bounds.centerY(), 1.5f);
            // Each "+" is drawn from maskBitmap; its pixel (32, 32) must show on screen at the
            // cell's point.
            assertColor(view.maskBitmap.getPixel(32, 32), screen.getPixel((int) x, (int) y));
        }
        // This is the frame's top edge: the frame bitmap's pixel near its top middle appears one
        // row below imageBounds.top.
        assertColor(view.image.getPixel(300, 2), screen.getPixel(view.getWidth() / 2, (int) view.imageBounds.top + 1));
    }

    /** Job 2: a "+" opens the gallery; the pick fills that cell, clipped, its "+" gone; a cancel does nothing. */
    @Test
    public void aPickFillsTheTappedCell() throws Exception {
        CreateCollageActivity editor = open(FAMILY5[0]);
        fill(editor, 2, null);
        // A cancelled pick adds no item and shows no progress dialog.
        assertTrue(items(editor).isEmpty());
        assertNull(ShadowDialog.getLatestDialog());

        File red = photo("red.jpg", Color.RED, Color.RED);
        fill(editor, 2, red);
        // the picture loads in the background; the view changes on the main thread only
        assertTrue(items(editor).isEmpty());
        // The progress dialog stays up until the posted result has run.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Wait", shadowOf(wait).getTitle().toString());
        assertEquals("Loading Picture...", shadowOf(wait).getMessage().toString());
        ShadowLooper.idleMainLooper();
        assertFalse(wait.isShowing());

        CollageItem item = (CollageItem) items(editor).get(0);
        assertEquals(red.getAbsolutePath(), item.sourcePath);
        // decoded to fit the view: 300 x 400 into 320 x 358
        assertEquals(editor.collageBounds.y, item.bitmap.getHeight());
        RectF cell = cell(editor, FAMILY5[0], 1);
        assertIn(cell, item);
        // Only the filled cell's "+" becomes active.
        assertTrue(((BitmapHolder) editor.collageView.hotspots.get(1)).active);
        assertFalse(((BitmapHolder) editor.collageView.hotspots.get(0)).active);

        Bitmap screen = draw(editor.collageView);
        BitmapHolder plus = (BitmapHolder) editor.collageView.hotspots.get(1);
        assertColor(Color.RED, screen.getPixel((int) plus.bounds.centerX(), (int) plus.bounds.centerY()));
        // clipped: just above the cell nothing is drawn
        assertEquals(Color.TRANSPARENT, screen.getPixel((int) cell.centerX(), (int) cell.top - 10));
    }

    /** Job 3: one finger drags the touched photo, brought to the front; two fingers scale and rotate it. */
    @Test
    public void fingersMoveScaleAndRotateAPhoto() throws Exception {
        CreateCollageActivity editor = open(FAMILY5[2]);
        fill(editor, 1, photo("a.jpg", Color.RED, Color.YELLOW));
        fill(editor, 2, photo("b.jpg", Color.BLUE, Color.GREEN));
        ShadowLooper.idleMainLooper();
        CollageItem first = (CollageItem) items(editor).get(0);
        float x = first.centerX;
        float y = first.centerY;

        touch(editor, MotionEvent.ACTION_DOWN, x, y);
        // Putting a finger down moves the photo to the end of the list, on top.
        assertSame(first, items(editor).get(1));
        touch(editor, MotionEvent.ACTION_MOVE, x + 10, y + 5);
        touch(editor, MotionEvent.ACTION_MOVE, x + 20, y + 10);
        touch(editor, MotionEvent.ACTION_UP, x + 20, y + 10);
        // The photo follows the full 20 x 10 offset of the finger.
        assertEquals(x + 20, first.centerX, 0.5f);
        assertEquals(y + 10, first.centerY, 0.5f);

        // fingers 40 apart on a level line, then 85 apart at 45 degrees
        x = first.centerX;
        y = first.centerY;
        twoFingers(editor, MotionEvent.ACTION_DOWN, x - 20, y, x + 20, y);
        twoFingers(editor, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x + 20, y);
        twoFingers(editor, MotionEvent.ACTION_MOVE, x - 30, y + 30, x + 30, y - 30);
        // 84.85 / 40 ≈ 2.12 for the scale. Since y grows downwards, the line rising to the right
        // gives -π/4.
        assertEquals(Math.sqrt(2 * 60 * 60) / 40, first.scaleX, 0.05f);
        assertEquals(-Math.PI / 4, first.rotation, 0.01f);
        // The fingers' midpoint stays at x, so the photo's centre does not move.
        assertEquals(x, first.centerX, 0.5f);
    }

    /** Two fingers' event (one finger's for ACTION_DOWN), 30 ms after the last. */
    static void twoFingers(Activity activity, int action, float x0, float y0, float x1, float y1) {
        long now = SystemClock.uptimeMillis() + (clock += 30);
        // ACTION_DOWN carries only the first finger; the second lands with ACTION_POINTER_DOWN.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        float[][] at = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[i][0];
            coords[i].y = at[i][1];
            coords[i].pressure = 1;
        }
        // Meta state and button state are 0, precision is 1 on both axes, and device, edge flags,
        // source and flags are 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Job 4: the panel lists the family's layouts; another one moves the photos into its cells, the current one does nothing. */
    @Test
    public void anotherLayoutMovesThePhotosIntoItsCells() throws Exception {
        CreateCollageActivity editor = open(FAMILY5[0]);
        fill(editor, 1, photo("a.jpg", Color.RED, Color.YELLOW));
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.editor_layouts).performClick();
        assertEquals(View.VISIBLE, editor.editPanel.getVisibility());
        ViewGroup buttons = editor.findViewById(R.id.editor_layout_buttons);
        assertEquals(FAMILY5.length, buttons.getChildCount());
        for (int i = 0; i < FAMILY5.length; i++) {
            // Each button's id indexes LayoutIdTables, which must map it back to the same key, in
            // family 5.
            assertEquals(FAMILY5[i], LayoutIdTables.layoutKeys[buttons.getChildAt(i).getId()]);
            assertEquals(5, LayoutIdTables.layoutFamilies[buttons.getChildAt(i).getId()]);
        }
        Bitmap frame = editor.collageView.image;
        buttons.getChildAt(0).performClick();
        // Picking the layout already shown keeps the same frame bitmap.
        assertSame(frame, editor.collageView.image);

        CollageItem photo = (CollageItem) items(editor).get(0);
        buttons.getChildAt(4).performClick();
        assertEquals(FAMILY5[4], editor.selectedLayoutId);
        assertEquals(FAMILY5[4], editor.collageView.layoutIndex);
        assertFalse(frame == editor.collageView.image);
        float[][] points = editor.gridLayoutF.getPoints(FAMILY5[4]);
        assertEquals(points.length, editor.collageView.hotspots.size());
        // The photo keeps its place in the list and moves into the first cell of the new layout.
        assertSame(photo, items(editor).get(0));
        assertIn(cell(editor, FAMILY5[4], 0), photo);
        assertEquals(points[0][0] * editor.layoutWidth + editor.collageView.imageBounds.left, photo.centerX, 1);
        assertTrue(((BitmapHolder) editor.collageView.hotspots.get(0)).active);
        assertFalse(((BitmapHolder) editor.collageView.hotspots.get(1)).active);
    }

    /**
     * Tested as a new user would: two photos in family 5's first layout, a drag, another layout;
     * then job 5: Save writes the collage cropped to the frame as a JPEG into the save folder, has
     * it scanned and opens the viewer on it.
     */
    @Test
    public void aNewUserMakesAndSavesACollage() throws Exception {
        CreateCollageActivity editor = open(FAMILY5[0]);
        fill(editor, 1, photo("user1.jpg", Color.RED, Color.YELLOW));
        ShadowLooper.idleMainLooper();
        fill(editor, 2, photo("user2.jpg", Color.BLUE, Color.GREEN));
        ShadowLooper.idleMainLooper();
        Screens.save(editor, "editor_two_photos");

        CollageItem second = (CollageItem) items(editor).get(1);
        float x = second.centerX;
        touch(editor, MotionEvent.ACTION_DOWN, x, second.centerY);
        touch(editor, MotionEvent.ACTION_MOVE, x + 15, second.centerY);
        touch(editor, MotionEvent.ACTION_UP, x + 15, second.centerY);
        assertEquals(x + 15, second.centerX, 0.5f);

        editor.findViewById(R.id.editor_layouts).performClick();
        ((ViewGroup) editor.findViewById(R.id.editor_layout_buttons)).getChildAt(2).performClick();
        Screens.save(editor, "editor_other_layout");
        editor.findViewById(R.id.editor_save).performClick();
        ShadowLooper.idleMainLooper();

        // The save runs as a task. After idling, the viewer is the next started activity, with the
        // file path under "iimage".
        Intent viewer = shadowOf(editor).getNextStartedActivity();
        assertEquals(LargeImageActivity.class.getName(), viewer.getComponent().getClassName());
        File saved = new File(viewer.getStringExtra("iimage"));
        assertEquals(MyApplication.saveDirectory, saved.getParentFile());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // cropped: the frame's top edge is the first row; red | yellow and blue | green side by side
        assertColor(editor.collageView.image.getPixel(300, 2), jpeg.getPixel(jpeg.getWidth() / 2, 3));
        int[] colors = {Color.RED, Color.YELLOW, Color.BLUE, Color.GREEN};
        for (int i = 0; i < 4; i++) {
            // The columns at 1/8, 3/8, 5/8 and 7/8 of the width, a third of the way down, are the
            // middle of each photo half.
            assertColor(colors[i], jpeg.getPixel(jpeg.getWidth() * (2 * i + 1) / 8, jpeg.getHeight() / 3));
        }

        LargeImageActivity shown = Robolectric.buildActivity(LargeImageActivity.class, viewer).setup().get();
        ImageView preview = shown.findViewById(2131362246);
        // The preview is filled asynchronously. This waits at most 200 times 10 ms, about 2 s,
        // idling the looper each time.
        for (int i = 0; i < 200 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(preview.getDrawable());
        Screens.save(shown, "editor_saved_in_viewer");

        // Where the folder cannot be made (a plain file stands in its place), nothing is scanned
        // or shown, and the editor says so.
        int scanned = ShadowMediaScannerConnection.getSavedPaths().size();
        // This drops the viewer intent from the first save, so the null check below sees only what
        // this save starts.
        shadowOf(editor).clearNextStartedActivities();
        File folder = MyApplication.saveDirectory;
        File aside = new File(folder.getPath() + ".aside");
        // The real folder is moved aside and a plain file takes its name, so the save cannot
        // create its folder.
        assertTrue(folder.renameTo(aside));
        assertTrue(folder.createNewFile());
        try {
            editor.findViewById(R.id.editor_save).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(shadowOf(editor).getNextStartedActivity());
            assertEquals(scanned, ShadowMediaScannerConnection.getSavedPaths().size());
            assertEquals("Could not save the collage", ShadowToast.getTextOfLatestToast());
        } finally {
            // This restores the folder even when an assertion fails, because saveDirectory is a
            // static that later tests share.
            folder.delete();
            aside.renameTo(folder);
        }
    }

    /**
     * Save crops to the drawn pixels and scales each axis to 2048, so a frame must fill its square:
     * family 11's half-width layout keeps its proportions, the cells' lines at their own places.
     */
    @Test
    public void aLayoutWithCellsOnOneSideSavesUndistorted() throws Exception {
        // This is family 11 with the basic 1-2 layout, set before the activity is created, as in
        // open().
        AppBase.sharedInt3 = 11;
        CollageSubCatagory.selectedLayoutId = R.drawable.layout_basic_1_2;
        CreateCollageActivity editor = Robolectric.setupActivity(CreateCollageActivity.class);
        draw(editor.collageView);
        fill(editor, 1, photo("side.jpg", Color.BLUE, Color.GREEN));
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.editor_save).performClick();
        ShadowLooper.idleMainLooper();

        Bitmap jpeg = BitmapFactory.decodeFile(shadowOf(editor).getNextStartedActivity().getStringExtra("iimage"));
        int orange = Color.rgb(239, 108, 0);
        // the cells' right line at x 296..304 of 600, the line between them at y 326..334
        assertColor(orange, jpeg.getPixel(jpeg.getWidth() * 300 / 600, jpeg.getHeight() / 8));
        assertColor(orange, jpeg.getPixel(jpeg.getWidth() / 8, jpeg.getHeight() * 330 / 600));
        // Four pixels in from the right edge is orange too: the saved picture ends where the drawn
        // frame ends.
        assertColor(orange, jpeg.getPixel(jpeg.getWidth() - 4, jpeg.getHeight() / 8));
    }
}
