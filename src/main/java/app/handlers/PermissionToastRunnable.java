/*
 * Toast reminding the user to grant permission, using the activity of the listener it wraps. Mode
 * 0 expects a SettingsClickListener and any other mode a SplashSettingsClickListener; a mismatch
 * throws ClassCastException.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class PermissionToastRunnable implements Runnable {

	public final int mode;
	public final View.OnClickListener listener;

	public PermissionToastRunnable(View.OnClickListener listener, int mode) {
		this.mode = mode;
		this.listener = listener;
	}

	@Override
	public final void run() {
		Context activity;
		switch (mode) {
			case 0:
				activity = ((SettingsClickListener) listener).activity;
				break;
			default:
				activity = ((SplashSettingsClickListener) listener).activity;
		}
		Toast.makeText(activity, "Please Give Permission First !!!", Toast.LENGTH_SHORT).show();
	}
}
