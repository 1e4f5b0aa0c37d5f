/*
 * Shows one template category as a grid of thumbnails, then adds a cross-promotion panel of rate,
 * share, more-apps and six app entries below it. The category comes from the static
 * AppBase.sharedInt3, which picks both the header title and the thumbnail array; tapping a
 * thumbnail goes to TemplateItemClickListener. onCreate sets up the grid and then calls initViews,
 * which stores the screen size in AppBase.sharedInt2 and AppBase.sharedInt1 and creates the ad
 * manager. It also routes every panel view to onClick. onClick either starts a store or share
 * intent after an ad, or opens showAppDialog, which sizes its views from the stored screen width.
 * Back presses go through an interstitial ad instead of closing directly.
 */
package com.dalmero.minebex.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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

import adapter.ImageListAdapter;

import app.ads.InterstitialAdManager;

import callback.AnimationHost;

import app.collage.layout.AppPromoClickListener;
import app.collage.layout.CatalogRefreshClickListener;
import app.collage.layout.DismissDialogListener;
import app.collage.layout.RateAppClickListener;
import app.collage.layout.TemplateData;

import app.handlers.AppBase;

import java.util.ArrayList;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.AdManager;

import template.TemplateItemClickListener;

import app.handlers.DismissDialogOnClickListener;

public class CollageSubCatagory extends Activity implements View.OnClickListener
{
	/**
	 * Created and loaded in initViews; onClick and showAppDialog call showAd on it before each
	 * store, share or promo action.
	 */
	public AdManager adManager;
	/**
	 * Compared with AppBase.sharedInt3 to select the first category's thumbnails.
	 */
	public static final int ZERO = 0;
	/** The layout key of the template chosen last (TemplateItemClickListener mode 3); the editor reads it. */
	public static int selectedLayoutId;

	public TextView textCollageTitle,collage3dTitle,birthdayTitle,crazySnapTitle,hdFrameTitle,selfieTitle;
	public TextView moreAppsText,shareText,rateText;

	/**
	 * Each promo entry has a row layout, an icon and a label; all three share one branch in
	 * onClick, so tapping any of them does the same thing.
	 */
	public LinearLayout rateLayout,shareLayout,moreAppsLayout,textCollageLayout,
	collage3dLayout,birthdayLayout,crazySnapLayout,hdFrameLayout,selfieLayout;
	public ImageView rateIcon,shareIcon,moreAppsIcon,textCollageIcon,collage3dIcon,birthdayIcon,
	crazySnapIcon,hdFrameIcon,selfieIcon;

	public GridView gridView;
	public ImageView imageView;

	/**
	 * Opens this app's own store page through a market: URI; if no installed app handles that
	 * scheme, the exception is caught and nothing happens. The View parameter matches the
	 * signature the framework needs for an onClick handler named in a layout.
	 */
	public void RateUS(View view)
	{
		try
		{
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName())));
		}
		catch(Exception e){}
	}

	public void ShareApp(View view)
	{
		try
		{
			// The message is the share_text string resource followed by fixed text and a store
			// link built from this app's package name, so it stays correct for any package id.
			String shareMessage=getResources().getString(R.string.share_text)+":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="+getPackageName();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			// FLAG_ACTIVITY_NEW_TASK lets the chosen share target start in its own task.
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
			startActivity(shareIntent);
		}
		catch(Exception e)
		{
			Toast.makeText(getApplicationContext(),"Sorry",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Layout requires AppBase.sharedInt3 in 0..15; the grid shows that category's thumbnails
	 * and tapping one goes to TemplateItemClickListener.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature must run before setContentView, because the framework rejects
		// window feature requests once content is set.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.collage_sub_catagory);

		TextView element=(TextView)findViewById(R.id.textShareHeader);
		// AppBase.sharedInt3 must be set before this activity starts and must index
		// TemplateData.categoryTitles, or this line throws before any other view is set up.
		element.setText(TemplateData.categoryTitles[AppBase.sharedInt3].toString());

		gridView=(GridView)findViewById(R.id.sub_catagory_list);
		// ImageListAdapter takes a list of boxed Integers, so the chosen int array is copied into
		// this list one element at a time.
		ArrayList<Integer>imgList=new ArrayList<Integer>();

		int[]imaList=null;

		// Maps the category index to its thumbnail array; for example, sharedInt3 == 4 selects
		// categoryThumbs4.
		if(AppBase.sharedInt3==ZERO)
			imaList=TemplateData.categoryThumbs0;

		else if(AppBase.sharedInt3==1)
			imaList=TemplateData.categoryThumbs1;

		else if(AppBase.sharedInt3==2)
			imaList=TemplateData.categoryThumbs2;

		else if(AppBase.sharedInt3==3)
			imaList=TemplateData.categoryThumbs3;

		else if(AppBase.sharedInt3==4)
			imaList=TemplateData.categoryThumbs4;

		else if(AppBase.sharedInt3==5)
			imaList=TemplateData.categoryThumbs5;

		else if(AppBase.sharedInt3==6)
			imaList=TemplateData.categoryThumbs6;

		else if(AppBase.sharedInt3==7)
			imaList=TemplateData.categoryThumbs7;

		else if(AppBase.sharedInt3==8)
			imaList=TemplateData.categoryThumbs8;

		else if(AppBase.sharedInt3==9)
			imaList=TemplateData.categoryThumbs9;

		else if(AppBase.sharedInt3==10)
			imaList=TemplateData.categoryThumbs10;

		else if(AppBase.sharedInt3==11)
			imaList=TemplateData.categoryThumbs11;

		else if(AppBase.sharedInt3==12)
			imaList=TemplateData.categoryThumbs12;

		else if(AppBase.sharedInt3==13)
			imaList=TemplateData.categoryThumbs13;

		else if(AppBase.sharedInt3==14)
			imaList=TemplateData.categoryThumbs14;

		else if(AppBase.sharedInt3==15)
			imaList=TemplateData.categoryThumbs15;

		// imaList stays null when AppBase.sharedInt3 is outside 0..15, and this loop then
		// throws NullPointerException; any new category needs both a branch above and a
		// categoryThumbs array.
		for(int i: imaList)
			imgList.add(i);

		ImageListAdapter adapter=new ImageListAdapter(this,R.layout.sub_catagory_item,imgList,2);
		gridView.setAdapter(adapter);

		// Template taps are handled outside this class in mode 3.
		gridView.setOnItemClickListener(new TemplateItemClickListener(this,3));

		imageView=(ImageView)findViewById(R.id.imageFrom);
		// The promo image starts the animate_views2 animation as soon as the screen is created,
		// and tapping it runs AppPromoClickListener.
		Animation anim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.animate_views2);
		imageView.startAnimation(anim);

		imageView.setOnClickListener(new AppPromoClickListener(this));

		// An exception in initViews is caught here, so the category grid set up above still
		// appears. Any panel fields after the failing step stay null and their views get no
		// listeners.
		try
		{
			initViews();
		}
		catch(Exception ex)
		{
		}
	}

	/**
	 * Stores the display size, creates and loads the ad manager, then fills in and wires the
	 * promotion panel. The ad manager is assigned before any listener is set, so onClick can only
	 * run once adManager is non-null.
	 */
	public final void initViews()
	{
		// getSize gives the display size in pixels. For example, on a 1080×2280 portrait screen,
		// sharedInt2 becomes 1080 and sharedInt1 becomes 2280; showAppDialog later reads
		// sharedInt2.
		Display display=getWindowManager().getDefaultDisplay();
		Point size=new Point();
		display.getSize(size);
		AppBase.sharedInt2=size.x;
		AppBase.sharedInt1=size.y;

		adManager = new AdManager(this);
		// Loading now gives the later showAd calls from the panel an ad to show.
		adManager.loadAd();

		ImageView btn=(ImageView)findViewById(R.id.shareBtn);
		// The view with id shareBtn is bound to CatalogRefreshClickListener, not to this class's
		// share handling.
		btn.setOnClickListener(new CatalogRefreshClickListener(this));

		rateLayout=(LinearLayout)findViewById(R.id.viewRate);
		shareLayout=(LinearLayout)findViewById(R.id.viewShare);
		moreAppsLayout=(LinearLayout)findViewById(R.id.viewMoreApps);
		textCollageLayout=(LinearLayout)findViewById(R.id.viewTextCollage);
		collage3dLayout=(LinearLayout)findViewById(R.id.viewCollage3d);
		birthdayLayout=(LinearLayout)findViewById(R.id.viewBirthday);
		crazySnapLayout=(LinearLayout)findViewById(R.id.viewCrazySnap);
		hdFrameLayout=(LinearLayout)findViewById(R.id.viewHdFrame);
		selfieLayout=(LinearLayout)findViewById(R.id.viewSelfie);

		rateIcon=(ImageView)findViewById(R.id.imageRate);
		moreAppsIcon=(ImageView)findViewById(R.id.imageMoreApps);
		shareIcon=(ImageView)findViewById(R.id.imageShare);
		textCollageIcon=(ImageView)findViewById(R.id.imageTextCollage);
		collage3dIcon=(ImageView)findViewById(R.id.imageCollage3d);
		birthdayIcon=(ImageView)findViewById(R.id.imageBirthday);
		crazySnapIcon=(ImageView)findViewById(R.id.imageCrazySnap);
		hdFrameIcon=(ImageView)findViewById(R.id.imageHdFrame);
		selfieIcon=(ImageView)findViewById(R.id.imageSelfie);

		// Icons and titles are set in code, so they match the drawables and strings that onClick
		// passes to showAppDialog for the same entry.
		textCollageIcon.setImageResource(R.drawable.icon_text_collage_maker);
		collage3dIcon.setImageResource(R.drawable.icon_3d_photo_collage);
		birthdayIcon.setImageResource(R.drawable.icon_birthday_collage_maker);
		crazySnapIcon.setImageResource(R.drawable.icon_crazy_snap_photo_effect);
		hdFrameIcon.setImageResource(R.drawable.icon_hd_photo_frame);
		selfieIcon.setImageResource(R.drawable.icon_best_selfie_collage_maker);

		moreAppsText=(TextView)findViewById(R.id.textViewMoreApps);
		shareText=(TextView)findViewById(R.id.textViewShare);
		rateText=(TextView)findViewById(R.id.textViewRate);
		textCollageTitle=(TextView)findViewById(R.id.textViewTextCollageMaker);
		collage3dTitle=(TextView)findViewById(R.id.textView3dMineBexMaker);
		birthdayTitle=(TextView)findViewById(R.id.textViewBirthdayMineBexMaker);
		crazySnapTitle=(TextView)findViewById(R.id.textViewCrazySnapPhotoEffect);
		hdFrameTitle=(TextView)findViewById(R.id.textViewHdPhotoFrameCollageMaker);
		selfieTitle=(TextView)findViewById(R.id.textViewBestSelfieCollageMaker);

		textCollageTitle.setText("Text Photo Collage Maker");
		collage3dTitle.setText("3D Photo Collage");
		birthdayTitle.setText("Happy Birthday Collage");
		crazySnapTitle.setText("Crazy Snap Photo Effect");
		hdFrameTitle.setText("HD Photo Frame & Collage");
		selfieTitle.setText("Best Selfie Photo Collage");

		((TextView)findViewById(R.id.textViewSpan)).setText("");

		// The nine row layouts, nine icons and nine labels all use this activity as listener;
		// onClick tells them apart only by view id.
		shareLayout.setOnClickListener(this);
		rateLayout.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		textCollageLayout.setOnClickListener(this);
		collage3dLayout.setOnClickListener(this);
		birthdayLayout.setOnClickListener(this);
		crazySnapLayout.setOnClickListener(this);
		hdFrameLayout.setOnClickListener(this);
		selfieLayout.setOnClickListener(this);

		rateIcon.setOnClickListener(this);
		moreAppsIcon.setOnClickListener(this);
		shareIcon.setOnClickListener(this);
		textCollageIcon.setOnClickListener(this);
		collage3dIcon.setOnClickListener(this);
		birthdayIcon.setOnClickListener(this);
		crazySnapIcon.setOnClickListener(this);
		hdFrameIcon.setOnClickListener(this);
		selfieIcon.setOnClickListener(this);

		moreAppsText.setOnClickListener(this);
		shareText.setOnClickListener(this);
		rateText.setOnClickListener(this);
		textCollageTitle.setOnClickListener(this);
		collage3dTitle.setOnClickListener(this);
		birthdayTitle.setOnClickListener(this);
		crazySnapTitle.setOnClickListener(this);
		hdFrameTitle.setOnClickListener(this);
		selfieTitle.setOnClickListener(this);

	}

	@Override
	public final void onBackPressed()
	{
		// Does not call the superclass, so pressing back does not finish the activity here. It
		// sets the static closeListener to an AnimationHost in mode 18 and then shows the
		// interstitial; what happens afterwards is up to those two classes.
		InterstitialAdManager.closeListener=new AnimationHost(this,18);
		InterstitialAdManager.showInterstitial(this);
	}

	@Override
	public void onClick(View v)
	{
		// Dispatches by view id, three ids per entry; a view whose id matches no branch does
		// nothing.
		if(v.getId()==R.id.viewRate||v.getId()==R.id.imageRate||v.getId()==R.id.textViewRate)
		{
			adManager.showAd();
			try
			{
				final String appPackageName=getPackageName();
				Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+appPackageName));
				startActivity(intent);
			}
			catch(Exception mex){}
		}
		else if(v.getId()==R.id.viewMoreApps||v.getId()==R.id.imageMoreApps||v.getId()==R.id.textViewMoreApps)
		{
			adManager.showAd();
			try
			{
				Bitmap bp=AppBase.cachedBitmap;
				// Opens a store search for the publisher's other apps; a missing handler for
				// market: URIs is caught silently.
				Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Example+Studio"));
				startActivity(intent);
			}
			catch(Exception e){}
		}
		else if(v.getId()==R.id.viewShare||v.getId()==R.id.imageShare||v.getId()==R.id.textViewShare)
		{
			adManager.showAd();
			try
			{
				// Sends the same text that ShareApp builds; here a failure shows a different toast
				// message.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text)+":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="+getPackageName());
				shareIntent.setType("text/plain");
				startActivity(shareIntent);
			}
			catch(Exception e)
			{
				Toast.makeText(getApplicationContext(),"Error , Please try Again",Toast.LENGTH_SHORT).show();
			}
		}
		else if(v.getId()==R.id.viewTextCollage||v.getId()==R.id.imageTextCollage||v.getId()==R.id.textViewTextCollageMaker)
		{
			Bitmap bp=AppBase.cachedBitmap;
			// Each promo entry passes its title, description, store package name, banner drawable
			// and icon drawable, with true so an ad is shown before the dialog.
			showAppDialog("Text Photo Collage Maker", "Celebrate your special moments with Text Photo Collage Maker App. This Text Photo Collage Maker App Include everything you want.",
					"collage.text.photo.collage.maker.editing.minebex.text.photo.editor", R.drawable.banner_text_photo_collage, R.drawable.icon_text_collage_maker, true);
		}
		else if(v.getId()==R.id.viewCollage3d||v.getId()==R.id.imageCollage3d||v.getId()==R.id.textView3dMineBexMaker)
		{
			Bitmap bp=AppBase.cachedBitmap;
			showAppDialog("3D Photo Collage", "3D Photo Collage Maker is an application helps you edit and collage picture with over 100+ 3d layout very beautiful and romantic then share it at a time!",
					"photo3d.frame.editor.collage.maker.mixer.photocollageapp.photoframe.photoeditor", R.drawable.ad_3d_photo_collage_maker, R.drawable.icon_3d_photo_collage, true);
		}
		else if(v.getId()==R.id.viewBirthday||v.getId()==R.id.imageBirthday||v.getId()==R.id.textViewBirthdayMineBexMaker)
		{
			Bitmap bp=AppBase.cachedBitmap;
			showAppDialog("Happy Birthday Collage", "Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.",
					"com.birthday.photo.collage.frame.status.cake.card.maker.editor.wishes.app", R.drawable.ad_birthday_photo_collage, R.drawable.icon_birthday_collage_maker, true);
		}
		else if(v.getId()==R.id.viewCrazySnap||v.getId()==R.id.imageCrazySnap||v.getId()==R.id.textViewCrazySnapPhotoEffect)
		{
			Bitmap bp=AppBase.cachedBitmap;
			showAppDialog("Crazy Snap Photo Effect", "Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.",
					"crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free", R.drawable.ad_crazy_snap_photo_effect, R.drawable.icon_crazy_snap_photo_effect, true);
		}
		else if(v.getId()==R.id.viewHdFrame||v.getId()==R.id.imageHdFrame||v.getId()==R.id.textViewHdPhotoFrameCollageMaker)
		{
			Bitmap bp=AppBase.cachedBitmap;
			showAppDialog("HD Photo Frame & Collage", "Take the best Photo Frames app for free and decorate your images with the most beautiful special effects and glossy stars.",
					"photo.frame.photo.collage.maker.pip.editor.photo.frame.free.download.hd", R.drawable.ad_hd_photo_frame, R.drawable.icon_hd_photo_frame, true);
		}
		else if(v.getId()==R.id.viewSelfie||v.getId()==R.id.imageSelfie||v.getId()==R.id.textViewBestSelfieCollageMaker)
		{
			Bitmap bp=AppBase.cachedBitmap;
			showAppDialog("Best Selfie Photo Collage", "If you are a fan of selfies and you enjoy creating super fun pictures of yourself.",
					"selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps", R.drawable.ad_best_selfie_collage_maker, R.drawable.icon_best_selfie_collage_maker, true);
		}

	}

	/**
	 * Builds a full-screen dialog describing one promoted app; its rate button gets the package
	 * name so RateAppClickListener can act on that app. The dialog is created anew on every call.
	 */
	public final void showAppDialog(String appTitle,String appText,String appPackage,int bannerRes,int iconRes,Boolean showInterstitial)
	{
		Dialog dialog;
		LinearLayout cancelOnDialogLayout,exitButtonOnDialog;
		Button rateAppOnDialog;
		TextView appTitleOnDialog,appTextOnDialog;
		ImageView bannerOnDialog,iconOnDialog;
		RelativeLayout dialogLayoutSize;

		// showInterstitial is a Boolean that is unboxed here, so a null argument would throw
		// NullPointerException; every call in this class passes true.
		if(showInterstitial)
		{
			adManager.showAd();
		}

		// The full-screen theme together with a transparent window background lets the dialog
		// layout supply its own backdrop.
		dialog=new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_layout);
		// Cancelable, so the system back key also closes the dialog, in addition to the two
		// dismiss listeners set below.
		dialog.setCancelable(true);
		dialog.show();

		dialogLayoutSize=(RelativeLayout)dialog.findViewById(R.id.dialogLayoutSize);
		cancelOnDialogLayout=(LinearLayout)dialog.findViewById(R.id.dialogRootView);
		exitButtonOnDialog=(LinearLayout)dialog.findViewById(R.id.atox_sub_menu1);
		rateAppOnDialog=(Button)dialog.findViewById(R.id.rateApp);

		// The dialog body is sized by screen width, not height, so it stays square-ish across
		// devices; this depends on initViews having stored AppBase.sharedInt2 first, otherwise
		// the height set here is whatever that field last held.
		dialogLayoutSize.getLayoutParams().height=AppBase.sharedInt2;

		bannerOnDialog=(ImageView)dialog.findViewById(R.id.imageAppOnDialog);
		iconOnDialog=(ImageView)dialog.findViewById(R.id.imageIconOnDialog);

		appTitleOnDialog=(TextView)dialog.findViewById(R.id.textViewAppOnDialog);
		appTextOnDialog=(TextView)dialog.findViewById(R.id.textViewTitleOnDialog);

		bannerOnDialog.setImageResource(bannerRes);
		iconOnDialog.setImageResource(iconRes);
		appTitleOnDialog.setText(appTitle);
		appTextOnDialog.setText(appText);

		// The banner takes 55% of the screen width as its height; for a 1080-pixel width that is
		// 1080*55/100 = 594. Multiplying before dividing avoids losing precision to integer
		// division.
		bannerOnDialog.getLayoutParams().height=AppBase.sharedInt2*55/100;

		// The exit button and the root layout each dismiss the dialog. They use two different
		// listener classes, each given the same dialog.
		exitButtonOnDialog.setOnClickListener(new DismissDialogListener(dialog));
		cancelOnDialogLayout.setOnClickListener(new DismissDialogOnClickListener(dialog));
		rateAppOnDialog.setOnClickListener(new RateAppClickListener(this,dialog,appPackage));

	}

}
