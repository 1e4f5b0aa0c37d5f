package app.collage.layout;

import android.view.View;

import com.dalmero.minebex.lib.CollageCatagory;
import com.dalmero.minebex.lib.R;

/**
 * Click listener of the category screen's animated image: shows the app dialog for the
 * "Crazy Snap Photo Effect" app, without an ad first.
 */
public final class CollageEffectClickListener implements View.OnClickListener {
    public final CollageCatagory catalog;

    public CollageEffectClickListener(CollageCatagory catagory) {
        this.catalog = catagory;
    }

    /**
     * Each click builds the dialog from these fixed strings. Changing the name or package here
     * leaves the category screen's matching tile as it is, since that tile passes its own copy.
     */
    @Override
    public void onClick(View view) {
        // Same arguments as the category screen's Crazy Snap tile, but false: no ad before it.
        this.catalog.showCategoryDialog("Crazy Snap Photo Effect",
                "Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.",
                "crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free",
                R.drawable.crazy_snap_minified, R.drawable.crazy_snap_icon, false);
    }
}
