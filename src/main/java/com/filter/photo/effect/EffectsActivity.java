/*
 * Runs a full-screen filter editor over the bitmap held in CollageActivity.collageBitmap. onCreate
 * binds the layout, shows the image in a GPUImageView, renders a white-framed 100 by 100 preview
 * of each of 25 numbered filters onto its button, and gives every button a listener built with
 * this activity. applyFilter is the static step that swaps the live filter, builds a fresh
 * AnimationHost for it and resets the intensity seek bar. The public fields are the state that
 * those listener objects receive through the activity reference.
 */
package com.filter.photo.effect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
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

import app.effect.listener.ActivityTouchListener;
import app.effect.listener.CollageResultClickListener;
import app.effect.listener.EffectOption16ClickListener;
import app.effect.listener.EffectOption18ClickListener;
import app.effect.listener.EffectOption20ClickListener;
import app.effect.listener.EffectOption21ClickListener;
import app.effect.listener.EffectOption22ClickListener;
import app.effect.listener.EffectOption23ClickListener;
import app.effect.listener.EffectOption48ClickListener;
import app.effect.listener.EffectOption57ClickListener;
import app.effect.listener.EffectOption59ClickListener;
import app.effect.listener.EffectOption65ClickListener;
import app.effect.listener.EffectOption67ClickListener;
import app.effect.listener.EffectOption68ClickListener;
import app.effect.listener.EffectOption69ClickListener;
import app.effect.listener.EffectsButtonClick10;
import app.effect.listener.EffectsButtonClick13;
import app.effect.listener.EffectsButtonClick14;
import app.effect.listener.EffectsButtonClick17;
import app.effect.listener.EffectsButtonClick2;
import app.effect.listener.EffectsButtonClick4;
import app.effect.listener.EffectsButtonClick49;
import app.effect.listener.EffectsButtonClick53;
import app.effect.listener.EffectsButtonClick54;
import app.effect.listener.EffectsButtonClick55;
import app.effect.listener.EffectsButtonClick8;
import app.effect.listener.EffectsButtonClick9;

import com.minebex.lib.CollageActivity;

import animation.AnimationBase;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import control.AnimationHost;

import filterutil.EffectFilterUtils;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Holds the editor's state in public fields so the listener objects, which each get this activity
 * in their constructor, can reach the views, the current filter and its intensity controller.
 */
public class EffectsActivity extends Activity {

	public RelativeLayout panelLayout;
	public Animation slideInAnimation;
	/**
	 * Filter now set on gpuImageView; null until applyFilter first switches, and applyFilter
	 * compares its class with an incoming filter to decide whether to switch.
	 */
	public GPUImageFilter currentFilter;
	public  GPUImageView gpuImageView;
	/**
	 * Rebuilt by applyFilter for every new filter; when its intensityAdjuster is null the seek bar
	 * is hidden, otherwise that adjuster receives the bar's progress.
	 */
	public AnimationHost filterIntensityController;
	/**
	 * thumbnailBitmap only keeps the last bordered preview made in onCreate; each button keeps its
	 * own BitmapDrawable, so overwriting this field later does not change the buttons.
	 */
	public Bitmap sourceBitmap,thumbnailBitmap;
	public ImageButton hold_button,action_button;
	public SeekBar intensitySeekBar;
	public ImageView previewImage;
	/**
	 * A single GPUImage renders all 25 previews; setFilter is called before each render so every
	 * thumbnail shows only its own filter.
	 */
	public GPUImage thumbnailRenderer;

	/**
	 * Bound in order to the layout ids effect1 to effect25; the filter number each one previews
	 * and applies is set further down and is not its index.
	 */
	public Button effect1,effect2,effect3,effect4,effect5,effect6,effect7,effect8,
			effect9,effect10,effect11,effect12,effect13,effect14,effect15,
			effect16,effect17,effect18,effect19,effect20,effect21,effect22,
			effect23,effect24,effect25;



    /**
     * Builds the whole screen in a fixed order: views first, then the source image, then the
     * previews, then the listeners, since the previews need sourceBitmap and the listeners need
     * the bound buttons.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		 // The no-title feature has to be requested before setContentView adds content, otherwise
		 // the framework rejects the request.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.editor_panel);
		 panelLayout = (RelativeLayout) findViewById(R.id.panel_layout);
		 panelLayout.setVisibility(View.INVISIBLE);
		 gpuImageView = (GPUImageView) findViewById(R.id.surfaceView);
		 action_button=(ImageButton)findViewById(R.id.action_button);
		 intensitySeekBar = (SeekBar) findViewById(R.id.intensity_seek_bar);
		 // Starts at 50, the same value applyFilter resets the bar to whenever the filter changes.
		 intensitySeekBar.setProgress(50);

		 TextView filterTitleTextView = (TextView)findViewById(R.id.filter_title_text);
		 hold_button=(ImageButton)findViewById(R.id.hold_button);
		 previewImage = (ImageView)findViewById(R.id.head_image);
		 effect1 = (Button)findViewById(R.id.effect1);
		 effect2 = (Button)findViewById(R.id.effect2);
		 effect3 = (Button)findViewById(R.id.effect3);
		 effect4 = (Button)findViewById(R.id.effect4);
		 effect5 = (Button)findViewById(R.id.effect5);
		 effect6 = (Button)findViewById(R.id.effect6);
		 effect7 = (Button)findViewById(R.id.effect7);
		 effect8 = (Button)findViewById(R.id.effect8);
		 effect9 = (Button)findViewById(R.id.effect9);
		 effect10 = (Button)findViewById(R.id.effect10);
		 effect11 = (Button)findViewById(R.id.effect11);
		 effect12 = (Button)findViewById(R.id.effect12);
		 effect13 = (Button)findViewById(R.id.effect13);
		 effect14 = (Button)findViewById(R.id.effect14);
		 effect15 = (Button)findViewById(R.id.effect15);
		 effect16 = (Button)findViewById(R.id.effect16);
		 effect17 = (Button)findViewById(R.id.effect17);
		 effect18 = (Button)findViewById(R.id.effect18);
		 effect19 = (Button)findViewById(R.id.effect19);
		 effect20 = (Button)findViewById(R.id.effect20);
		 effect21 = (Button)findViewById(R.id.effect21);
		 effect22 = (Button)findViewById(R.id.effect22);
		 effect23 = (Button)findViewById(R.id.effect23);
		 effect24 = (Button)findViewById(R.id.effect24);
		 effect25 = (Button)findViewById(R.id.effect25);




		 // The panel stays hidden until this slide-up animation starts, so it first appears by
		 // sliding in.
		 slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
		 panelLayout.setVisibility(View.VISIBLE);
		 panelLayout.startAnimation(slideInAnimation);

		 // Read from a static field of another activity; it must already hold a bitmap when this
		 // screen opens, or getWidth below throws a NullPointerException.
		 sourceBitmap=CollageActivity.collageBitmap;

			// The float cast keeps the fraction: a 1200 by 800 image gives 1.5, where integer
			// division would give 1 and distort the view.
			float ratio = (float) sourceBitmap.getWidth() / sourceBitmap.getHeight();
			gpuImageView.setRatio(ratio);
			gpuImageView.setImage(sourceBitmap);
			// The preview view gets the unfiltered image but stays invisible after this step.
			previewImage.setImageBitmap(sourceBitmap);
		 previewImage.setVisibility(View.INVISIBLE);
		 // extractThumbnail scales and centre-crops to exactly 100 by 100, so every preview has
		 // the same size whatever the source's aspect ratio.
		 Bitmap thumb = ThumbnailUtils.extractThumbnail(sourceBitmap, 100, 100);

		 // each effect button shows a bordered preview of its filter applied to the thumbnail
		 thumbnailRenderer = new GPUImage(getApplicationContext());
		 // Filter 4 goes on effect1; the filter number in each block matches the number in the
		 // listener class attached to the same button below, e.g. effect4 uses filter 2 and
		 // EffectsButtonClick2.
		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 4));
		 // getBitmapWithFilterApplied leaves thumb unchanged, so the same 100 by 100 thumb feeds
		 // all 25 blocks.
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect1.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 13));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect2.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 14));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect3.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 2));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect4.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 10));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect5.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 9));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect6.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 8));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect7.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 17));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect8.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 20));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect9.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 18));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect10.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 21));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect11.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 22));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect12.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 23));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect13.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 48));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect14.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 49));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect15.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 53));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect16.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 54));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect17.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 55));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect18.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 57));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect19.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 59));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect20.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 16));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect21.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 65));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect22.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 67));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect23.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 68));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect24.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 thumbnailRenderer.setFilter(EffectFilterUtils.createFilter(this, 69));
		 thumbnailBitmap = addBorder(thumbnailRenderer.getBitmapWithFilterApplied(thumb));
		 effect25.setBackground(new BitmapDrawable(getResources(), thumbnailBitmap));

		 // Each listener gets this activity, pairing button n with the same filter number its
		 // thumbnail was rendered with.
		 effect1.setOnClickListener(new EffectsButtonClick4(EffectsActivity.this));
		 effect2.setOnClickListener(new EffectsButtonClick13(EffectsActivity.this));
		 effect3.setOnClickListener(new EffectsButtonClick14(EffectsActivity.this));
		 effect4.setOnClickListener(new EffectsButtonClick2(EffectsActivity.this));
		 effect5.setOnClickListener(new EffectsButtonClick10(EffectsActivity.this));
		 effect6.setOnClickListener(new EffectsButtonClick9(EffectsActivity.this));
		 effect7.setOnClickListener(new EffectsButtonClick8(EffectsActivity.this));
		 effect8.setOnClickListener(new EffectsButtonClick17(EffectsActivity.this));
		 effect9.setOnClickListener(new EffectOption20ClickListener(EffectsActivity.this));
		 effect10.setOnClickListener(new EffectOption18ClickListener(EffectsActivity.this));
		 effect11.setOnClickListener(new EffectOption21ClickListener(EffectsActivity.this));
		 effect12.setOnClickListener(new EffectOption22ClickListener(EffectsActivity.this));
		 effect13.setOnClickListener(new EffectOption23ClickListener(EffectsActivity.this));
		 effect14.setOnClickListener(new EffectOption48ClickListener(EffectsActivity.this));
		 effect15.setOnClickListener(new EffectsButtonClick49(EffectsActivity.this));
		 effect16.setOnClickListener(new EffectsButtonClick53(EffectsActivity.this));
		 effect17.setOnClickListener(new EffectsButtonClick54(EffectsActivity.this));
		 effect18.setOnClickListener(new EffectsButtonClick55(EffectsActivity.this));
		 effect19.setOnClickListener(new EffectOption57ClickListener(EffectsActivity.this));
		 effect20.setOnClickListener(new EffectOption59ClickListener(EffectsActivity.this));
		 effect21.setOnClickListener(new EffectOption16ClickListener(EffectsActivity.this));
		 effect22.setOnClickListener(new EffectOption65ClickListener(EffectsActivity.this));
		 effect23.setOnClickListener(new EffectOption67ClickListener(EffectsActivity.this));
		 effect24.setOnClickListener(new EffectOption68ClickListener(EffectsActivity.this));
		 effect25.setOnClickListener(new EffectOption69ClickListener(EffectsActivity.this));

		 // The seek bar listener, the action button and the hold button each get this activity
		 // plus a mode value; this screen passes 1 and 0 here.
		 intensitySeekBar.setOnSeekBarChangeListener(new seekbar.IntensitySeekBarListener(this,1));
		 action_button.setOnClickListener(new CollageResultClickListener(this));
		 hold_button.setOnTouchListener(new ActivityTouchListener(this,0));
    }

	/**
	 * Static and given the activity explicitly, so listener code outside this class can switch the
	 * filter. Reselecting a filter of the same class does nothing, which leaves the current
	 * intensity as it is.
	 */
	public static void applyFilter(final EffectsActivity activity, GPUImageFilter newFilter) {
		// && binds tighter than ||, so this reads: no current filter, or a non-null new filter of
		// a different class. Example: the first click always switches; clicking the same effect
		// again fails both sides; passing null while a filter is set does nothing.
		if (activity.currentFilter == null || newFilter != null && !activity.currentFilter.getClass().equals(newFilter.getClass())) {
			// don't switch the filter if the same one was reselected
			activity.currentFilter = newFilter;
			activity.gpuImageView.setFilter(activity.currentFilter);
			// A new controller per filter, so no intensity state carries over from the previous
			// filter.
			activity.filterIntensityController = new AnimationHost(activity.currentFilter);
			// GONE rather than INVISIBLE, so a filter without an adjuster frees the bar's space in
			// the layout.
			activity.intensitySeekBar.setVisibility(activity.filterIntensityController.intensityAdjuster != null ? View.VISIBLE : View.GONE);
			// The reset comes before reading the progress, so the adjuster below always starts
			// from 50 rather than the previous filter's setting.
			activity.intensitySeekBar.setProgress(50);
			AnimationBase intensityAdjuster = activity.filterIntensityController.intensityAdjuster;
			if (intensityAdjuster != null) {
				intensityAdjuster.adjust(activity.intensitySeekBar.getProgress());
			}
			// Asks the view to redraw so the new filter and starting intensity show at once.
			activity.gpuImageView.requestRender();
		}
	}

	/**
	 * Returns a new bitmap 6 pixels wider and taller, with the source drawn at offset 3,3 over
	 * white. A 100 by 100 thumbnail becomes 106 by 106 with a 3-pixel white frame on every side.
	 * The source is not changed.
	 */
	public static Bitmap addBorder(Bitmap resource) {
		Bitmap dest = Bitmap.createBitmap(resource.getWidth() + 6, resource.getHeight() + 6, resource.getConfig());
		Canvas canvas = new Canvas(dest);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(resource, 3, 3, null);
		return dest;
	}

	/**
	 * Adds nothing beyond the base Activity behaviour.
	 */
	@Override
	public final void onResume() {
		super.onResume();
	}
}
