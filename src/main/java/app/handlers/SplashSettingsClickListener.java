/*
 * SplashActivity's version of the settings button. It dismisses the dialog and opens this app's
 * system details page, where permissions can be granted. Then it queues the reminder toast.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.SplashActivity;

public final class SplashSettingsClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    public SplashSettingsClickListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        SplashActivity activity1 = this.activity;
        // Uri.fromParts with the package scheme points the settings page at this app's own package
        // name.
        Uri uri = Uri.fromParts("package", activity1.getPackageName(), null);
        intent.setData(uri);
        activity1.startActivity(intent);
        try {
            // Mode 1 makes PermissionToastRunnable cast this listener to
            // SplashSettingsClickListener; passing 0 would throw a ClassCastException.
            activity1.runOnUiThread(new PermissionToastRunnable(this, 1));
        } catch (Exception ignored) {
        }
    }
}
