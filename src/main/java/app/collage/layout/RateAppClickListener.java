/*
 * Closes the dialog, then asks the system to open the market page of the stored package name.
 */
package app.collage.layout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listener that dismisses the dialog and opens the store page of the given package.
 */
public final class RateAppClickListener implements View.OnClickListener {
    public final Activity catalog;
    public final Dialog dialog;
    public final String packageName;

    public RateAppClickListener(Activity catagory, Dialog dialog, String packageName) {
        this.catalog = catagory;
        this.dialog = dialog;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the launch, so it closes even when no store app is
        // present.
        this.dialog.dismiss();
        // If nothing handles the market scheme, startActivity throws. The exception is swallowed,
        // so the tap then only closes the dialog.
        try {
            this.catalog.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + this.packageName)));
        } catch (Exception ignored) {}
    }
}
