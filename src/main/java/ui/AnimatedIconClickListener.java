/*
 * Opens My Photos' promotion dialog for another app when its rotating icon is tapped, with the
 * same title, text and store package id as the viewer's listener but other drawables.
 */
package ui;

import android.view.View;

import com.minebex.photocreation.MyPhotos;
import com.minebex.photocreation.R;

/**
 * My Photos' rotating icon: the "Crazy Snap" promotion, with no ad first.
 */
public final class AnimatedIconClickListener implements View.OnClickListener {
    public final MyPhotos activity;

    public AnimatedIconClickListener(MyPhotos activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // MyPhotos names this method showAppInfoDialog, not showAppDialog as in the viewer; the
        // argument order is the same.
        this.activity.showAppInfoDialog(
                "Crazy Snap Photo Effect",
                "Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.",
                "crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free",
                R.drawable.icon_crazysnap,
                R.drawable.mixer_listicon_crazysnap,
                false);
    }
}
