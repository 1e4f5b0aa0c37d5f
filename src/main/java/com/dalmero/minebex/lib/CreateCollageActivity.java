package com.dalmero.minebex.lib;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.File;

import app.async.CollageTask;
import base.ImagePickerActivity;
import app.collage.layout.ActivityHost;
import app.collage.layout.BackgroundTabListener;
import app.collage.layout.BitmapTask;
import app.collage.layout.CollageItem;
import app.collage.layout.CollageOptionAdapter;
import app.collage.layout.CollageToolClickListener;
import app.collage.layout.FontTabListener;
import app.collage.layout.GravityToggleListener;
import app.collage.layout.GridLayouts;
import app.collage.layout.GridLayouts2;
import app.collage.layout.GridLayouts3;
import app.collage.layout.GridLayouts4;
import app.collage.layout.GridLayouts5;
import app.collage.layout.GridLayouts6;
import app.collage.layout.GridLayouts7;
import app.collage.layout.GridLayouts8;
import app.collage.layout.GridLayouts9;
import app.collage.layout.GridLayouts10;
import app.collage.layout.GridLayouts11;
import app.collage.layout.GridLayouts12;
import app.collage.layout.GridLayouts13;
import app.collage.layout.GridLayouts14;
import app.collage.layout.GridLayouts15;
import app.collage.layout.GridLayouts16;
import app.collage.layout.HideKeyboardFocusListener;
import app.collage.layout.KeyboardToggleListener;
import app.collage.layout.LayoutIdTables;
import app.collage.layout.OnButtonClickListener;
import app.collage.layout.PhotoLayoutClickListener;
import app.collage.layout.SaveCollageTask;
import app.collage.layout.TextColorTabListener;
import app.collage.layout.TextConfirmListener;
import app.collage.layout.ToolbarItemListener12;
import app.collage.layout.ToolbarItemListener13;
import app.collage.layout.ToolbarItemListener14;
import app.collage.layout.TouchState;
import app.collage.tools.CollageToolIds;
import app.collage.tools.ToolPanel;
import app.handlers.AppBase;
import app.imaging.BitmapLoader;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;

/**
 * The collage editor. It opens the layout CollageSubCatagory.selectedLayoutId of family
 * AppBase.sharedInt3: a "+" in each empty cell opens the gallery (request 100) and CollageTask puts
 * the pick in that cell. The layout panel switches layouts (PhotoLayoutClickListener), a double tap
 * on a photo opens its options (CollageGestureListener), and the bottom row opens the layout panel,
 * the stickers, the text dialog and the drawing tools, or saves (SaveCollageTask).
 */
public class CreateCollageActivity extends Activity implements ActivityHost, OnButtonClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnLayoutChangeListener {

    /** Where saved collages go; read by the flip listener and BitmapTask. */
    public static final File storageDir = MyApplication.saveDirectory;

    /** The sticker dialog's drawables; a sticker cell's view id is its drawable id. */
    public static final Integer[] stickers = {R.drawable.editor_sticker_1, R.drawable.editor_sticker_2,
            R.drawable.editor_sticker_3, R.drawable.editor_sticker_4};

    // The sixteen layout tables, indexed by AppBase.sharedInt3 (CollageTask, PhotoLayoutClickListener)
    public final GridLayouts gridLayoutA = new GridLayouts();
    public final GridLayouts2 gridLayoutB = new GridLayouts2();
    public final GridLayouts3 gridLayoutC = new GridLayouts3();
    public final GridLayouts4 gridLayoutD = new GridLayouts4();
    public final GridLayouts5 gridLayoutE = new GridLayouts5();
    public final GridLayouts6 gridLayoutF = new GridLayouts6();
    public final GridLayouts7 gridLayoutG = new GridLayouts7();
    public final GridLayouts8 gridLayoutH = new GridLayouts8();
    public final GridLayouts9 gridLayoutI = new GridLayouts9();
    public final GridLayouts10 gridLayoutJ = new GridLayouts10();
    public final GridLayouts11 gridLayoutK = new GridLayouts11();
    public final GridLayouts12 gridLayoutL = new GridLayouts12();
    public final GridLayouts13 gridLayoutM = new GridLayouts13();
    public final GridLayouts14 gridLayoutN = new GridLayouts14();
    public final GridLayouts15 gridLayoutO = new GridLayouts15();
    public final GridLayouts16 gridLayoutP = new GridLayouts16();

    /** Font families of the text dialog's fonts tab. */
    public final String[] optionItems = {"sans-serif", "serif", "monospace", "sans-serif-condensed", "cursive"};

    /**
     * Set in onCreate. onLayoutChange and loadImage both read it.
     */
    public CollageView collageView;
    /** The layout key (frame drawable) shown now. */
    public int selectedLayoutId;
    /** The 1-based cell a "+" tap chose, for CollageTask. */
    public int selectedPosition;
    /** The collage view's size, set at each layout of the view. */
    public Point collageBounds = new Point();
    /** Pixels per unit of the 600-unit layout space, across and down, where the frame is drawn. */
    public float layoutWidth, layoutHeight;
    public int itemCounter;
    public ProgressDialog progressDialog;

    /** The layout panel, and the drawing tools under it. */
    public View editPanel;
    public ToolPanel toolPanel;

    // The photo the options dialog works on, and what flipping it keeps on the way
    public CollageItem selectedItem;
    public TouchState selectedTouchState;
    public Bitmap sourceBitmap;
    public String tempImagePath;

    public Dialog stickerDialog;

    // The text dialog: what is written, its six tabs and the panels they show
    public Dialog textDialog;
    public KeyboardDismissEditText textInput;
    public View keyboardTabButton, fontTabButton, colorTabButton, backgroundTabButton, doneTabButton;
    public ImageView alignButton;
    /** 1 centre, 2 left, 3 right (GravityToggleListener). */
    public int textAlignment;
    /** The text's background colour without its opacity; 0 for none. */
    public int backgroundColor;
    /**
     * The fonts and text colours share textOptionList; backgroundList and backgroundControls are
     * the background's.
     */
    public GridView textOptionList, backgroundList;
    public View backgroundControls;
    public SeekBar opacitySeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title and full screen, so the collage view, first in the layout, starts at the
        // screen's corner: it hit-tests its "+" marks with raw (screen) coordinates.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.editor_collage);

        // Copied from CollageSubCatagory when the editor is created, so the editor opens the
        // template picked there.
        selectedLayoutId = CollageSubCatagory.selectedLayoutId;
        collageView = (CollageView) findViewById(R.id.editor_collage_view);
        collageView.setOnButtonClickListener(this);
        // onLayoutChange divides by this bitmap's size, so it is set before the view's first
        // layout.
        collageView.image = BitmapFactory.decodeResource(getResources(), selectedLayoutId);
        // The "+" mark drawn in each empty cell.
        collageView.maskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.editor_plus);
        collageView.layoutIndex = selectedLayoutId;
        // The view shares this Point, so the sizes onLayoutChange writes are seen by the view
        // without copying.
        collageView.collageBounds = collageBounds;
        collageView.addOnLayoutChangeListener(this);

        // One button per layout of this family; its id is its place in LayoutIdTables
        editPanel = findViewById(R.id.editor_layout_panel);
        LinearLayout layoutButtons = (LinearLayout) findViewById(R.id.editor_layout_buttons);
        // 64 dp in pixels. At density 2.0 each layout button is 128x128.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (int id = 0; id < LayoutIdTables.layoutKeys.length; id++) {
            // Layouts of other families get no button.
            if (LayoutIdTables.layoutFamilies[id] == AppBase.sharedInt3) {
                ImageView button = new ImageView(this);
                button.setId(id);
                button.setImageResource(LayoutIdTables.layoutKeys[id]);
                button.setOnClickListener(new PhotoLayoutClickListener(this, button));
                layoutButtons.addView(button, size, size);
            }
        }

        // The drawing tools: each button shows the colour of CollageToolIds.colors that its
        // listener picks
        toolPanel = (ToolPanel) findViewById(R.id.editor_tool_panel);
        // The three arrays go by index: brushes[i] shows colors[colorIndexes[i]] and gets
        // listeners[i]. Keep their length and order the same.
        int[] brushes = {R.id.editor_brush_2, R.id.editor_brush_12, R.id.editor_brush_13, R.id.editor_brush_14};
        int[] colorIndexes = {2, 12, 13, 14};
        View.OnClickListener[] listeners = {new CollageToolClickListener(this), new ToolbarItemListener12(this),
                new ToolbarItemListener13(this), new ToolbarItemListener14(this)};
        for (int i = 0; i < brushes.length; i++) {
            View brush = findViewById(brushes[i]);
            brush.setBackgroundColor(CollageToolIds.colors[colorIndexes[i]]);
            brush.setOnClickListener(listeners[i]);
        }

        findViewById(R.id.editor_layouts).setOnClickListener(this);
        findViewById(R.id.editor_stickers).setOnClickListener(this);
        findViewById(R.id.editor_text).setOnClickListener(this);
        findViewById(R.id.editor_draw).setOnClickListener(this);
        findViewById(R.id.editor_save).setOnClickListener(this);
    }

    /**
     * The frame is drawn as large as the view allows, keeping its shape (CollageView.onDraw), and
     * the layout space is scaled with it.
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        collageBounds.set(right - left, bottom - top);
        Bitmap frame = collageView.image;
        // Fit factor. A 600x600 frame in a 1080x1500 view gives fit 1.8, so layoutWidth and
        // layoutHeight are both 1.8 pixels per unit.
        float fit = Math.min((float) collageBounds.x / frame.getWidth(), (float) collageBounds.y / frame.getHeight());
        layoutWidth = frame.getWidth() * fit / 600.0f;
        layoutHeight = frame.getHeight() * fit / 600.0f;
    }

    @Override
    public void onClick(View view) {
        // The layout buttons have their own listener, so their ids never reach this switch.
        switch (view.getId()) {
            case R.id.editor_layouts:
                editPanel.setVisibility(editPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.editor_stickers:
                // A new dialog on each tap. The field keeps only the latest one.
                stickerDialog = new Dialog(this);
                stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                stickerDialog.setContentView(R.layout.editor_sticker_dialog);
                ((GridView) stickerDialog.findViewById(R.id.editor_sticker_grid))
                        .setAdapter(new CollageOptionAdapter(this, stickers, this, 2));
                stickerDialog.show();
                break;
            case R.id.editor_text:
                showTextDialog();
                break;
            case R.id.editor_draw:
                // Drawing starts when a colour is picked; closing the tools ends it, so touches
                // move the photos again.
                toolPanel.setVisibility(toolPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                collageView.drawing = false;
                break;
            case R.id.editor_save:
                // A new task on each tap, because an AsyncTask instance can run only once.
                new SaveCollageTask(this).execute();
                break;
        }
    }

    /**
     * A new text each time, centred, without background, keyboard tab first.
     */
    public final void showTextDialog() {
        textDialog = new Dialog(this);
        textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textDialog.setContentView(R.layout.editor_text_dialog);
        textInput = (KeyboardDismissEditText) textDialog.findViewById(R.id.editor_text_input);
        textInput.setOnFocusChangeListener(new HideKeyboardFocusListener(this));
        // Reset on every open. With backgroundColor at 0, the opacity bar does nothing until a
        // background colour is picked.
        textAlignment = 1;
        backgroundColor = 0;

        keyboardTabButton = textDialog.findViewById(R.id.editor_tab_keyboard);
        fontTabButton = textDialog.findViewById(R.id.editor_tab_font);
        colorTabButton = textDialog.findViewById(R.id.editor_tab_color);
        backgroundTabButton = textDialog.findViewById(R.id.editor_tab_background);
        alignButton = (ImageView) textDialog.findViewById(R.id.editor_tab_align);
        doneTabButton = textDialog.findViewById(R.id.editor_tab_done);
        keyboardTabButton.setOnClickListener(new KeyboardToggleListener(this));
        fontTabButton.setOnClickListener(new FontTabListener(this));
        colorTabButton.setOnClickListener(new TextColorTabListener(this));
        backgroundTabButton.setOnClickListener(new BackgroundTabListener(this));
        alignButton.setOnClickListener(new GravityToggleListener(this));
        doneTabButton.setOnClickListener(new TextConfirmListener(this));

        textOptionList = (GridView) textDialog.findViewById(R.id.editor_text_list);
        backgroundList = (GridView) textDialog.findViewById(R.id.editor_background_list);
        backgroundControls = textDialog.findViewById(R.id.editor_background_controls);
        opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.editor_opacity);
        // Each new dialog's bar reports here, and onProgressChanged works on the current
        // textInput.
        opacitySeekBar.setOnSeekBarChangeListener(this);
        textDialog.show();
        // Full width, and only as tall as its content.
        textDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The opacity bar: the text's background keeps its colour and takes the bar as its alpha.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is used directly as alpha, which Color.argb takes as 0 (clear) to 255 (opaque).
        // For example, 128 gives about half opacity.
        if (backgroundColor != 0) {
            textInput.setBackgroundColor(Color.argb(progress, Color.red(backgroundColor),
                    Color.green(backgroundColor), Color.blue(backgroundColor)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * 100: a "+" pick for CollageTask; 102: a replacement for the selected photo; 101: the effects
     * screen's result for it. A cancelled pick or effect changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three codes need data, so a result without an Intent is dropped.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 100) {
            // pathOf gives null when the photo cannot be copied, and that null is passed on to
            // CollageTask as it is.
            new CollageTask(this).execute(new String[]{pathOf(data.getData())});
        } else if (requestCode == 102) {
            new BitmapTask(this, pathOf(data.getData()), 1).execute();
        } else if (requestCode == 101) {
            // The path comes from the "imagePath" extra, not from the data Uri.
            new BitmapTask(this, data.getStringExtra("imagePath"), 2).execute();
        }
    }

    /**
     * A file the picked photo can be read from again, as effects and flip do: one cache copy per
     * pick when the Uri has no file of its own.
     */
    public final String pathOf(Uri uri) {
        // The millisecond time gives each copy its own name, so a new pick never overwrites a file
        // an earlier photo still reads.
        return ImagePickerActivity.pathOf(this, uri, "collage_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Maps a rectangle of the layout space into the collage view, as CollageView maps its "+"
     * marks; bounds is the size of the view the frame is fitted to.
     */
    public final RectF mapBounds(Point bounds, RectF rect) {
        PointF topLeft = collageView.mapToImage(bounds, rect.left, rect.top);
        PointF bottomRight = collageView.mapToImage(bounds, rect.right, rect.bottom);
        return new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
    }

    /**
     * Runs on BitmapTask's background thread. A CollageItem's bitmap is final, so the photo at
     * path becomes a new item in item's place: the same cell outline, centred where item was, on
     * top of the others. It is then the selected item.
     */
    public static void loadImage(CreateCollageActivity activity, String path, Path clipPath, CollageItem item) {
        // Before the view's first layout, collageBounds is 0x0 and loadScaledBitmap returns null.
        // The photo is fitted to the whole view, not to the cell.
        Bitmap bitmap = BitmapLoader.loadScaledBitmap(activity, activity.collageBounds.x,
                activity.collageBounds.y, path);
        CollageItem photo = new CollageItem(bitmap, activity.getResources());
        photo.sourcePath = path;
        // The old item is removed first, so the outline is laid out for the new photo only.
        activity.collageView.photo.remove(item);
        activity.collageView.addItem(photo);
        // A zero-size rectangle at the old centre, which places the new photo there.
        activity.collageView.layoutItems(activity.getBaseContext(),
                new RectF(item.centerX, item.centerY, item.centerX, item.centerY), clipPath);
        activity.selectedItem = photo;
    }

    /**
     * Hides the soft keyboard of the window that view is in. Flag 0 sets no extra condition.
     */
    public static void hideKeyboard(CreateCollageActivity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
