/*
 * Runs a full-screen filter editor on an image file whose path arrives in the launching intent's
 * "inputpath" extra, loaded through BitmapLoader with the screen's pixel size. onCreate shows it
 * in a GPUImageView, paints a white-framed 100 by 100 preview of each of 25 numbered filters onto
 * a button and gives each button a listener built with this activity. applyFilter swaps the live
 * filter and resets the intensity seek bar. As an EffectsHost, the screen's onEffectSaved hands a
 * saved file's path back to the caller as its result and closes.
 */
package com.filter.photo.effect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.collage.layout.EffectsHost;
import app.effect.listener.ActivityTouchListener;
import app.effect.listener.SaveBitmapClickListener;
import app.effect.listener.StylishEffectOption16ClickListener;
import app.effect.listener.StylishEffectOption18ClickListener;
import app.effect.listener.StylishEffectOption20ClickListener;
import app.effect.listener.StylishEffectOption21ClickListener;
import app.effect.listener.StylishEffectOption22ClickListener;
import app.effect.listener.StylishEffectOption23ClickListener;
import app.effect.listener.StylishEffectOption48ClickListener;
import app.effect.listener.StylishEffectOption57ClickListener;
import app.effect.listener.StylishEffectOption59ClickListener;
import app.effect.listener.StylishEffectOption65ClickListener;
import app.effect.listener.StylishEffectOption67ClickListener;
import app.effect.listener.StylishEffectOption68ClickListener;
import app.effect.listener.StylishEffectOption69ClickListener;
import app.effect.listener.StylishEffectsButtonClick10;
import app.effect.listener.StylishEffectsButtonClick13;
import app.effect.listener.StylishEffectsButtonClick14;
import app.effect.listener.StylishEffectOption17ClickListener;
import app.effect.listener.StylishEffectsButtonClick2;
import app.effect.listener.StylishEffectsButtonClick4;
import app.effect.listener.StylishEffectsButtonClick49;
import app.effect.listener.StylishEffectsButtonClick53;
import app.effect.listener.StylishEffectsButtonClick54;
import app.effect.listener.StylishEffectsButtonClick55;
import app.effect.listener.StylishEffectsButtonClick8;
import app.effect.listener.StylishEffectsButtonClick9;

import animation.AnimationBase;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import control.AnimationHost;

import app.imaging.BitmapLoader;

import filterutil.EffectFilterUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Keeps its state in public fields that the Stylish listener objects reach through the activity
 * they are constructed with; implements EffectsHost so a finished save can report its path back.
 */
public class StylishEffectsActivity extends Activity implements EffectsHost {

	public RelativeLayout panelLayout;
	public Animation slideInAnimation;
	/**
	 * Null until applyFilter first switches; applyFilter compares its class with any incoming
	 * filter to decide whether to switch at all.
	 */
	public GPUImageFilter currentFilter;
	public  GPUImageView gpuImageView;
	/**
	 * Replaced on every filter switch; a null intensityAdjuster in it makes applyFilter hide the
	 * seek bar.
	 */
	public AnimationHost filterIntensityController;
	/**
	 * thumbnailBitmap is reused for each preview in turn and ends as the last one; every button
	 * keeps its own drawable, so later changes here do not touch the buttons.
	 */
	public Bitmap sourceBitmap,thumbnailBitmap;
	public ImageButton hold_button,action_button;
	/**
	 * Display size in pixels, used as the width and height passed to BitmapLoader when the input
	 * image is loaded.
	 */
	public  Point screenSize;
	public SeekBar intensitySeekBar;
	public ImageView previewImage;
	/**
	 * One GPUImage renders all 25 previews; the filter is replaced before each render.
	 */
	public GPUImage thumbnailRenderer;

	/**
	 * Bound to layout ids effect1 to effect25, except that styledEffectButton23 and
	 * styledEffectButton24 take effect24 and effect23 respectively.
	 */
	public Button styledEffectButton1,styledEffectButton2,styledEffectButton3,styledEffectButton4,styledEffectButton5,styledEffectButton6,styledEffectButton7,styledEffectButton8,
			styledEffectButton9,styledEffectButton10,styledEffectButton11,styledEffectButton12,styledEffectButton13,styledEffectButton14,styledEffectButton15,
			styledEffectButton16,styledEffectButton17,styledEffectButton18,styledEffectButton19,styledEffectButton20,styledEffectButton21,styledEffectButton22,
			styledEffectButton23,styledEffectButton24,styledEffectButton25;



    /**
     * Builds the screen in the order views, display size, source image, previews, listeners; the
     * load needs screenSize and the previews need sourceBitmap.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		 // Must run before setContentView, as the framework refuses window features requested
		 // after content is added.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.editor_panel);
		 panelLayout = (RelativeLayout) findViewById(R.id.panel_layout);
		 panelLayout.setVisibility(View.INVISIBLE);
		 gpuImageView = (GPUImageView) findViewById(R.id.surfaceView);
		 action_button=(ImageButton)findViewById(R.id.action_button);
		 intensitySeekBar = (SeekBar) findViewById(R.id.intensity_seek_bar);
		 // Same starting value applyFilter resets the bar to on each filter change.
		 intensitySeekBar.setProgress(50);

		 TextView filterTitleTextView = (TextView)findViewById(R.id.filter_title_text);
		 hold_button=(ImageButton)findViewById(R.id.hold_button);
		 previewImage = (ImageView)findViewById(R.id.head_image);
		 styledEffectButton1 = (Button)findViewById(R.id.effect1);
		 styledEffectButton2 = (Button)findViewById(R.id.effect2);
		 styledEffectButton3 = (Button)findViewById(R.id.effect3);
		 styledEffectButton4 = (Button)findViewById(R.id.effect4);
		 styledEffectButton5 = (Button)findViewById(R.id.effect5);
		 styledEffectButton6 = (Button)findViewById(R.id.effect6);
		 styledEffectButton7 = (Button)findViewById(R.id.effect7);
		 styledEffectButton8 = (Button)findViewById(R.id.effect8);
		 styledEffectButton9 = (Button)findViewById(R.id.effect9);
		 styledEffectButton10 = (Button)findViewById(R.id.effect10);
		 styledEffectButton11 = (Button)findViewById(R.id.effect11);
		 styledEffectButton12 = (Button)findViewById(R.id.effect12);
		 styledEffectButton13 = (Button)findViewById(R.id.effect13);
		 styledEffectButton14 = (Button)findViewById(R.id.effect14);
		 styledEffectButton15 = (Button)findViewById(R.id.effect15);
		 styledEffectButton16 = (Button)findViewById(R.id.effect16);
		 styledEffectButton17 = (Button)findViewById(R.id.effect17);
		 styledEffectButton18 = (Button)findViewById(R.id.effect18);
		 styledEffectButton19 = (Button)findViewById(R.id.effect19);
		 styledEffectButton20 = (Button)findViewById(R.id.effect20);
		 styledEffectButton21 = (Button)findViewById(R.id.effect21);
		 styledEffectButton22 = (Button)findViewById(R.id.effect22);
		 // These two fields take each other's view ids. The preview and listener code below also
		 // swaps them, so view effect23 still shows and applies filter 67 and view effect24 filter
		 // 68, the same as in EffectsActivity.
		 styledEffectButton23 = (Button)findViewById(R.id.effect24);
		 styledEffectButton24 = (Button)findViewById(R.id.effect23);
		 styledEffectButton25 = (Button)findViewById(R.id.effect25);


		 // Hidden until now, the panel first appears by sliding up.
		 slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
		 panelLayout.setVisibility(View.VISIBLE);
		 panelLayout.startAnimation(slideInAnimation);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// widthPixels and heightPixels describe the current orientation, so the bounds given to
		// the loader follow how the device is held at launch.
		screenSize = new Point(metrics.widthPixels, metrics.heightPixels);


		// The image path must come in as the "inputpath" string extra of the launching intent.
		String path=getIntent().getStringExtra("inputpath");
		// If this returns null, getWidth below throws and the screen fails to open.
		sourceBitmap= BitmapLoader.loadScaledBitmap(StylishEffectsActivity.this,screenSize.x,screenSize.y,path);

			// The float cast keeps the fraction: 1080 by 1440 gives 0.75, where integer division
			// would give 0.
			float ratio = (float) sourceBitmap.getWidth() / sourceBitmap.getHeight();
			gpuImageView.setRatio(ratio);
			gpuImageView.setImage(sourceBitmap);
			previewImage.setImageBitmap(sourceBitmap);
		 // The preview view holds the unfiltered image but stays invisible after this step.
		 previewImage.setVisibility(View.INVISIBLE);
		 // Scaled and centre-cropped to exactly 100 by 100, so all previews match in size.
		 Bitmap thumb = ThumbnailUtils.extractThumbnail(sourceBitmap, 100, 100);

		 // each effect button shows a bordered preview of its filter applied to the thumbnail
		 thumbnailRenderer = new GPUImage(getApplicationContext());
		 // Filter numbers follow the same order as in EffectsActivity, and each matches the number
		 // in the listener class attached to the same button below.
		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 4));
		 // The same thumb is reused for every render, each time with only the filter just set.
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton1.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 13));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton2.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 14));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton3.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 2));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton4.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 10));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton5.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 9));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton6.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 8));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton7.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 17));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton8.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 20));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton9.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 18));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton10.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 21));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton11.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 22));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton12.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 23));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton13.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 48));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton14.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 49));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton15.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 53));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton16.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 54));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton17.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 55));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton18.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 57));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton19.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 59));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton20.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 16));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton21.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 65));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton22.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 67));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 // Filter 67 goes on styledEffectButton24, which is view effect23, and filter 68 on
		 // styledEffectButton23, view effect24; the listener lines below follow the same pairing.
		 styledEffectButton24.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 68));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton23.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 69));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 styledEffectButton25.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 // The casts leave the type unchanged, as this is already a StylishEffectsActivity; every
		 // listener gets the activity so it can reach its fields.
		 styledEffectButton1.setOnClickListener(new StylishEffectsButtonClick4((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton2.setOnClickListener(new StylishEffectsButtonClick13((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton3.setOnClickListener(new StylishEffectsButtonClick14((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton4.setOnClickListener(new StylishEffectsButtonClick2((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton5.setOnClickListener(new StylishEffectsButtonClick10((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton6.setOnClickListener(new StylishEffectsButtonClick9((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton7.setOnClickListener(new StylishEffectsButtonClick8((StylishEffectsActivity)StylishEffectsActivity.this));
		 // Unlike its neighbours this listener class is named Option17, yet it still pairs with
		 // filter 17 as rendered for this button above.
		 styledEffectButton8.setOnClickListener(new StylishEffectOption17ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton9.setOnClickListener(new StylishEffectOption20ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton10.setOnClickListener(new StylishEffectOption18ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton11.setOnClickListener(new StylishEffectOption21ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton12.setOnClickListener(new StylishEffectOption22ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton13.setOnClickListener(new StylishEffectOption23ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton14.setOnClickListener(new StylishEffectOption48ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton15.setOnClickListener(new StylishEffectsButtonClick49((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton16.setOnClickListener(new StylishEffectsButtonClick53((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton17.setOnClickListener(new StylishEffectsButtonClick54((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton18.setOnClickListener(new StylishEffectsButtonClick55((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton19.setOnClickListener(new StylishEffectOption57ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton20.setOnClickListener(new StylishEffectOption59ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton21.setOnClickListener(new StylishEffectOption16ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton22.setOnClickListener(new StylishEffectOption65ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton24.setOnClickListener(new StylishEffectOption67ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton23.setOnClickListener(new StylishEffectOption68ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 styledEffectButton25.setOnClickListener(new StylishEffectOption69ClickListener((StylishEffectsActivity)StylishEffectsActivity.this));

		 // This screen passes 2 to the seek bar listener and 1 to the hold button's touch
		 // listener, where EffectsActivity passes 1 and 0.
		 intensitySeekBar.setOnSeekBarChangeListener(new seekbar.IntensitySeekBarListener(this,2));
		 // The action button here gets a save listener built with this activity, where
		 // EffectsActivity uses a collage result listener.
		 action_button.setOnClickListener(new SaveBitmapClickListener((StylishEffectsActivity)StylishEffectsActivity.this));
		 hold_button.setOnTouchListener(new ActivityTouchListener(this,1));
    }

	/**
	 * Static and given the activity, so code outside the class can switch filters. A reselected
	 * filter of the same class is ignored and keeps its intensity.
	 */
	public static void applyFilter(final StylishEffectsActivity activity, GPUImageFilter newFilter) {
		// Parsed as: no current filter, or (a non-null new filter and a different class). A first
		// selection always switches; a repeat of the same class or a null new filter with one
		// already set changes nothing.
		if (activity.currentFilter == null || newFilter != null && !activity.currentFilter.getClass().equals(newFilter.getClass())) {
			// don't switch the filter if the same one was reselected
			activity.currentFilter = newFilter;
			activity.gpuImageView.setFilter(activity.currentFilter);
			// A fresh controller per filter keeps intensity state from carrying between filters.
			activity.filterIntensityController = new AnimationHost(activity.currentFilter);
			// GONE removes the bar from the layout when the new filter has no adjuster.
			activity.intensitySeekBar.setVisibility(activity.filterIntensityController.intensityAdjuster != null ? View.VISIBLE : View.GONE);
			// Reset before the read, so the adjuster always starts the new filter at progress 50.
			activity.intensitySeekBar.setProgress(50);
			AnimationBase intensityAdjuster = activity.filterIntensityController.intensityAdjuster;
			if (intensityAdjuster != null) {
				intensityAdjuster.adjust(activity.intensitySeekBar.getProgress());
			}
			// Requests a redraw so the new filter shows at once.
			activity.gpuImageView.requestRender();
		}
	}

	/**
	 * Makes a new bitmap 6 pixels larger in each dimension, fills it white and draws the source at
	 * 3,3; a 100 by 100 preview becomes 106 by 106 with a 3-pixel frame. The source is not
	 * changed.
	 */
	public static Bitmap addBorder(Bitmap resource) {
		Bitmap dest = Bitmap.createBitmap(resource.getWidth() + 6, resource.getHeight() + 6, resource.getConfig());
		Canvas canvas = new Canvas(dest);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(resource, 3, 3, null);
		return dest;
	}

	/**
	 * CropAndSaveTask has saved the edited picture. The editor that opened this screen for request
	 * 101 reads the file's path from "imagePath".
	 */
	@Override
	public final void onEffectSaved(String path) {
		// The result has to be set before finish(), since the caller only receives the result this
		// activity holds when it closes.
		setResult(RESULT_OK, new Intent().putExtra("imagePath", path));
		finish();
	}

	/**
	 * Adds nothing beyond the base Activity behaviour.
	 */
	@Override
	public final void onResume() {
		super.onResume();
	}
}
