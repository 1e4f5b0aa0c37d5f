package app.collage.layout;

import android.view.View;

import com.dalmero.minebex.lib.CollageSubCatagory;

/**
 * Click listener that calls reloadAd on the catalog's ad manager.
 */
public final class CatalogRefreshClickListener implements View.OnClickListener {
    public final CollageSubCatagory catalog;

    public CatalogRefreshClickListener(CollageSubCatagory catagory) {
        this.catalog = catagory;
    }

    @Override
    public void onClick(View view) {
        // Delegates entirely to the catalog's ad manager.
        this.catalog.adManager.reloadAd();
    }
}
