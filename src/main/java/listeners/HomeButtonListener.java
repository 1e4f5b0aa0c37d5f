/*
 * Leaves the viewer for the home screen: starts MainActivity, then finishes the viewer.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.minebex.photocreation.LargeImageActivity;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;

/**
 * The viewer's Home button: opens the home screen and closes the viewer.
 */
public final class HomeButtonListener implements View.OnClickListener {
    public final LargeImageActivity activity;

    public HomeButtonListener(LargeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // Finishing after the start takes the viewer off the back stack, so Back from the home
        // screen does not reopen the picture.
        this.activity.finish();
    }
}
