package app.collage.layout;

import android.view.View;

import com.dalmero.minebex.lib.CollageCatagory;

/**
 * Click listener that calls reloadAd on the category screen's ad manager, as
 * CatalogRefreshClickListener does for the template screen.
 */
public final class CollageRefreshClickListener implements View.OnClickListener {
    /**
     * The ad manager is read at click time, so a manager set on the screen later is the one
     * reloaded.
     */
    public final CollageCatagory catalog;

    public CollageRefreshClickListener(CollageCatagory catagory) {
        this.catalog = catagory;
    }

    @Override
    public void onClick(View view) {
        this.catalog.adManager.reloadAd();
    }
}
