/*
 * Runs the category screen: a grid of 16 template thumbnails, a blinking collage-style button, six
 * promoted-app entries and rate, share and more-apps actions. onCreate builds the grid and then
 * calls setupViews, which stores the display size in AppBase, creates and loads the ad, and binds
 * every entry view to onClick. onClick picks a branch by view id. Store and share branches show an
 * ad and then start an intent. Category branches open showCategoryDialog, which sizes its layout
 * from the width that setupViews stored. Pressing back goes to MainActivity instead of the
 * previous screen.
 */
package com.dalmero.minebex.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import adapter.ImageListAdapter;

import java.util.ArrayList;
import java.util.List;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.AdManager;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;

import template.TemplateItemClickListener;

import app.handlers.AppBase;

import app.collage.layout.CollageEffectClickListener;
import app.collage.layout.CollageRefreshClickListener;
import app.collage.layout.RateAppClickListener;
import app.collage.layout.TemplateData;

import app.collage.layout.DismissDialogListener;

/**
 * The activity is its own click listener. All 27 entry views bound in setupViews (nine row
 * layouts, nine icons, three action texts and six titles) report here, while the grid, refresh
 * icon and collage-style button have their own listeners.
 */
public class CollageCatagory extends Activity implements OnClickListener {

	public GridView gridView;
	public static final int ZERO_INDEX = 0;
	/**
	 * Each of the nine entries has a row layout, an icon and a text view. onClick sends all three
	 * ids of an entry to the same branch, so the whole row responds as one target.
	 */
	public ImageView selfieIcon,textCollageIcon,threeDIcon,birthdayIcon,crazySnapIcon,hdFrameIcon,rateImage,shareImage,moreAppsImage;
	public TextView selfieTitle,textCollageTitle,threeDTitle,birthdayTitle,crazySnapTitle,hdFrameTitle,moreAppsText,shareText,rateText;
	public LinearLayout threeDLayout,birthdayLayout,crazySnapLayout,hdFrameLayout,textCollageLayout,selfieLayout,moreAppsLayout,shareLayout,rateLayout;
	public ImageView collageStyle;
	
	/**
	 * Stays null until setupViews creates it, and every click path that shows an ad calls through
	 * it.
	 */
	public AdManager adManager;

	 
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content,
		// otherwise it throws, so this order must be kept.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.collage_style);
		
		TextView titleText = (TextView) findViewById(R.id.toptitle);
		titleText.setText("Choose Category");
		
		gridView = (GridView) findViewById(R.id.maingrid);

		// Copies exactly the first 16 ids. TemplateData.ids must hold at least 16 entries or this
		// loop throws ArrayIndexOutOfBoundsException during onCreate, and any entries past the
		// sixteenth are not shown.
		List<Integer> imageID=new ArrayList<Integer>();
		int[] ids = TemplateData.ids;
		for (int i = 0 ; i < 16; i++)
		{
			int id=ids[i];
			imageID.add(id);
		}
		ImageListAdapter adapter = new ImageListAdapter(CollageCatagory.this,R.layout.cell,imageID,1);
		gridView.setAdapter(adapter);
		// A tap on a grid thumbnail is handled by TemplateItemClickListener, which is bound to
		// this activity.
		gridView.setOnItemClickListener(new TemplateItemClickListener(this,2));

		collageStyle = (ImageView) findViewById(R.id.collage_style);

		// The blink animation from resources runs on the collage-style button to draw the eye to
		// it. Taps on that button go to CollageEffectClickListener.
		Animation blick = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
		collageStyle.startAnimation(blick);

		collageStyle.setOnClickListener(new CollageEffectClickListener(this));
		// Any exception from setupViews is caught and dropped, so onCreate still finishes. Views
		// after the failing step are then left unbound, and adManager may still be null.
		try
		{
			setupViews();
		}catch(Exception e){}

	}

	public void RateUS(View view)
	{
		try {
			// Opens this app's own store page through a market: URI. If no installed app handles
			// that scheme, startActivity throws ActivityNotFoundException, the catch absorbs it,
			// and nothing happens.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) {

		}
	}

	public void ShareApp(View view)
	{
		try {
			// The shared text is the app name, then ":-" and a newline, a promo sentence, another
			// newline, and a web store URL that ends with this package name.
			String message = getResources().getString(R.string.app_name) +":-\n" + "Create your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="+ getPackageName();
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			// With FLAG_ACTIVITY_NEW_TASK, the share target starts in its own task rather than on
			// top of this activity's stack.
			sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
			startActivity(sharingIntent);
		} catch (Exception e) {
			// Unlike RateUS, a failure here shows a short toast instead of staying silent.
			Toast.makeText(getApplicationContext(),"Sorry", Toast.LENGTH_SHORT).show();
		}
	}
	
	public final void setupViews()
	{
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		
		// getSize fills the Point with the display width and height in pixels. For example, a
		// 1080x1920 portrait screen gives sharedInt2 = 1080 and sharedInt1 = 1920. These values
		// are static fields on AppBase, so other code reading them sees the last size stored here.
		display.getSize(size);
		AppBase.sharedInt2  = size.x;
		AppBase.sharedInt1 = size.y;

		// The ad is created and loaded here, so every adManager.showAd() in onClick and
		// showCategoryDialog needs setupViews to have reached this line first.
		adManager = new AdManager(this);
		adManager.loadAd();
		
		ImageView refresh  = (ImageView) findViewById(R.id.refresh);
		// The refresh icon has its own listener, CollageRefreshClickListener, and does not go
		// through onClick.
		refresh.setOnClickListener(new CollageRefreshClickListener(this));
		
		rateLayout = (LinearLayout) findViewById(R.id.rate_layout);
		shareLayout = (LinearLayout) findViewById(R.id.share_layout);
		moreAppsLayout = (LinearLayout) findViewById(R.id.more_app);
		textCollageLayout  =(LinearLayout) findViewById(R.id.text_collage_layout);
		threeDLayout = (LinearLayout) findViewById(R.id.threed_layout);
		birthdayLayout = (LinearLayout) findViewById(R.id.birthday_layout);
		crazySnapLayout = (LinearLayout) findViewById(R.id.crazy_snap_layout);	
		hdFrameLayout = (LinearLayout) findViewById(R.id.hd_frame_layout);
		selfieLayout = (LinearLayout) findViewById(R.id.selfie_layout);
		
		rateImage = (ImageView) findViewById(R.id.rate_image);
		moreAppsImage = (ImageView) findViewById(R.id.more_app_image);
		shareImage = (ImageView) findViewById(R.id.share_image);
		textCollageIcon = (ImageView) findViewById(R.id.text_collage_icon);
		threeDIcon = (ImageView) findViewById(R.id.three_d_collage_icon);
		birthdayIcon = (ImageView) findViewById(R.id.birthday_collage_icon);
		crazySnapIcon = (ImageView) findViewById(R.id.crazy_snap_icon);
		hdFrameIcon = (ImageView) findViewById(R.id.hd_frame_icon);
		selfieIcon = (ImageView)findViewById(R.id.selfie_icon);
		
		textCollageIcon.setImageResource(R.drawable.text_photo_collage_icon);
		threeDIcon.setImageResource(R.drawable.three_d_icon);
		birthdayIcon.setImageResource(R.drawable.birthday_collage_icon);
		crazySnapIcon.setImageResource(R.drawable.crazy_snap_icon);
		hdFrameIcon.setImageResource(R.drawable.blue_frame_icon);
		selfieIcon.setImageResource(R.drawable.selfie_icon);
		
		moreAppsText = (TextView) findViewById(R.id.more_app_text);
		shareText = (TextView) findViewById(R.id.share_text);
		rateText = (TextView) findViewById(R.id.rate_text);
		
		textCollageTitle = (TextView) findViewById(R.id.text_collage_text);
		threeDTitle = (TextView) findViewById(R.id.three_d_title);
		birthdayTitle = (TextView) findViewById(R.id.birthday_title);
		crazySnapTitle = (TextView) findViewById(R.id.crazy_snap_title);
		hdFrameTitle = (TextView) findViewById(R.id.hd_frame_title);
		selfieTitle = (TextView) findViewById(R.id.selfie_collage_title);

		TextView desciptionText = (TextView) findViewById(R.id.text);
		// Clears whatever placeholder text the layout puts in the description view.
		desciptionText.setText("");
		
		textCollageTitle.setText("Text Photo Collage Maker");
		threeDTitle.setText("3D Photo Collage");
		birthdayTitle.setText("Happy Birthday Collage");
		crazySnapTitle.setText("Crazy Snap Photo Effect");
		hdFrameTitle.setText("HD Photo Frame & Collage");
		selfieTitle.setText("Best Selfie Photo Collage");
		
		// Binding the row layout, icon and text of each entry to the same listener makes every
		// part of a row clickable.
		shareLayout.setOnClickListener(this);
		rateLayout.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		textCollageLayout.setOnClickListener(this);
		threeDLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		crazySnapLayout.setOnClickListener(this);
		hdFrameLayout.setOnClickListener(this);
		selfieLayout.setOnClickListener(this);
		
		
		rateImage.setOnClickListener(this);
		moreAppsImage.setOnClickListener(this);
		shareImage.setOnClickListener(this);
		textCollageIcon.setOnClickListener(this);
		threeDIcon.setOnClickListener(this);
		birthdayIcon.setOnClickListener(this);
		crazySnapIcon.setOnClickListener(this);
		hdFrameIcon.setOnClickListener(this);
		selfieIcon.setOnClickListener(this);
		
		moreAppsText.setOnClickListener(this);
		shareText.setOnClickListener(this);
		rateText.setOnClickListener(this);
		
		textCollageTitle.setOnClickListener(this);
		threeDTitle.setOnClickListener(this);
		birthdayTitle.setOnClickListener(this);
		crazySnapTitle.setOnClickListener(this);
		hdFrameTitle.setOnClickListener(this);
		selfieTitle.setOnClickListener(this);

	}

	@Override
	public final void onBackPressed()
	{
		// Starting MainActivity and then finishing this activity sends back-navigation to the main
		// screen, whatever was below this activity in the stack.
		Intent intent = new Intent(CollageCatagory.this, MainActivity.class);
		startActivity(intent);
		this.finish();
	}

	@Override
	public void onClick(View v)
	{

		if ((v.getId() == R.id.rate_layout) || (v.getId() == R.id.rate_image) || (v.getId() == R.id.rate_text))
		{
			// The ad is requested before the store intent starts, so it shows even if opening the
			// store then fails.
			adManager.showAd();

			try {
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(goToMarket);

			} catch (Exception e) {

			}
		}

		else if ((v.getId() == R.id.more_app) || (v.getId() == R.id.more_app_image) || (v.getId() == R.id.more_app_text))
		{
			adManager.showAd();

			try {
				Bitmap bmp = AppBase.cachedBitmap;
				// Opens a store search for a publisher's listings. If no handler exists, the
				// exception is swallowed silently.
				Uri uri = Uri.parse("market://search?q=pub:Sample+Studio");
				Intent go = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(go);
			} catch (Exception e1) {


			}

		}
		else if ((v.getId() == R.id.share_layout) || (v.getId() == R.id.share_image) || (v.getId() == R.id.share_text))
		{

			// This branch repeats ShareApp's intent but adds the ad call and uses a different
			// failure toast.
			adManager.showAd();

			try {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) +":-\n" + "Create your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="+ getPackageName());
				startActivity(sharingIntent);
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),"Error , Please try Again", Toast.LENGTH_SHORT).show();
			}

		}

		else if ((v.getId() == R.id.text_collage_layout) || (v.getId() == R.id.text_collage_icon) || (v.getId() == R.id.text_collage_text))
		{
			Bitmap bmp = AppBase.cachedBitmap;
			// Each category branch passes a title, a description, a package-name string for the
			// store link, a banner drawable and a logo drawable. Because show is true in every
			// branch, the dialog path also shows an ad.
			showCategoryDialog("Text Photo Collage Maker","Celebrate your special moments with Text Photo Collage Maker App. This Text Photo Collage Maker App Include everything you want.","collage.text.photo.collage.maker.editing.minebex.text.photo.editor",R.drawable.text_photo_collage_maker_back,R.drawable.text_photo_collage_icon,true);
		}
		else if ((v.getId() == R.id.threed_layout) || (v.getId() == R.id.three_d_collage_icon) || (v.getId() == R.id.three_d_title))
		{
			Bitmap bmp = AppBase.cachedBitmap;
			showCategoryDialog("3D Photo Collage","3D Photo Collage Maker is an application helps you edit and collage picture with over 100+ 3d layout very beautiful and romantic then share it at a time!","photo3d.frame.editor.collage.maker.mixer.photocollageapp.photoframe.photoeditor",R.drawable.threed_collage_back,R.drawable.three_d_icon,true);
		}
		else if ((v.getId() == R.id.birthday_layout) || (v.getId() == R.id.birthday_collage_icon) || (v.getId() == R.id.birthday_title))
		{
			Bitmap bmp = AppBase.cachedBitmap;
			showCategoryDialog("Happy Birthday Collage","Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.","com.birthday.photo.collage.frame.status.cake.card.maker.editor.wishes.app",R.drawable.birthday_photo_collage_minified,R.drawable.birthday_collage_icon,true);
		}
		else if ((v.getId() == R.id.crazy_snap_layout) || (v.getId() == R.id.crazy_snap_icon) || (v.getId() == R.id.crazy_snap_title))
		{
			Bitmap bmp = AppBase.cachedBitmap;
			showCategoryDialog("Crazy Snap Photo Effect","Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.","crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free",R.drawable.crazy_snap_minified,R.drawable.crazy_snap_icon,true);
		}
		else if ((v.getId() == R.id.hd_frame_layout) || (v.getId() == R.id.hd_frame_icon) || (v.getId() == R.id.hd_frame_title))
		{
			Bitmap bmp = AppBase.cachedBitmap;
			showCategoryDialog("HD Photo Frame & Collage","Take the best Photo Frames app for free and decorate your images with the most beautiful special effects and glossy stars.","photo.frame.photo.collage.maker.pip.editor.photo.frame.free.download.hd",R.drawable.blue_frame_back,R.drawable.blue_frame_icon,true);
		}
		else if ((v.getId() == R.id.selfie_layout) || (v.getId() == R.id.selfie_icon) || (v.getId() == R.id.selfie_collage_title))
		{
			Bitmap bmp = AppBase.cachedBitmap;
			showCategoryDialog("Best Selfie Photo Collage","If you are a fan of selfies and you enjoy creating super fun pictures of yourself.","selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps",R.drawable.collage_sefie_back,R.drawable.selfie_icon,true);
		}
	}


	// Shows a full-screen promo dialog for another app with its banner, logo and store link.
	public final void showCategoryDialog(String title,String description,String link,int drawable1,int drawable2,Boolean show){
		// show is a boxed Boolean, so passing null would throw NullPointerException on unboxing.
		// All callers in onClick pass true.
		if(show) {
			adManager.showAd();
		}
		// The fullscreen no-title theme together with a transparent window background lets the
		// layout's own drawing fill the screen. Because the dialog is cancelable, the back key
		// also closes it.
		Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_category);
		dialog.setCancelable(true);
		dialog.show();
		// The views can be looked up after show() because setContentView has already inflated
		// them.
		final RelativeLayout rd=(RelativeLayout)dialog.findViewById(R.id.layout);
		final LinearLayout dismiss=(LinearLayout)dialog.findViewById(R.id.dismiss);
		final LinearLayout close=(LinearLayout)dialog.findViewById(R.id.close);
		final Button btn=(Button)dialog.findViewById(R.id.more);
		// The container's height is set to sharedInt2, which is the display width stored by
		// setupViews. On a 1080-pixel-wide screen the container becomes 1080 px tall. If
		// setupViews has not run, the value is whatever AppBase already holds.
		rd.getLayoutParams().height=AppBase.sharedInt2;
		ImageView banner=(ImageView)dialog.findViewById(R.id.banner);
		ImageView logo=(ImageView)dialog.findViewById(R.id.logo);
		TextView textTitle=(TextView)dialog.findViewById(R.id.textTitle);
		TextView textDesc=(TextView)dialog.findViewById(R.id.textDesc);
		banner.setImageResource(drawable1);
		logo.setImageResource(drawable2);
		textTitle.setText(title);
		textDesc.setText(description);
		// The banner takes 55% of that width. Integer math multiplies first and truncates only at
		// the division: 1080*55/100 = 594, and 1001*55/100 = 55055/100 = 550.
		banner.getLayoutParams().height=AppBase.sharedInt2*55/100;
		// Both the dismiss area and the close area get their own DismissDialogListener for the
		// same dialog, so either one closes it.
		dismiss.setOnClickListener(new DismissDialogListener(dialog));
		close.setOnClickListener(new DismissDialogListener(dialog));
		// The store link string for the promoted package goes to RateAppClickListener together
		// with the dialog.
		btn.setOnClickListener(new RateAppClickListener(this,dialog,link));
	}
}
