/*
 * Asks MainActivity to show its app-promotion dialog with a fixed title, description, package
 * name, two integer constants and Boolean.FALSE.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.view.View;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;

public final class ShowEffectClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowEffectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Bitmap currentImageBitmap = AppBase.cachedBitmap;
        Boolean bool2 = Boolean.FALSE;
        int stateCode = MainActivity.stateCode;
        // Every click passes the same literals, so changing the promoted app or its text means
        // editing these arguments here.
        mainActivity.showAppDialog(
                "Crazy Snap Photo Effect",
                "Crazy Snap Photo Effect make wonderful photos with Snap Effects and Filters and get more likes and more followers by using this app.",
                "crazy.snap.photo.effect.editor.snap.pic.collage.insta.square.snap.effect.app.free",
                2131230943,
                2131231609,
                bool2);
    }
}
