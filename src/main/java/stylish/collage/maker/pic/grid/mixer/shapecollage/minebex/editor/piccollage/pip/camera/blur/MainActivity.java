/*
 * The home screen activity: it shows the animated logo and banner, a footer menu (rate, share,
 * more apps, privacy) and six tiles that each open an install prompt for another app. It also
 * hands picked or captured images on to the tilt-blur editor. onCreate measures the screen into
 * the static size fields and AppBase.sharedInt1/sharedInt2 and starts the animations, then
 * setupViews creates the AdManager, binds every menu and tile view and registers this activity as
 * their click listener. onClick dispatches on view id, and onClick and showAppDialog both call
 * adManager.showAd, so they rely on setupViews having run. myClickHandler starts gallery (request
 * 48) or camera (request 44) picks, and onImageSelected forwards the chosen image only for those
 * two codes.
 */
package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import base.ImagePickerActivity;
import base.ImageTransformer;

import app.handlers.ActionClickListener;
import app.handlers.AppBase;
import app.handlers.DismissDialogAltClickListener;
import app.handlers.DismissDialogClickListener;
import app.handlers.OnlineCheckClickListener;
import app.handlers.RateAppClickListener;
import app.handlers.ShowEffectClickListener;

import com.minebex.photocreation.MyPhotos;
import com.minebex.tiltblur.TiltActivity;
import com.dalmero.minebex.lib.CollageCatagory;

import java.io.File;

import ui.VisibilityToggle;
import util.ImageMemory;

public class MainActivity extends ImagePickerActivity  implements
		 View.OnClickListener {
	/**
	 * Defaults used until onCreate overwrites both with the real display size; being static, any
	 * class reading them sees the last measured size.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 800;

	public ImageView animatedLogo, animationView;
	public LinearLayout rateLayout, shareLayout, moreAppsLayout,
		 privacyLayout,
			 appLayout1, appLayout2, appLayout3, appLayout4, appLayout5,
			appLayout6;

	/**
	 * Created and loading in setupViews; every showAd call in this activity goes through this
	 * reference.
	 */
	public AdManager adManager;
	public View footerView;
	/** What the action icon does (ActionClickListener hands its click here): opens or closes the footer menu. */
	public VisibilityToggle clickAction;
	public static int stateCode;
	public ImageView rateImage, textCollageIcon, collage3dIcon, birthdayIcon,
			crazySnapIcon, hdFrameIcon, selfieIcon, moreAppsImage,privacyImage, shareImage;
	public TextView textCollageTitle, collage3dTitle, birthdayTitle,
			crazySnapTitle, hdFrameTitle, selfieTitle, moreAppsText,privacyText,shareText, rateText;
/**
 * The initial pendingRequest of 41 is neither 48 nor 44, so onImageSelected starts nothing while
 * it keeps that value.
 */
public MainActivity() {
	this.activityRef = this;
	this.pendingRequest = 41;
}
	@Override
	public void myClickHandler(final View view) {
		switch (view.getId()) {
			case R.id.pip_online_image:
				Intent galleryIntent = new Intent();
				galleryIntent.setType("image/*");
				galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
				MainActivity.this.startActivityForResult(galleryIntent, 48);
				break;
			case R.id.pip_camera_image:
				try {
					Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// The authority is the package name plus ".fileprovider" and must match a
					// FileProvider declared under that authority, otherwise getUriForFile throws
					// and the catch below shows the camera toast.
					String authority = this.activityRef.getPackageName() + ".fileprovider";
					// The folder must exist before the file URI is built; the boolean result of
					// mkdirs is not checked.
					MyApplication.saveDirectory.mkdirs();
					// The file name is fixed, so each capture writes over the previous pic.jpg in
					// the save directory.
					Uri imageUri = FileProvider.getUriForFile(this.activityRef, authority, new File(MyApplication.saveDirectory.getAbsolutePath(), "pic" + ".jpg"));
					// With EXTRA_OUTPUT the camera app writes the full image into this file
					// instead of returning a thumbnail in the result.
					cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					if (imageUri == null) {
						Log.e("is imageUri null xx", "true");
					} else {
						Log.e("is imageUri null xx", "false");
					}
					this.startActivityForResult(cameraIntent, 44);
				} catch (Exception ex) {
					// Any exception in the block, from building the URI or from starting the
					// camera, ends here with this same message.
					Toast.makeText(this.getApplicationContext(), "There is no Camera app to handle this request!", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.input_pip_picker_image:
				// finish removes this screen from the back stack, so Back from the category screen
				// does not return here.
				this.startActivity(new Intent(this.getApplicationContext(), CollageCatagory.class));
				this.finish();
				break;
			// CW, CCW and flip share one helper from ImageTransformer.of(this). Only the argument to
			// transform and the mirror flag differ between them.
			case R.id.button_CW:
				this.transformHelper = ImageTransformer.of(this);
				this.transformHelper.transform(false);
				this.transformHelper.mirror = false;
				break;
			case R.id.button_CCW:
				this.transformHelper = ImageTransformer.of(this);
				this.transformHelper.transform(true);
				this.transformHelper.mirror = false;
				break;
			case R.id.button_flip:
				this.transformHelper = ImageTransformer.of(this);
				this.transformHelper.transform(false);
				this.transformHelper.mirror = true;
				break;
			case R.id.button_my_photos:
				Intent intent = new Intent(getApplicationContext(),
						MyPhotos.class);
				// Image memory is released before leaving for the photo list, and the activity is
				// then finished.
				ImageMemory.release();
				startActivity(intent);
				finish();
				break;
		}
	}

	@Override
	public void onClick(View view) {
		Bitmap cachedBitmap = AppBase.cachedBitmap;
		// Each footer entry answers to three ids (its layout, its text and its icon), all
		// registered in setupViews, so a tap on any part acts the same.
		if (view.getId() == R.id.nav_rate_click||view.getId()==R.id.rate_app_text||view.getId()==R.id.rate_app) {
			adManager.showAd();
			try {
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (Exception e) {
			}
		} else if (view.getId() == R.id.nav_more_apps_click||view.getId()==R.id.more_apps_text||view.getId()==R.id.more_apps) {
			adManager.showAd();
			try {
				Uri uri = Uri.parse("market://search?q=pub:" + "Example+Studio");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (Exception e) {
			}

		} else if (view.getId() == R.id.share_app_click||view.getId()==R.id.share_app_text||view.getId()==R.id.share_app) {
			adManager.showAd();
			try {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				// The share text is the app name, a fixed message and a store link built from this
				// package name.
				sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(
						Intent.EXTRA_TEXT,
						getResources().getString(R.string.app_name)
								+ ":-"
								+ "\nCreate your cool photo collage with this awesome app. Please download via below link. "
								+ "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
						startActivity(sharingIntent);
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
			}
		} else if (view.getId() == R.id.text_photo_click||view.getId()==R.id.text_innerLayout||view.getId()==R.id.text_apps) {
			// Every tile passes its own package name and resource ids with showInterstitial true,
			// so an ad always precedes the prompt.
			showAppDialog("Text Photo Collage Maker",
					"Celebrate your special moments with Text Photo Collage Maker App. This Text Photo Collage Maker App Include everything you want.",
					"collage.text.photo.collage.maker.editing.minebex.text.photo.editor",
					2131230937, R.drawable.collage6, true);
		} else if (view.getId() == R.id.collage3d_click||view.getId()==R.id.collage_3dinnerLayout||view.getId()==R.id.collage_3dApps) {
			showAppDialog("3D Photo Collage",
					"3D Photo Collage Maker is an application helps you edit and collage picture with over 100+ 3d layout very beautiful and romantic then share it at a time!",
					"photo3d.frame.editor.collage.maker.mixer.photocollageapp.photoframe.photoeditor",
					2131230938, R.drawable.collage7, true);

		} else if (view.getId() == R.id.birthday_click||view.getId()==R.id.birthday_innerLayout||view.getId()==R.id.birthday_Apps) {
			showAppDialog(
					"Happy Birthday Collage",
					"Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.",
					"com.birthday.photo.collage.frame.status.cake.card.maker.editor.wishes.app",
					2131230939, R.drawable.collage8,true);
		} else if (view.getId() == R.id.crazy_snap_click||view.getId()==R.id.crazy_snapinnerLayout||view.getId()==R.id.crazy_snapapps) {
			showAppDialog(
					"Crazy Snap Photo Effect",
					"Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.",
					"crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free",
					2131230943, R.drawable.collage9,true);

		} else if (view.getId() == R.id.hd_frame_click||view.getId() == R.id.hd_frameinnerLayout||view.getId() == R.id.hd_frameApps) {
			showAppDialog(
					"HD Photo Frame & Collage",
					"Take the best Photo Frames app for free and decorate your images with the most beautiful special effects and glossy stars.",
					"photo.frame.photo.collage.maker.pip.editor.photo.frame.free.download.hd",
					2131230941, R.drawable.collage10,true);
		} else if (view.getId() == R.id.selfie_posterclick||view.getId() == R.id.selfie_innterLayout||view.getId() == R.id.selfie_posterApps) {
			showAppDialog(
					"Best Selfie Photo Collage",
					"If you are a fan of selfies and you enjoy creating super fun pictures of yourself.",
					"selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps",
					2131230942, R.drawable.collage11,true);
		} else if (view.getId() == R.id.nav_privacy_click||view.getId()==R.id.privacy_app_text||view.getId()==R.id.privacy_app) {
			// Privacy opens only with a network connection; offline it shows a toast and no ad.
			if (AppBase.isNetworkAvailable(getApplicationContext())) {
				adManager.showAd();
				Intent privacyIntent = new Intent(MainActivity.this,
						PrivacyPolicyActivity.class);
				startActivity(privacyIntent);
			} else {
				Toast.makeText(getApplicationContext(),
						"Please check your internet connection !!!",
						Toast.LENGTH_SHORT).show();

			}
		}
	}

	/**
	 * Shows a full-screen install prompt for another app. packageName is passed to the
	 * install/rate button. showInterstitial decides whether an ad is shown first.
	 */
	public final void showAppDialog(String appName, String appDescription,
							   final String packageName, int appImage, int appIcon,Boolean showInterstitial) {
		// showAppDialog is only reached through onClick; the ad is shown before the dialog is
		// built.
		if (showInterstitial){
			adManager.showAd();
		}
		final Dialog dialog = new Dialog(MainActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets the layout's own shapes show over the full-screen
		// black theme.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.app_install_dialog);
		dialog.setCancelable(true);
		dialog.show();

		RelativeLayout dialogLayout = (RelativeLayout) dialog
				.findViewById(R.id.innnerLayout);

		LinearLayout maybelaterlayout = (LinearLayout) dialog
				.findViewById(R.id.maybelater_layout);

		LinearLayout crosslayout = (LinearLayout) dialog
				.findViewById(R.id.cross_layout);

		Button dialogButton = (Button) dialog
				.findViewById(R.id.rateDialogButton);

		// The content height is set to AppBase.sharedInt2, the screen width, so the card keeps a
		// width-based square size on any screen.
		dialogLayout.getLayoutParams().height = AppBase.sharedInt2;

		// -----------getting app cover image, icon , name and description views
		ImageView imageView1 = (ImageView) dialog
				.findViewById(R.id.bannerImage);
		ImageView imageView2 = (ImageView) dialog
				.findViewById(R.id.photo_imageView2);
		TextView appname = (TextView) dialog
				.findViewById(R.id.image_title_dialog);
		TextView appDesc = (TextView) dialog
				.findViewById(R.id.image_description_dialog);

		// -----------setting app cover image, icon , name and description
		imageView1.setImageResource(appImage);
		imageView2.setImageResource(appIcon);
		appname.setText(appName);
		appDesc.setText(appDescription);

		// The banner takes 55% of that height, multiplied before dividing so integer math keeps
		// precision: a 1080 px width gives 1080 * 55 / 100 = 594 px.
		imageView1.getLayoutParams().height = AppBase.sharedInt2 * 55 / 100;

		// Both the cross and the "maybe later" area only close the dialog; the button alone
		// receives packageName.
		crosslayout.setOnClickListener(new DismissDialogClickListener(dialog));
		maybelaterlayout.setOnClickListener(new DismissDialogAltClickListener(dialog));
		dialogButton.setOnClickListener(new RateAppClickListener(MainActivity.this,dialog,packageName));

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Display.getSize gives the usable size in pixels, which may exclude system bars.
		Display display = getWindowManager().getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;
		// sharedInt2 holds the width and sharedInt1 the height; setupViews stores the same values
		// again.
		AppBase.sharedInt2 = screenWidth;
		AppBase.sharedInt1 = screenHeight;

		float density = getResources().getDisplayMetrics().density;

		animatedLogo = (ImageView) findViewById(R.id.animated_logo_id);
		Animation animation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.move_up_animation);
		animatedLogo.startAnimation(animation);
		animatedLogo.setOnClickListener(new ShowEffectClickListener(MainActivity.this));

		animationView = (ImageView) findViewById(R.id.animated_image_id);
		ViewGroup.LayoutParams layoutParams2 = animationView
				.getLayoutParams();
		// The banner height is 60% of the screen width, e.g. 1080 px gives 648 px.
		layoutParams2.height = (screenWidth * 60 / 100);
		animationView.setBackgroundResource(R.drawable.list);
		// The list drawable must be an animation-list, otherwise this cast throws
		// ClassCastException.
		AnimationDrawable animationDrawable = (AnimationDrawable) animationView
				.getBackground();
		animationDrawable.start();
		// An exception inside setupViews is caught here, so the btnShowApps listener below is
		// still set.
		try {
			setupViews();
		} catch (Exception e) {
		}
	findViewById(R.id.btnShowApps).setOnClickListener(new OnlineCheckClickListener(this));
	}


	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Only request codes 48 (gallery) and 44 (camera) lead to TiltActivity. Any other pending code
	 * ignores the selection.
	 */
	@Override
	public final void onImageSelected() {
		// Only request codes 48 and 44 build an intent; for any other code the null intent skips
		// the block below.
		Intent intent = null;
		// The size cap is computed here and passed on as an extra, so TiltActivity uses the same
		// limit.
		final int MAX_SIZE = ImageMemory.computeMaxSize(1, 600f);
		if (this.pendingRequest == 48 || this.pendingRequest == 44) {
			intent = new Intent(this.getApplicationContext(), TiltActivity.class);
		} else {
			intent = null;
		}
		if (intent != null) {
			// The image path comes from the base class's selection; TiltActivity receives it
			// together with isSession false.
			intent.putExtra("selectedImagePath", this.selectedImage.path);
			intent.putExtra("isSession", false);
			intent.putExtra("MAX_SIZE", MAX_SIZE);
			// Cached image memory is released just before the editor starts.
			ImageMemory.release();
			this.startActivity(intent);
		}
        
    }
	/**
	 * Finds every footer and tile view, sets their icons and titles, and registers this activity
	 * as the listener for all of them.
	 */
	public final void setupViews() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		// Recomputes the same screen size as onCreate, so AppBase holds valid values even if this
		// method is run on its own.
		AppBase.sharedInt2 = size.x;
		AppBase.sharedInt1 = size.y;

		adManager = new AdManager(
				this);
		adManager.loadAd();
		ImageView imageView = (ImageView) findViewById(R.id.action_icon);
		imageView.setOnClickListener(new ActionClickListener(MainActivity.this));
		rateLayout = (LinearLayout) findViewById(R.id.nav_rate_click);
		shareLayout = (LinearLayout) findViewById(R.id.share_app_click);
		moreAppsLayout = (LinearLayout) findViewById(R.id.nav_more_apps_click);
		privacyLayout = (LinearLayout) findViewById(R.id.nav_privacy_click);
		footerView = findViewById(R.id.share_layout_footer);
		// The toggle wraps the footer view found just above; it needs that view bound first.
		clickAction = new VisibilityToggle(footerView);

		appLayout1 = (LinearLayout) findViewById(R.id.text_photo_click);
		appLayout2 = (LinearLayout) findViewById(R.id.collage3d_click);
		appLayout3 = (LinearLayout) findViewById(R.id.birthday_click);
		appLayout4 = (LinearLayout) findViewById(R.id.crazy_snap_click);
		appLayout5 = (LinearLayout) findViewById(R.id.hd_frame_click);
		appLayout6 = (LinearLayout) findViewById(R.id.selfie_posterclick);

		rateImage = (ImageView) findViewById(R.id.rate_app);
		moreAppsImage = (ImageView) findViewById(R.id.more_apps);
		privacyImage = (ImageView) findViewById(R.id.privacy_app);
		shareImage = (ImageView) findViewById(R.id.share_app);
		textCollageIcon = (ImageView) findViewById(R.id.text_apps);
		collage3dIcon = (ImageView) findViewById(R.id.collage_3dApps);
		birthdayIcon = (ImageView) findViewById(R.id.birthday_Apps);
		crazySnapIcon = (ImageView) findViewById(R.id.crazy_snapapps);
		hdFrameIcon = (ImageView) findViewById(R.id.hd_frameApps);
		selfieIcon = (ImageView) findViewById(R.id.selfie_posterApps);

		// Tile icons use the same drawables that onClick passes to showAppDialog as app icons.
		textCollageIcon.setImageResource(R.drawable.collage6);
		collage3dIcon.setImageResource(R.drawable.collage7);
		birthdayIcon.setImageResource(R.drawable.collage8);
		crazySnapIcon.setImageResource(R.drawable.collage9);
		hdFrameIcon.setImageResource(R.drawable.collage10);
		selfieIcon.setImageResource(R.drawable.collage11);

		moreAppsText = (TextView) findViewById(R.id.more_apps_text);
		privacyText = (TextView) findViewById(R.id.privacy_app_text);
		shareText = (TextView) findViewById(R.id.share_app_text);
		rateText = (TextView) findViewById(R.id.rate_app_text);

		textCollageTitle = (TextView) findViewById(R.id.text_innerLayout);
		collage3dTitle = (TextView) findViewById(R.id.collage_3dinnerLayout);
		birthdayTitle = (TextView) findViewById(R.id.birthday_innerLayout);
		crazySnapTitle = (TextView) findViewById(R.id.crazy_snapinnerLayout);
		hdFrameTitle = (TextView) findViewById(R.id.hd_frameinnerLayout);
		selfieTitle = (TextView) findViewById(R.id.selfie_innterLayout);

		TextView textView = (TextView) findViewById(R.id.today_text_TextView);
		// This text view is cleared on every setup.
		textView.setText("");
		textCollageTitle.setText("Text Photo Collage Maker");
		collage3dTitle.setText("3D Photo Collage");
		birthdayTitle.setText("Happy Birthday Collage");
		crazySnapTitle.setText("Crazy Snap Photo Effect");
		hdFrameTitle.setText("HD Photo Frame & Collage");
		selfieTitle.setText("Best Selfie Photo Collage");

		shareLayout.setOnClickListener(this);
		rateLayout.setOnClickListener(this);
		moreAppsLayout.setOnClickListener(this);
		privacyLayout.setOnClickListener(this);

		appLayout1.setOnClickListener(this);
		appLayout2.setOnClickListener(this);
		appLayout3.setOnClickListener(this);
		appLayout4.setOnClickListener(this);
		appLayout5.setOnClickListener(this);
		appLayout6.setOnClickListener(this);

		rateImage.setOnClickListener(this);
		moreAppsImage.setOnClickListener(this);
		privacyImage.setOnClickListener(this);
		shareImage.setOnClickListener(this);
		textCollageIcon.setOnClickListener(this);
		collage3dIcon.setOnClickListener(this);
		birthdayIcon.setOnClickListener(this);
		crazySnapIcon.setOnClickListener(this);
		hdFrameIcon.setOnClickListener(this);
		selfieIcon.setOnClickListener(this);

		moreAppsText.setOnClickListener(this);
		privacyText.setOnClickListener(this);
		shareText.setOnClickListener(this);
		rateText.setOnClickListener(this);

		textCollageTitle.setOnClickListener(this);
		collage3dTitle.setOnClickListener(this);
		birthdayTitle.setOnClickListener(this);
		crazySnapTitle.setOnClickListener(this);
		hdFrameTitle.setOnClickListener(this);
		selfieTitle.setOnClickListener(this);

		// The footer and privacy entry start out visible.
		footerView.setVisibility(View.VISIBLE);
		privacyLayout.setVisibility(View.VISIBLE);

	}

}
