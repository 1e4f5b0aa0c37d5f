/*
 * Click handler that dismisses the dialog given at construction, whichever view was tapped.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;

/**
 * Dismiss dialog
 */
public final class DismissClickListener implements View.OnClickListener {
	public final Dialog dialog;

	public DismissClickListener(Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
