/*
 * Robolectric tests for the collage editor's item tools. Each test starts from filled(), which
 * opens family 5's halves layout and loads two two-colour photos through
 * CreateCollageActivityTest's shared helpers. Gestures are built from MotionEvents, and doubleTap
 * advances the shared clock so each double tap falls well after earlier gestures. The options and
 * replacement helpers hold the repeated checks that a double tap selects a photo and that an edit
 * swaps in a new item at the same cell. AsyncTasks run inline through the @Before hook, and the
 * main looper is idled wherever the editor posts follow-up work.
 */
package com.dalmero.minebex.lib;

import static com.dalmero.minebex.lib.CreateCollageActivityTest.FAMILY5;
import static com.dalmero.minebex.lib.CreateCollageActivityTest.answer;
import static com.dalmero.minebex.lib.CreateCollageActivityTest.assertColor;
import static com.dalmero.minebex.lib.CreateCollageActivityTest.clock;
import static com.dalmero.minebex.lib.CreateCollageActivityTest.draw;
import static com.dalmero.minebex.lib.CreateCollageActivityTest.fill;
import static com.dalmero.minebex.lib.CreateCollageActivityTest.items;
import static com.dalmero.minebex.lib.CreateCollageActivityTest.open;
import static com.dalmero.minebex.lib.CreateCollageActivityTest.photo;
import static com.dalmero.minebex.lib.CreateCollageActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.TextView;

import com.filter.photo.effect.StylishEffectsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.collage.layout.CollageItem;
import app.collage.tools.CollageToolIds;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.Screens;

/** The editor's photo options (replace, effects, flip), stickers, text, delete and the drawing tools. */
@RunWith(RobolectricTestRunner.class)
public class CreateCollageActivityItemsTest {
    /**
     * The background colour a text tab button takes once selected, as checked on colorTabButton.
     */
    static final int SELECTED = 0xFFFFB300;

    @Before
    public void tasksRunInLine() {
        // overrideExecutor with Runnable::run makes every paused AsyncTask run on the calling
        // thread as soon as it is submitted. Results posted back to the main looper still wait for
        // an idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The halves layout of family 5: red | yellow photo on the left, blue | green on the right. */
    static CreateCollageActivity filled() throws Exception {
        // Slots 1 and 2 take the left and right photos. The looper is idled so their loading is
        // complete before the editor is returned.
        CreateCollageActivity editor = open(FAMILY5[2]);
        fill(editor, 1, photo("left.jpg", Color.RED, Color.YELLOW));
        fill(editor, 2, photo("right.jpg", Color.BLUE, Color.GREEN));
        ShadowLooper.idleMainLooper();
        return editor;
    }

    static void doubleTap(Activity activity, float x, float y) {
        // Adding a second per call puts each double tap a full second after the previous gesture,
        // so it is not taken as a continuation of it.
        clock += 1000;
        long t = SystemClock.uptimeMillis() + clock;
        // Each row is downTime, eventTime and action: a down and an up 10 ms apart, then a second
        // down 100 ms later, which is inside the platform's double-tap timeout.
        long[][] events = {{t, t, MotionEvent.ACTION_DOWN}, {t, t + 10, MotionEvent.ACTION_UP},
                {t + 100, t + 100, MotionEvent.ACTION_DOWN}, {t + 100, t + 110, MotionEvent.ACTION_UP}};
        for (long[] e : events) {
            // The events go to the activity rather than to a view, so they take the normal touch
            // path to whatever lies under (x, y). Each event is recycled after dispatch.
            MotionEvent event = MotionEvent.obtain(e[0], e[1], (int) e[2], x, y, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Double-taps the photo and returns the options dialog. */
    static Dialog options(CreateCollageActivity editor, CollageItem photo) {
        // Tapping the photo's centre keeps the hit inside its cell.
        doubleTap(editor, photo.centerX, photo.centerY);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(photo, editor.selectedItem);
        return dialog;
    }

    /** The item that took photo's place: same cell outline and centre, at the top of the list. */
    static CollageItem replacement(CreateCollageActivity editor, CollageItem photo) {
        // The replacement is expected as the last element of the items list, and the old item must
        // be gone from the list rather than hidden behind it.
        CollageItem now = (CollageItem) items(editor).get(items(editor).size() - 1);
        assertNotSame(photo, now);
        assertFalse(items(editor).contains(photo));
        // assertSame requires the new item to reuse the old cell's Path object itself. The centres
        // only need to match within half a pixel.
        assertSame(photo.clipPath, now.clipPath);
        assertEquals(photo.centerX, now.centerX, 0.5f);
        assertEquals(photo.centerY, now.centerY, 0.5f);
        return now;
    }

    static int color(View view) {
        // Works only for views whose background is a ColorDrawable; any other background throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The laid-out cell at position of a dialog's grid. */
    static View cell(GridView grid, int position) {
        ShadowLooper.idleMainLooper();
        // The looper is idled first so the grid has laid out its children. The adapter position is
        // then offset by the first visible position, because getChildAt indexes only visible
        // children.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /** Jobs 1 and 2: a double tap opens the options, Close closes them; Replace puts the pick in the cell. */
    @Test
    public void photoOptionsCloseAndReplace() throws Exception {
        CreateCollageActivity editor = filled();
        CollageItem photo = (CollageItem) items(editor).get(0);
        Dialog dialog = options(editor, photo);
        dialog.findViewById(R.id.editor_photo_close).performClick();
        assertFalse(dialog.isShowing());

        options(editor, photo).findViewById(R.id.editor_photo_replace).performClick();
        // Answering request 102 with a null Uri leaves the original photo in the list, so the
        // options can be reopened on the same item.
        answer(editor, 102, null);
        assertSame(photo, items(editor).get(1));
        options(editor, photo).findViewById(R.id.editor_photo_replace).performClick();
        File white = photo("white.jpg", Color.WHITE, Color.WHITE);
        // The picked file is solid white, so any pixel of the new bitmap must be white.
        answer(editor, 102, Uri.fromFile(white));
        ShadowLooper.idleMainLooper();
        CollageItem now = replacement(editor, photo);
        assertEquals(white.getAbsolutePath(), now.sourcePath);
        assertColor(Color.WHITE, now.bitmap.getPixel(1, 1));
    }

    /** Job 4: the fourth button mirrors the photo through a temporary PNG and says so. */
    @Test
    public void theFourthButtonFlipsThePhotoInItsCell() throws Exception {
        CreateCollageActivity editor = filled();
        CollageItem photo = (CollageItem) items(editor).get(0);
        options(editor, photo).findViewById(R.id.editor_photo_flip).performClick();
        // The progress message is read before the looper runs; the dismissal and the toast only
        // appear after the idle.
        assertEquals("Fliping Photo...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Flip Photo Successfully", ShadowToast.getTextOfLatestToast());

        CollageItem flipped = replacement(editor, photo);
        // The flipped bitmap comes from a PNG written to the temp folder under
        // MyApplication.saveDirectory.
        File temp = new File(flipped.sourcePath);
        assertEquals(new File(MyApplication.saveDirectory, "temp"), temp.getParentFile());
        assertTrue(temp.getName().endsWith(".png"));
        // red | yellow became yellow | red
        int y = flipped.bitmap.getHeight() / 2;
        // Mirroring swaps the halves, so the samples taken 2 pixels in from each edge at
        // mid-height now read yellow on the left and red on the right. The width must stay within
        // 1 pixel.
        assertColor(Color.YELLOW, flipped.bitmap.getPixel(2, y));
        assertColor(Color.RED, flipped.bitmap.getPixel(flipped.bitmap.getWidth() - 3, y));
        assertEquals(photo.bitmap.getWidth(), flipped.bitmap.getWidth(), 1);
    }

    /** Jobs 5 and 7: a sticker lands locked at the centre; a double tap asks; No keeps it, Yes removes it. */
    @Test
    public void aStickerIsAddedAndDeletedOnlyOnYes() throws Exception {
        CreateCollageActivity editor = filled();
        editor.findViewById(R.id.editor_stickers).performClick();
        // stickerDialog exists only after the stickers button is clicked. Its grid has one entry
        // per CreateCollageActivity.stickers.
        GridView grid = editor.stickerDialog.findViewById(R.id.editor_sticker_grid);
        assertEquals(CreateCollageActivity.stickers.length, grid.getAdapter().getCount());
        cell(grid, 1).performClick();
        // Picking a sticker closes the dialog and appends the sticker after the two photos, as
        // index 2.
        assertFalse(editor.stickerDialog.isShowing());

        CollageItem sticker = (CollageItem) items(editor).get(2);
        assertTrue(sticker.locked);
        assertFalse(sticker.clipToPath);
        // The sticker is centred on the display's size with 1 pixel of slack, not on the collage
        // view's size.
        assertEquals(editor.getResources().getDisplayMetrics().widthPixels / 2, sticker.centerX, 1);
        assertEquals(editor.getResources().getDisplayMetrics().heightPixels / 2, sticker.centerY, 1);

        // Deleting takes two steps: the double tap only asks, and No closes the question and keeps
        // the item.
        doubleTap(editor, sticker.centerX, sticker.centerY);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.editor_delete_no).performClick();
        assertFalse(ask.isShowing());
        assertTrue(items(editor).contains(sticker));
        doubleTap(editor, sticker.centerX, sticker.centerY);
        ShadowDialog.getLatestDialog().findViewById(R.id.editor_delete_yes).performClick();
        assertFalse(items(editor).contains(sticker));
        // After Yes only the two photos remain.
        assertEquals(2, items(editor).size());
    }

    /** Job 6: the colour, background (swatch, picker, none, opacity), font and alignment tabs. */
    @Test
    public void textTabsStyleTheText() throws Exception {
        CreateCollageActivity editor = filled();
        editor.findViewById(R.id.editor_text).performClick();
        // Every style set below is read back from this field.
        TextView text = editor.textInput;

        editor.colorTabButton.performClick();
        assertEquals(SELECTED, color(editor.colorTabButton));
        assertEquals(View.VISIBLE, editor.textOptionList.getVisibility());
        assertEquals(CollageToolIds.colors.length, editor.textOptionList.getAdapter().getCount());
        // Position 12 maps directly to CollageToolIds.colors[12]. Position 0 instead opens a
        // colour picker, and pressing its positive button at once yields red.
        cell(editor.textOptionList, 12).performClick();
        assertEquals((int) CollageToolIds.colors[12], text.getCurrentTextColor());
        cell(editor.textOptionList, 0).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, text.getCurrentTextColor());

        editor.backgroundTabButton.performClick();
        // The background tab hides the shared option list and shows its own controls in its place.
        assertEquals(View.GONE, editor.textOptionList.getVisibility());
        assertEquals(View.VISIBLE, editor.backgroundControls.getVisibility());
        cell(editor.backgroundList, 10).performClick();
        assertEquals((int) CollageToolIds.colors[10], color(text));
        editor.opacitySeekBar.setProgress(128);
        // The expected colour keeps swatch 10's red, green and blue and takes the seek bar's 128
        // as alpha.
        assertEquals(Color.argb(128, 0, 0xbc, 0xd4), color(text));
        // Swatch 1 clears the background to 0 and resets the opacity to the full 255.
        cell(editor.backgroundList, 1).performClick();
        assertEquals(0, color(text));
        assertEquals(255, editor.opacitySeekBar.getProgress());
        // Position 0 opens the picker again, this time for the background.
        cell(editor.backgroundList, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, color(text));

        editor.fontTabButton.performClick();
        // The font tab refills the same list with one entry per editor.optionItems. Each cell is a
        // TextView whose own typeface is applied to the text on click.
        assertEquals(editor.optionItems.length, editor.textOptionList.getAdapter().getCount());
        TextView serif = (TextView) cell(editor.textOptionList, 1);
        serif.performClick();
        assertSame(serif.getTypeface(), text.getTypeface());

        // Each press of the align button steps through left, right and centre and shows that
        // state's icon, so press i+1 is checked against index i.
        int[] gravities = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
        int[] icons = {R.drawable.editor_align_left, R.drawable.editor_align_right, R.drawable.editor_align_center};
        for (int i = 0; i < 3; i++) {
            editor.alignButton.performClick();
            assertEquals(gravities[i], text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            assertEquals(icons[i], shadowOf(editor.alignButton.getDrawable()).getCreatedFromResId());
        }
    }

    /** Job 6: Done with no text only asks for it; with text it becomes a movable item. The keyboard tab and hiding. */
    @Test
    public void doneTurnsTheTextIntoAMovableItem() throws Exception {
        CreateCollageActivity editor = filled();
        editor.findViewById(R.id.editor_text).performClick();
        InputMethodManager keyboard = (InputMethodManager) editor.getSystemService(Activity.INPUT_METHOD_SERVICE);
        editor.keyboardTabButton.performClick();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // A back key delivered to the field before the input method sees it hides the keyboard.
        editor.textInput.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        editor.keyboardTabButton.performClick();
        // Gaining and then losing focus must also leave the keyboard hidden.
        editor.textInput.requestFocus();
        editor.textInput.clearFocus();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        editor.doneTabButton.performClick();
        // Done with empty text only shows the toast and keeps the dialog open, so no item is added
        // and there are still two.
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.textDialog.isShowing());
        assertEquals(2, items(editor).size());

        editor.textInput.setText("Hello");
        editor.doneTabButton.performClick();
        assertFalse(editor.textDialog.isShowing());
        CollageItem text = (CollageItem) items(editor).get(2);
        // Like the sticker, the text item is locked and not clipped. Dragging it 30 px left moves
        // its centre by the same amount.
        assertTrue(text.locked);
        assertFalse(text.clipToPath);
        float x = text.centerX;
        touch(editor, MotionEvent.ACTION_DOWN, x, text.centerY);
        touch(editor, MotionEvent.ACTION_MOVE, x - 30, text.centerY);
        touch(editor, MotionEvent.ACTION_UP, x - 30, text.centerY);
        assertEquals(x - 30, text.centerX, 0.5f);
    }

    /** Job 8: each brush draws in the colour CollageToolIds names for it; closing the tools stops drawing. */
    @Test
    public void brushesDrawInTheirColours() throws Exception {
        CreateCollageActivity editor = filled();
        // The draw button toggles both the tool panel and drawing mode; the second click near the
        // end turns both off.
        editor.findViewById(R.id.editor_draw).performClick();
        assertEquals(View.VISIBLE, editor.toolPanel.getVisibility());
        int[] brushes = {R.id.editor_brush_2, R.id.editor_brush_12, R.id.editor_brush_13, R.id.editor_brush_14};
        // colorIndexes pairs each brush id with its entry in CollageToolIds.colors. After the
        // loop, brush 14 is the active one.
        int[] colorIndexes = {2, 12, 13, 14};
        for (int i = 0; i < brushes.length; i++) {
            editor.findViewById(brushes[i]).performClick();
            assertTrue(editor.collageView.drawing);
            assertEquals((int) CollageToolIds.colors[colorIndexes[i]], editor.collageView.strokePaint.getColor());
        }
        CollageItem photo = (CollageItem) items(editor).get(0);
        float x = photo.centerX;
        // The stroke runs from y=100 to y=200 at the left photo's centre x. While drawing, it must
        // add one path and leave the photo where it was.
        touch(editor, MotionEvent.ACTION_DOWN, x, 100);
        touch(editor, MotionEvent.ACTION_MOVE, x, 150);
        touch(editor, MotionEvent.ACTION_MOVE, x, 200);
        touch(editor, MotionEvent.ACTION_UP, x, 200);
        assertEquals(x, photo.centerX, 0.01f);
        assertEquals(1, editor.collageView.paths.size());
        // Sampling at y=150, between the stroke's ends, finds brush 14's colour.
        assertColor(CollageToolIds.colors[14], draw(editor.collageView).getPixel((int) x, 150));

        editor.findViewById(R.id.editor_draw).performClick();
        assertEquals(View.GONE, editor.toolPanel.getVisibility());
        assertFalse(editor.collageView.drawing);
    }

    /**
     * Tested as a new user would: flip a photo, replace the other, a sticker and a text in a chosen
     * colour, delete the sticker, one photo through the effects screen and back (job 3).
     */
    @Test
    public void aNewUserEditsTheCollage() throws Exception {
        CreateCollageActivity editor = filled();
        CollageItem left = (CollageItem) items(editor).get(0);
        CollageItem right = (CollageItem) items(editor).get(1);
        options(editor, left).findViewById(R.id.editor_photo_flip).performClick();
        ShadowLooper.idleMainLooper();
        // After each edit the local variable is rebound to the replacement, since the old item is
        // no longer in the list.
        left = replacement(editor, left);
        options(editor, right).findViewById(R.id.editor_photo_replace).performClick();
        answer(editor, 102, Uri.fromFile(photo("cyan.jpg", Color.CYAN, Color.MAGENTA)));
        ShadowLooper.idleMainLooper();
        right = replacement(editor, right);

        editor.findViewById(R.id.editor_stickers).performClick();
        cell((GridView) editor.stickerDialog.findViewById(R.id.editor_sticker_grid), 2).performClick();
        // The sticker follows the two photos, at index 2.
        CollageItem sticker = (CollageItem) items(editor).get(2);
        editor.findViewById(R.id.editor_text).performClick();
        editor.textInput.setText("Summer");
        editor.colorTabButton.performClick();
        cell(editor.textOptionList, 6).performClick();
        Screens.save(editor.textDialog.getWindow().getDecorView(), "editor_text_dialog");
        editor.doneTabButton.performClick();
        Screens.save(editor, "editor_sticker_and_text");
        // The left photo was flipped to yellow | red, so x=20 in the left cell reads yellow.
        assertColor(Color.YELLOW, draw(editor.collageView).getPixel(20, 200));

        // the text lies over the sticker's middle
        doubleTap(editor, sticker.centerX, sticker.centerY + 60);
        // Tapping 60 px below the sticker's centre avoids the text on top and reaches the sticker.
        ShadowDialog.getLatestDialog().findViewById(R.id.editor_delete_yes).performClick();
        assertFalse(items(editor).contains(sticker));
        // Two photos and the text remain.
        assertEquals(3, items(editor).size());

        // job 3: the effects screen gets the photo's file; a cancel keeps the photo, a result replaces it
        options(editor, left).findViewById(R.id.editor_photo_effects).performClick();
        // The effects screen is started with request code 101 and the photo's sourcePath under
        // "inputpath". Both results below are returned to this same intent.
        ShadowActivity.IntentForResult effects = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(101, effects.requestCode);
        assertEquals(StylishEffectsActivity.class.getName(), effects.intent.getComponent().getClassName());
        assertEquals(left.sourcePath, effects.intent.getStringExtra("inputpath"));
        // A cancelled result leaves the left photo in the list unchanged.
        shadowOf(editor).receiveResult(effects.intent, Activity.RESULT_CANCELED, null);
        assertTrue(items(editor).contains(left));
        File saved = photo("effects_result.jpg", Color.DKGRAY, Color.LTGRAY);
        // An OK result carrying "imagePath" replaces the photo with the saved file, so pixel
        // (20,100) in the left cell takes the file's dark grey half.
        shadowOf(editor).receiveResult(effects.intent, Activity.RESULT_OK,
                new Intent().putExtra("imagePath", saved.getAbsolutePath()));
        ShadowLooper.idleMainLooper();
        assertEquals(saved.getAbsolutePath(), replacement(editor, left).sourcePath);
        assertColor(Color.DKGRAY, draw(editor.collageView).getPixel(20, 100));
        Screens.save(editor, "editor_after_effects");
    }
}
