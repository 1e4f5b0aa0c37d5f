package app.collage.layout;

import android.view.View;

import com.dalmero.minebex.lib.CollageSubCatagory;

/**
 * Click listener that shows the app dialog for the "Crazy Snap Photo Effect" app.
 */
public final class AppPromoClickListener implements View.OnClickListener {
    public final CollageSubCatagory catalog;

    public AppPromoClickListener(CollageSubCatagory catagory) {
        this.catalog = catagory;
    }

    @Override
    public void onClick(View view) {
        Boolean showInterstitial = false;
        String appName = "Crazy Snap Photo Effect";
        String shortDescription = "Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.";
        String packageName = "crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free";
        int bannerResId = 2131230943;
        int iconResId = 2131231609;

        // No interstitial is shown before the dialog.
        this.catalog.showAppDialog(appName, shortDescription, packageName, bannerResId, iconResId, showInterstitial);
    }
}
