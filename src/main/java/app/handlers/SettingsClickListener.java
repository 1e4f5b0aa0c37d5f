/*
 * Closes the permission dialog on ActPermission and opens the system app-details settings page for
 * this package, where the user can grant permissions. It then posts a reminder toast.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.ActPermission;

public final class SettingsClickListener implements View.OnClickListener {
    public final ActPermission activity;
    public final Dialog dialog;

    public SettingsClickListener(ActPermission activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View view) {
        this.dialog.dismiss();

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        ActPermission activity1 = this.activity;

        // A package URI naming this app makes the settings screen open on this app's own details
        // page.
        Uri uri = Uri.fromParts("package", activity1.getPackageName(), null);
        intent.setData(uri);
        activity1.startActivity(intent);

        try {
            // PermissionToastRunnable with mode 0 casts this listener back to
            // SettingsClickListener to get the activity for the toast.
            activity1.runOnUiThread(new PermissionToastRunnable(this, 0));
        } catch (Exception ignored) {
        }
    }
}
