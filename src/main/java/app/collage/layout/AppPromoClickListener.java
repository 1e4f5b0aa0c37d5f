package app.collage.layout;

import android.graphics.Bitmap;
import android.view.View;

import app.handlers.AppBase;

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
        CollageSubCatagory catagory = this.catalog;
        // The cached bitmap and the selected position are read but not passed to the dialog.
        Bitmap bitmap = AppBase.cachedBitmap;
        Boolean hasPromo = false;
        int position = CollageSubCatagory.selectedPosition;
        String appName = "Crazy Snap Photo Effect";
        String shortDescription = "Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.";
        String packageName = "crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free";
        int iconResId = 2131230943;
        int bannerResId = 2131231609;

        // The last argument is false, and the two integers are passed on as the icon and banner
        // resource ids.
        catagory.showAppDialog(appName, shortDescription, packageName, iconResId, bannerResId, hasPromo);
    }
}
