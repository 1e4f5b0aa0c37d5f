/*
 * Opens the viewer's promotion dialog for another app when the rotating icon is tapped, handing
 * the activity the title, description, store package id, banner and icon it shows.
 */
package listeners;

import android.view.View;

import com.minebex.photocreation.LargeImageActivity;
import com.minebex.photocreation.R;

/**
 * The viewer's rotating icon: the "Crazy Snap" promotion, with no ad first.
 */
public final class AnimatedIconClickListener implements View.OnClickListener {
    public final LargeImageActivity activity;

    public AnimatedIconClickListener(LargeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog's whole content comes from these arguments; My Photos' listener passes the
        // same text and package id with other drawables.
        this.activity.showAppDialog(
                "Crazy Snap Photo Effect",
                "Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.",
                "crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free",
                R.drawable.home_banner_crazysnap,
                R.drawable.home_icon_crazysnap,
                false);
    }
}
