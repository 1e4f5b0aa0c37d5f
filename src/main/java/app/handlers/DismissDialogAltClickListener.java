/*
 * Click handler that dismisses its held dialog; the clicked view is ignored, so any button can
 * share it.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogAltClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogAltClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
