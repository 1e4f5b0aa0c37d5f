/*
 * Click handler that only dismisses its dialog; CollageGestureListener attaches it to one button
 * in each dialog.
 */
package app.collage.layout;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public final Dialog dialog;
}
