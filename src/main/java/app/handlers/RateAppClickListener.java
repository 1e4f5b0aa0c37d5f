/*
 * Closes the rating dialog, then opens the store page for the given app id through a market URI.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final String appId;

    public RateAppClickListener(MainActivity activity, Dialog dialog, String appId) {
        this.activity = activity;
        this.dialog = dialog;
        this.appId = appId;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog is gone even if the link cannot be opened.
        this.dialog.dismiss();

        // If no app handles market links, startActivity throws; the exception is swallowed, so the
        // click just does nothing more.
        try {
            MainActivity activity1 = this.activity;

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.appId));
            activity1.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
