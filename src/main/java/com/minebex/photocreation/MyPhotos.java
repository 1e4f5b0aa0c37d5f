/*
 * Shows the collages saved in MyApplication.saveDirectory in a grid, alongside promo tiles that
 * open store pages, a share sheet or a fullscreen app-info dialog. onCreate sets the content view,
 * fills the grid through loadSavedPhotos, then calls setupViews, which looks up the tile views,
 * registers this activity as their click listener and records the display size in AppBase. onClick
 * maps the clicked view id to one action, and the app tiles call showAppInfoDialog, which sizes
 * its panel from the height setupViews stored. onResume rebuilds the grid whenever the screen
 * returns, and the back key leads to MainActivity.
 */
package com.minebex.photocreation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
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

import java.io.File;
import java.util.ArrayList;

import ui.AnimatedIconClickListener;
import ui.BackClickListener;
import app.handlers.DismissDialogOnClickListener;
import ui.FileGridAdapter;
import app.collage.layout.RateAppClickListener;

import app.collage.layout.DismissDialogListener;
import app.handlers.AppBase;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.AdManager;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.PrivacyPolicyActivity;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;

/**
 * Home screen for saved collages: a grid of files from MyApplication.saveDirectory plus rate, share,
 * more-apps and promo entries that all go through onClick.
 */
public class MyPhotos extends Activity implements View.OnClickListener {
	public static final int ZERO_VALUE = 0;

	/**
	 * Created and loaded in setupViews; onClick and showAppInfoDialog both call showAd on this one
	 * instance, so they rely on setupViews having reached that assignment.
	 */
	public AdManager adHelper;
	public GridView gridView;
	/**
	 * Replaced by a new instance on each loadSavedPhotos call, so paths from an earlier listing
	 * are not carried into the next one.
	 */
	public FileGridAdapter fileAdapter;
	public ImageView animatedImage;
	public LinearLayout rateLayout, shareLayout, moreAppsLayout, onlineAppsLayout,
			textCollageLayout, collage3dLayout, birthdayLayout,
			crazySnapLayout, hdFrameLayout, selfieLayout;
	public View bannerView;
	public ImageView rateIcon, moreAppsIcon, onlineAppsIcon, shareIcon,
			textCollageIcon, collage3dIcon, birthdayIcon, crazySnapIcon,
			hdFrameIcon, selfieIcon;
	public TextView textCollageTitle, collage3dTitle, birthdayTitle, selfieTitle,
			crazySnapTitle, hdFrameTitle, birthdayAppTitle, crazySnapAppTitle,
			hdFrameAppTitle, selfieAppTitle;

	/**
	 * Builds a fullscreen, cancelable dialog describing another app and wires its three tap
	 * targets; the store button receives appPackageName together with the dialog. showAd decides
	 * whether an ad is requested before the dialog opens.
	 */
	public final void showAppInfoDialog(final String title, final String desc,
			final String appPackageName, int logoRes, int previewRes,
			Boolean showAd) {

		if (showAd) {
			adHelper.showAd();
		}
		// setContentView comes before the findViewById calls below because the dialog can only
		// find views from its inflated layout.
		final Dialog dialog = new Dialog(MyPhotos.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.app_details_dialog);
		dialog.setCancelable(true);
		dialog.show();

		RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.appLayout);
		LinearLayout cancelLayout = (LinearLayout) dialog.findViewById(R.id.cancelLayout);
		LinearLayout bottomLayout = (LinearLayout) dialog.findViewById(R.id.bottomLayout);
		Button openStoreButton = (Button) dialog.findViewById(R.id.openStoreButton);

		// Stretches the panel to the height stored in AppBase.sharedInt1, which setupViews fills
		// in. If this runs before setupViews, the stored value is whatever AppBase held before.
		layout.getLayoutParams().height = AppBase.sharedInt1;

	    ImageView logo =  (ImageView) dialog.findViewById(R.id.appIcon);
	    ImageView appPreview =  (ImageView) dialog.findViewById(R.id.appPreview);
	    TextView appTitle =  (TextView) dialog.findViewById(R.id.appTitle);
	    TextView appDesc =  (TextView) dialog.findViewById(R.id.appDesc);
	    logo.setImageResource(logoRes);
	    appPreview.setImageResource(previewRes);
	    appTitle.setText(title);
	    appDesc.setText(desc);
	    // The logo takes 55 percent of that same screen height with integer math, for example 1920
	    // * 55 / 100 = 1056 pixels.
	    logo.getLayoutParams().height = AppBase.sharedInt1 * 55 / 100;

		// Tapping the bottom area or the cancel area closes the dialog through separate listener
		// classes, each given this dialog instance.
		bottomLayout.setOnClickListener(new DismissDialogListener(dialog));
		cancelLayout.setOnClickListener(new DismissDialogOnClickListener(dialog));
		openStoreButton.setOnClickListener(new RateAppClickListener(MyPhotos.this, dialog, appPackageName));
	}

	/**
	 * Must run after setContentView, since each lookup here reads the activity layout; an id
	 * missing from that layout yields null, and the first call on it throws, which onCreate
	 * catches.
	 */
	public final void setupViews() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Stores size.x in sharedInt2 and size.y in sharedInt1, as the other screens do.
		AppBase.sharedInt2 = size.x;
		AppBase.sharedInt1 = size.y;

		// Created after the display size is stored; the same instance serves the ad calls in
		// onClick and showAppInfoDialog.
		adHelper = new AdManager(this);
		adHelper.loadAd();

		ImageView button =  (ImageView) findViewById(R.id.btnToolbarHome);
		button.setOnClickListener(new BackClickListener(MyPhotos.this));

		rateLayout = (LinearLayout) findViewById(R.id.rateApp);
		shareLayout = (LinearLayout) findViewById(R.id.shareApp);
		moreAppsLayout = (LinearLayout) findViewById(R.id.moreApp);
		onlineAppsLayout = (LinearLayout) findViewById(R.id.onlineApp);
		bannerView = findViewById(R.id.bannerView);

		textCollageLayout = (LinearLayout) findViewById(R.id.mmTextCollageLayout);
		collage3dLayout = (LinearLayout) findViewById(R.id.mm3dCollageLayout);
		birthdayLayout = (LinearLayout) findViewById(R.id.mmBirthdayLayout);
		crazySnapLayout = (LinearLayout) findViewById(R.id.mmCrazyLayout);
		hdFrameLayout = (LinearLayout) findViewById(R.id.mmHdLayout);
		selfieLayout = (LinearLayout) findViewById(R.id.mmSelfieLayout);

		rateIcon = (ImageView) findViewById(R.id.rate_icon);
		moreAppsIcon = (ImageView) findViewById(R.id.more_app_icon);
		onlineAppsIcon = (ImageView) findViewById(R.id.online_icon);
		shareIcon = (ImageView) findViewById(R.id.share_icon);

		textCollageIcon = (ImageView) findViewById(R.id.textCollageIcon);
		collage3dIcon = (ImageView) findViewById(R.id.collage3dIcon);
		birthdayIcon = (ImageView) findViewById(R.id.birthdayIcon);
		crazySnapIcon = (ImageView) findViewById(R.id.crazySnapIcon);
		hdFrameIcon = (ImageView) findViewById(R.id.hdFrameIcon);
		selfieIcon = (ImageView) findViewById(R.id.selfieIcon);

		textCollageIcon.setImageResource(R.drawable.mixer_listicon_text);
		collage3dIcon.setImageResource(R.drawable.mixer_listicon_3d);
		birthdayIcon.setImageResource(R.drawable.mixer_listicon_birthday);
		crazySnapIcon.setImageResource(R.drawable.mixer_listicon_crazysnap);
		hdFrameIcon.setImageResource(R.drawable.mixer_listicon_hdframe);
		selfieIcon.setImageResource(R.drawable.mixer_listicon_selfie);

		textCollageTitle = (TextView) findViewById(R.id.textCollageTitle);
		collage3dTitle = (TextView) findViewById(R.id.collage3dTitle);
		birthdayTitle = (TextView) findViewById(R.id.birthdayTitle);
		selfieTitle = (TextView) findViewById(R.id.selfieTitle);
		crazySnapTitle = (TextView) findViewById(R.id.crazySnapTitle);
		hdFrameTitle = (TextView) findViewById(R.id.hdFrameTitle);
		birthdayAppTitle = (TextView) findViewById(R.id.mmBirthdayTitle);
		crazySnapAppTitle = (TextView) findViewById(R.id.mmCrazyTitle);
		hdFrameAppTitle = (TextView) findViewById(R.id.mmHdTitle);
		selfieAppTitle = (TextView) findViewById(R.id.mmSelfieTitle);
		((TextView) findViewById(R.id.rateText)).setText("");
		// These texts go onto title views by field name, but which action a tap triggers is
		// decided only by the view id in onClick, not by the text shown here.
		crazySnapTitle.setText("Text Photo Collage Maker");
		hdFrameTitle.setText("3D Photo Collage");
		birthdayAppTitle.setText("Happy Birthday Collage");
		crazySnapAppTitle.setText("Crazy Snap Photo Effect");
		hdFrameAppTitle.setText("HD Photo Frame & Collage");
		selfieAppTitle.setText("Best Selfie Photo Collage");

		// Layouts, icons and titles share this activity as listener, so onClick must tell them
		// apart by view id; a new clickable view needs both a registration here and a branch
		// there.
		shareLayout.setOnClickListener(this);
		rateLayout.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		onlineAppsLayout.setOnClickListener(this);
		textCollageLayout.setOnClickListener(this);
		collage3dLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		crazySnapLayout.setOnClickListener(this);
		hdFrameLayout.setOnClickListener(this);
		selfieLayout.setOnClickListener(this);
		rateIcon.setOnClickListener(this);
		moreAppsIcon.setOnClickListener(this);
		onlineAppsIcon.setOnClickListener(this);
		shareIcon.setOnClickListener(this);
		textCollageIcon.setOnClickListener(this);
		collage3dIcon.setOnClickListener(this);
		birthdayIcon.setOnClickListener(this);
		crazySnapIcon.setOnClickListener(this);
		hdFrameIcon.setOnClickListener(this);
		selfieIcon.setOnClickListener(this);
		textCollageTitle.setOnClickListener(this);
		collage3dTitle.setOnClickListener(this);
		birthdayTitle.setOnClickListener(this);
		selfieTitle.setOnClickListener(this);
		crazySnapTitle.setOnClickListener(this);
		hdFrameTitle.setOnClickListener(this);
		birthdayAppTitle.setOnClickListener(this);
		crazySnapAppTitle.setOnClickListener(this);
		hdFrameAppTitle.setOnClickListener(this);
		selfieAppTitle.setOnClickListener(this);
		// The banner and online tile are made visible only at the end, so if an earlier lookup
		// throws they keep the visibility set in the layout.
		bannerView.setVisibility(View.VISIBLE);
		onlineAppsLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Creates a fresh adapter, attaches it to gridView, then appends the absolute path of each
	 * entry in the save directory to the adapter's filePaths list. gridView must already be
	 * assigned, as onCreate does before the first call.
	 */
	public final void loadSavedPhotos() {
		fileAdapter = new FileGridAdapter(MyPhotos.this, MyPhotos.this);
		gridView.setAdapter(fileAdapter);
		try {
			// When the directory does not exist or cannot be read, listFiles returns null, the
			// loop throws, and the catch leaves the new adapter's path list empty.
			File f = new File(MyApplication.saveDirectory.getAbsolutePath() + File.separator);
			File[] files = f.listFiles();

			// listFiles gives no ordering guarantee, so grid order follows what the file system
			// returns; subdirectories are added as paths too, since nothing filters entries.
			for (File file : files) {
				((ArrayList) fileAdapter.filePaths).add(file.getAbsolutePath());
				Log.e("@@@@@@@@@@@@", "File ---" + file.getAbsolutePath().toString());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onBackPressed() {
		// Starts MainActivity and finishes this one instead of popping the back stack, so the back
		// key leads to the main screen whatever came before.
		Intent intent = new Intent(MyPhotos.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		Bitmap bitmap = null;
		if(v.getId()==R.id.rateApp||v.getId()==R.id.rate_icon||v.getId()==R.id.selfieTitle){
			adHelper.showAd();
			try {
				// The market scheme needs an installed store app; if none handles it,
				// startActivity throws and the empty catch ends the click with no feedback.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent myApp = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(myApp);
			} catch (Exception e) {
			}
		}else if(v.getId()==R.id.moreApp||v.getId()==R.id.more_app_icon||v.getId()==R.id.textCollageTitle){
			adHelper.showAd();
			try {
				bitmap = AppBase.cachedBitmap;
				// Opens a store search by publisher query; a failure is dropped by the catch just
				// as in the rate branch.
				Uri uri = Uri.parse("market://search?q=pub:Example+Studio");
				Intent myApp = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(myApp);
			} catch (Exception e) {
			}
		}else if(v.getId()==R.id.shareApp||v.getId()==R.id.share_icon||v.getId()==R.id.birthdayTitle){
			adHelper.showAd();
			try {
				Intent intent = new Intent(Intent.ACTION_SEND);
				// NEW_TASK lets the chosen share target start in its own task; unlike the store
				// branches, a failure here shows a toast.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setType("text/plain");
				// The message joins the share_string resource, a fixed pitch line and a Play Store
				// web link built from getPackageName, so it points at whichever package is
				// running.
				intent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.share_string) + ":-" +
						"\nCreate your cool photo collage with this awesome app. Please download via below link. " +
						"\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
			}
		}else if(v.getId()==R.id.mmTextCollageLayout||v.getId()==R.id.textCollageIcon||v.getId()==R.id.crazySnapTitle){
			bitmap = AppBase.cachedBitmap;
			// Each app tile passes its title, blurb, target package, logo and preview drawables,
			// plus true so showAppInfoDialog requests an ad before opening.
			showAppInfoDialog(
					"Text Photo Collage Maker",
					"Celebrate your special moments with Text Photo Collage Maker App. This Text Photo Collage Maker App Include everything you want.",
					"collage.text.photo.collage.maker.editing.minebex.text.photo.editor",
					R.drawable.icon_txt_collage,
					R.drawable.mixer_listicon_text,
					true);
		}else if(v.getId()==R.id.mm3dCollageLayout||v.getId()==R.id.collage3dIcon||v.getId()==R.id.hdFrameTitle){
			bitmap = AppBase.cachedBitmap;
			showAppInfoDialog(
					"3D Photo Collage",
					"3D Photo Collage Maker is an application helps you edit and collage picture with over 100+ 3d layout very beautiful and romantic then share it at a time!",
					"photo3d.frame.editor.collage.maker.mixer.photocollageapp.photoframe.photoeditor",
					R.drawable.icon_3d_collage,
					R.drawable.mixer_listicon_3d,
					true);
		}else if(v.getId()==R.id.mmBirthdayLayout||v.getId()==R.id.birthdayIcon||v.getId()==R.id.mmBirthdayTitle){
			bitmap = AppBase.cachedBitmap;
			showAppInfoDialog(
					"Happy Birthday Collage",
					"Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.",
					"com.birthday.photo.collage.frame.status.cake.card.maker.editor.wishes.app",
					R.drawable.icon_birthday,
					R.drawable.mixer_listicon_birthday,
					true);
		}else if(v.getId()==R.id.mmCrazyLayout||v.getId()==R.id.crazySnapIcon||v.getId()==R.id.mmCrazyTitle){
			bitmap = AppBase.cachedBitmap;
			showAppInfoDialog(
					"Crazy Snap Photo Effect",
					"Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.",
					"crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free",
					R.drawable.icon_crazysnap,
					R.drawable.mixer_listicon_crazysnap,
					true);
		}else if(v.getId()==R.id.mmHdLayout||v.getId()==R.id.hdFrameIcon||v.getId()==R.id.mmHdTitle){
			bitmap = AppBase.cachedBitmap;
			showAppInfoDialog(
					"HD Photo Frame & Collage",
					"Take the best Photo Frames app for free and decorate your images with the most beautiful special effects and glossy stars.",
					"photo.frame.photo.collage.maker.pip.editor.photo.frame.free.download.hd",
					R.drawable.icon_hdcollage,
					R.drawable.mixer_listicon_hdframe,
					true);
		}else if(v.getId()==R.id.mmSelfieLayout||v.getId()==R.id.selfieIcon||v.getId()==R.id.mmSelfieTitle){
			bitmap = AppBase.cachedBitmap;
			showAppInfoDialog(
					"Best Selfie Photo Collage",
					"If you are a fan of selfies and you enjoy creating super fun pictures of yourself.",
					"selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps",
					R.drawable.icon_selfie,
					R.drawable.mixer_listicon_selfie,
					true);
		}else if(v.getId()==R.id.onlineApp||v.getId()==R.id.online_icon||v.getId()==R.id.collage3dTitle){
			// Only with a network connection does this show an ad and open PrivacyPolicyActivity;
			// offline it just shows a toast.
			if (AppBase.isNetworkAvailable(getApplicationContext())) {
				adHelper.showAd();
				Intent intent = new Intent(MyPhotos.this, PrivacyPolicyActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, which is why these calls come
		// first in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_photos);

		// gridView is looked up before loadSavedPhotos because that method sets its adapter on it.
		gridView = (GridView) findViewById(R.id.myphotos_gridview);
		loadSavedPhotos();

		animatedImage = (ImageView) findViewById(R.id.rotate_icon);
		Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_animation);
		animatedImage.startAnimation(rotation);
		// The rotation starts once here; AnimatedIconClickListener receives this activity to
		// handle taps on the spinning icon.
		animatedImage.setOnClickListener(new AnimatedIconClickListener(this));

		try {
			// setupViews runs after the grid is filled; an exception from it is caught here, so
			// the screen stays open with whatever views were wired before the failure.
			setupViews();
		} catch (Exception e) {
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Runs after onCreate on first launch too, so the directory is listed twice then; each
		// call builds a new adapter, so paths are not duplicated, and files saved while away
		// appear on return.
		loadSavedPhotos();
	}

}
