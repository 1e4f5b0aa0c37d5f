/*
 * Opens PrivacyPolicyActivity from MainActivity only when AppBase.isNetworkAvailable reports a
 * usable network. Otherwise it shows a short toast asking the user to check the connection.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.PrivacyPolicyActivity;

public final class OnlineCheckClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnlineCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        MainActivity activity3;
        // On API 23 and above this requires a validated network, so a connection without verified
        // internet access shows the toast instead.
        if (AppBase.isNetworkAvailable(activity.getApplicationContext())) {
            activity3 = activity;
            activity3.startActivity(new Intent(activity3, PrivacyPolicyActivity.class));
        } else {
            activity3 = activity;
            Toast.makeText(activity3.getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
        }
    }
}
