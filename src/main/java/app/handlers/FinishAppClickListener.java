/*
 * Dialog button handler for ActPermission whose mode picks the action. Mode 0 closes this activity
 * and every one below it in the task via finishAffinity; any other mode does nothing.
 */
package app.handlers;

import android.content.DialogInterface;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.ActPermission;

public final class FinishAppClickListener implements DialogInterface.OnClickListener {

	public final int mode;
	public final ActPermission activity;

	public FinishAppClickListener(ActPermission activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (mode) {
			case 0:
				activity.finishAffinity();
				return;
			default:
				return;
		}
	}
}
