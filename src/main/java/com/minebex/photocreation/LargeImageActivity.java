/*
 * Shows a saved image full screen and, below it, a panel of rate, share, more-apps, start and six
 * promotion entries. The image path comes from the "iimage" extra and Glide loads it. Each entry's
 * layout, icon and text all go to the single onClick, which matches the entry's three ids. It then
 * shows an interstitial, opens a store or share intent, or opens a promo dialog. initViews stores
 * the display size in AppBase's shared ints, which showAppDialog reads, and the back key opens
 * MainActivity.
 */
package com.minebex.photocreation;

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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import listeners.AnimatedIconClickListener;
import listeners.BackButtonListener;
import app.collage.layout.DismissDialogListener;
import listeners.HomeButtonListener;
import app.collage.layout.RateAppClickListener;
import listeners.ShareButtonListener;
import listeners.TopIconClickListener;

import app.handlers.AppBase;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.AdManager;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.PrivacyPolicyActivity;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;

public class LargeImageActivity extends Activity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created and loaded in initViews; onClick and showAppDialog call showAd on it, so both rely
     * on initViews having reached that point.
     */
    public AdManager adManager;
    public ImageView animatedButton;
    /**
     * Each entry below is a layout, icon and text triple, and onClick handles all three ids of an
     * entry in one branch.
     */
    public TextView birthdayText;
    public ImageView birthdayIcon;
    public LinearLayout birthdayLayout;
    public TextView crazySnapText;
    public ImageView crazySnapIcon;
    public LinearLayout crazySnapLayout;
    public TextView hdFrameText;
    public ImageView hdFrameIcon;
    public LinearLayout hdFrameLayout;
    /**
     * Read from the "iimage" extra and passed to Glide as the image source.
     */
    public String imageUrl;
    public View footerView;
    public LinearLayout moreAppsLayout;
    public TextView moreAppsText;
    public ImageView moreAppsIcon;
    public LinearLayout textCollageLayout;
    public TextView textCollageText;
    public ImageView textCollageIcon;
    public LinearLayout threeDLayout;
    public TextView threeDText;
    public ImageView threeDIcon;
    public LinearLayout rateLayout;
    public TextView rateText;
    public ImageView rateIcon;
    public LinearLayout selfieLayout;
    public TextView selfieText;
    public ImageView selfieIcon;
    public LinearLayout shareLayout;
    public TextView shareText;
    public ImageView shareIcon;
    public LinearLayout startLayout;
    public TextView startText;
    public ImageView startIcon;


    /**
     * Opens a full-screen promo dialog. Its height comes from AppBase.sharedInt2, which initViews
     * sets, so initViews must have run first. appPackage is passed to the install button.
     */
    public final void showAppDialog(String appTitle, String appText, final String appPackage,
            int bannerRes, int iconRes, Boolean showInterstitial) {
        // The Boolean is unboxed here, so a null would throw; every caller in this class passes
        // true.
        if (showInterstitial) {
            adManager.showAd();
        }
        // A full-screen theme with a transparent window background means only the inflated content
        // is visible.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(2131558494);
        dialog.setCancelable(true);
        // The dialog's views already exist after setContentView, so filling them after show still
        // works.
        dialog.show();
        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(2131362378);
        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(2131362366);
        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(2131362347);
        Button button = (Button) dialog.findViewById(2131361939);
        relativeLayout.getLayoutParams().height = AppBase.sharedInt2;
        ImageView imageView = (ImageView) dialog.findViewById(2131362260);
        ImageView imageView2 = (ImageView) dialog.findViewById(2131362216);
        TextView textView = (TextView) dialog.findViewById(2131362730);
        TextView textView2 = (TextView) dialog.findViewById(2131362734);
        imageView.setImageResource(bannerRes);
        imageView2.setImageResource(iconRes);
        textView.setText(appTitle);
        textView2.setText(appText);
        // The banner takes 55% of the container height in integer maths: for sharedInt2 = 1080 it
        // gets 1080*55/100 = 594.
        imageView.getLayoutParams().height = (AppBase.sharedInt2 * 55) / 100;
        // Both layouts dismiss the dialog; the button gets the dialog and appPackage through
        // RateAppClickListener.
        linearLayout2.setOnClickListener(new DismissDialogListener(dialog));
        linearLayout.setOnClickListener(new DismissDialogListener(dialog));
        button.setOnClickListener(new RateAppClickListener(this,dialog, appPackage));
    }

    /**
     * onCreate calls this inside a try that swallows exceptions, so a failure part way leaves
     * later fields null and later listeners unset.
     */
    public final void initViews() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // The display width goes into sharedInt2 and the height into sharedInt1; showAppDialog
        // sizes its dialog from the width.
        AppBase.sharedInt2 = point.x;
        AppBase.sharedInt1 = point.y;

        // The ad starts loading here, before any click can call showAd.
        this.adManager = new AdManager(this);
        this.adManager.loadAd();


        ((ImageView) findViewById(2131361799)).setOnClickListener(new TopIconClickListener(this));
        this.rateLayout = (LinearLayout) findViewById(2131362342);
        this.shareLayout = (LinearLayout) findViewById(2131362344);
        this.moreAppsLayout = (LinearLayout) findViewById(2131362337);
        this.startLayout = (LinearLayout) findViewById(2131362340);
        this.footerView = (View) findViewById(2131362751);

        this.textCollageLayout = (LinearLayout) findViewById(2131362324);
        this.threeDLayout = (LinearLayout) findViewById(2131362325);
        this.birthdayLayout = (LinearLayout) findViewById(2131362326);
        this.crazySnapLayout = (LinearLayout) findViewById(2131362327);
        this.hdFrameLayout = (LinearLayout) findViewById(2131362328);
        this.selfieLayout = (LinearLayout) findViewById(2131362329);
        this.rateIcon = (ImageView) findViewById(2131362253);
        this.moreAppsIcon = (ImageView) findViewById(2131362247);
        this.startIcon = (ImageView) findViewById(2131362251);
        this.shareIcon = (ImageView) findViewById(2131362257);
        this.textCollageIcon = (ImageView) findViewById(2131362233);
        this.threeDIcon = (ImageView) findViewById(2131362234);
        this.birthdayIcon = (ImageView) findViewById(2131362235);
        this.crazySnapIcon = (ImageView) findViewById(2131362236);
        this.hdFrameIcon = (ImageView) findViewById(2131362237);
        this.selfieIcon = (ImageView) findViewById(2131362238);
        // Icons and titles are set in code, and the ids used for these views must match those that
        // onClick tests.
        this.textCollageIcon.setImageResource(2131231603);
        this.threeDIcon.setImageResource(2131231604);
        this.birthdayIcon.setImageResource(2131231605);
        this.crazySnapIcon.setImageResource(2131231609);
        this.hdFrameIcon.setImageResource(2131231607);
        this.selfieIcon.setImageResource(2131231608);
        this.moreAppsText = (TextView) findViewById(2131362735);
        this.startText = (TextView) findViewById(2131362736);
        this.shareText = (TextView) findViewById(2131362740);
        this.rateText = (TextView) findViewById(2131362738);
        this.textCollageText = (TextView) findViewById(2131362721);
        this.threeDText = (TextView) findViewById(2131362722);
        this.birthdayText = (TextView) findViewById(2131362723);
        this.crazySnapText = (TextView) findViewById(2131362724);
        this.hdFrameText = (TextView) findViewById(2131362725);
        this.selfieText = (TextView) findViewById(2131362726);
        ((TextView) findViewById(2131362743)).setText("");
        this.textCollageText.setText("Text Photo Collage Maker");
        this.threeDText.setText("3D Photo Collage");
        this.birthdayText.setText("Happy Birthday Collage");
        this.crazySnapText.setText("Crazy Snap Photo Effect");
        this.hdFrameText.setText("HD Photo Frame & Collage");
        this.selfieText.setText("Best Selfie Photo Collage");
        // This activity is the click listener for all thirty entry views, so each of their ids
        // must appear in an onClick branch.
        this.shareLayout.setOnClickListener(this);
        this.rateLayout.setOnClickListener(this);
        this.moreAppsLayout.setOnClickListener(this);
        this.startLayout.setOnClickListener(this);
        this.textCollageLayout.setOnClickListener(this);
        this.threeDLayout.setOnClickListener(this);
        this.birthdayLayout.setOnClickListener(this);
        this.crazySnapLayout.setOnClickListener(this);
        this.hdFrameLayout.setOnClickListener(this);
        this.selfieLayout.setOnClickListener(this);
        this.rateIcon.setOnClickListener(this);
        this.moreAppsIcon.setOnClickListener(this);
        this.startIcon.setOnClickListener(this);
        this.shareIcon.setOnClickListener(this);
        this.textCollageIcon.setOnClickListener(this);
        this.threeDIcon.setOnClickListener(this);
        this.birthdayIcon.setOnClickListener(this);
        this.crazySnapIcon.setOnClickListener(this);
        this.hdFrameIcon.setOnClickListener(this);
        this.selfieIcon.setOnClickListener(this);
        this.moreAppsText.setOnClickListener(this);
        this.startText.setOnClickListener(this);
        this.shareText.setOnClickListener(this);
        this.rateText.setOnClickListener(this);
        this.textCollageText.setOnClickListener(this);
        this.threeDText.setOnClickListener(this);
        this.birthdayText.setOnClickListener(this);
        this.crazySnapText.setOnClickListener(this);
        this.hdFrameText.setOnClickListener(this);
        this.selfieText.setOnClickListener(this);
        // The footer and the start entry are made visible here, after their listeners are in
        // place.
        this.footerView.setVisibility(View.VISIBLE);
        this.startLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // Back starts MainActivity and finishes this screen instead of using the default back
        // behaviour.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {

        // Rate entry: shows an interstitial, then opens this app's store page through a market
        // URI; a failure to start, such as no store app, is ignored.
        if (view.getId() == 2131362342 || view.getId() == 2131362253 || view.getId() == 2131362738) {
            this.adManager.showAd();
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Exception unused) {

            }
        } else if (view.getId() == 2131362337 || view.getId() == 2131362247 || view.getId() == 2131362735) {
            // More-apps entry: shows an interstitial, then opens a store search by publisher; any
            // failure is ignored.
            this.adManager.showAd();
            try {
                Bitmap cachedBitmap = AppBase.cachedBitmap;
                Uri uri2 = Uri.parse("market://search?q=pub:Example+Studio");
                startActivity(new Intent("android.intent.action.VIEW", uri2));
            } catch (Exception unused2) {
            }
        } else if (view.getId() == 2131362344 || view.getId() == 2131362257 || view.getId() == 2131362740) {
            // Share entry: sends a plain-text message with the app name resource and a store link
            // built from this package; a failure shows a toast.
            this.adManager.showAd();
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", getResources().getString(2131951651) + ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(intent);
            } catch (Exception unused3) {
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == 2131362324 || view.getId() == 2131362233 || view.getId() == 2131362721) {
            Bitmap bitmap = AppBase.cachedBitmap;
           // Each promotion entry calls showAppDialog with its own title, text, package, banner
           // and icon, and always asks for an interstitial.
           showAppDialog("Text Photo Collage Maker", "Celebrate your special moments with Text Photo Collage Maker App. This Text Photo Collage Maker App Include everything you want.", "collage.text.photo.collage.maker.editing.minebex.text.photo.editor", 2131230937, 2131231603, Boolean.valueOf(true));

        } else if (view.getId() == 2131362325 || view.getId() == 2131362234 || view.getId() == 2131362722) {
            Bitmap bitmap2 = AppBase.cachedBitmap;
            showAppDialog("3D Photo Collage", "3D Photo Collage Maker is an application helps you edit and collage picture with over 100+ 3d layout very beautiful and romantic then share it at a time!", "photo3d.frame.editor.collage.maker.mixer.photocollageapp.photoframe.photoeditor", 2131230938, 2131231604, Boolean.valueOf(true));

        } else if (view.getId() == 2131362326 || view.getId() == 2131362235 || view.getId() == 2131362723) {
            Bitmap bitmap3 = AppBase.cachedBitmap;
           showAppDialog("Happy Birthday Collage", "Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.", "com.birthday.photo.collage.frame.status.cake.card.maker.editor.wishes.app", 2131230939, 2131231605, Boolean.valueOf(true));

        } else if (view.getId() == 2131362327 || view.getId() == 2131362236 || view.getId() == 2131362724) {
            Bitmap bitmap4 = AppBase.cachedBitmap;
            showAppDialog("Crazy Snap Photo Effect", "Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.", "crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free", 2131230943, 2131231609, Boolean.valueOf(true));

        } else if (view.getId() == 2131362328 || view.getId() == 2131362237 || view.getId() == 2131362725) {
            Bitmap bitmap5 = AppBase.cachedBitmap;
            showAppDialog("HD Photo Frame & Collage", "Take the best Photo Frames app for free and decorate your images with the most beautiful special effects and glossy stars.", "photo.frame.photo.collage.maker.pip.editor.photo.frame.free.download.hd", 2131230941, 2131231607, Boolean.valueOf(true));

        } else if (view.getId() == 2131362329 || view.getId() == 2131362238 || view.getId() == 2131362726) {
            Bitmap bitmap6 = AppBase.cachedBitmap;
            showAppDialog("Best Selfie Photo Collage", "If you are a fan of selfies and you enjoy creating super fun pictures of yourself.", "selfie.collage.maker.camera.pip.blur.photo.scrapbook.freeapps", 2131230942, 2131231608, Boolean.valueOf(true));

        } else if (view.getId() == 2131362340 || view.getId() == 2131362251 || view.getId() == 2131362736) {
            // Start entry opens PrivacyPolicyActivity only when a network is available; the return
            // stops the offline toast from showing.
            if (AppBase.isNetworkAvailable(getApplicationContext())) {
                this.adManager.showAd();
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                return;
            }
            Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Window features must be requested before content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        setContentView(2131558433);
        // Without extras getExtras returns null, so this screen must be started with an "iimage"
        // string.
        this.imageUrl = getIntent().getExtras().getString("iimage");
        // Glide loads asynchronously; using the application context ties the request to the app
        // rather than to this activity.
        Glide.with(getApplicationContext()).load(this.imageUrl).into((ImageView) findViewById(2131362246));

        ((Button) findViewById(2131362255)).setOnClickListener(new BackButtonListener(this));
        ((Button) findViewById(2131362244)).setOnClickListener(new HomeButtonListener(this));
        ((Button) findViewById(2131362256)).setOnClickListener(new ShareButtonListener(this));

        this.animatedButton = (ImageView) findViewById(2131361798);
        // The icon starts its rotation as soon as the screen is created, and its clicks go to
        // AnimatedIconClickListener.
        this.animatedButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_animation));
        this.animatedButton.setOnClickListener(new AnimatedIconClickListener(this));

        // Any exception from initViews is swallowed, so the image still shows even if the panel
        // setup stops part way.
        try {
            initViews();
        } catch (Exception unused) {
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other items go to the superclass; the matching id runs the default back behaviour and
        // finishes, without opening MainActivity as the back key does.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        super.onBackPressed();
        finish();
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
