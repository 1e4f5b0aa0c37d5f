/*
 * Forwards each view click to the MainActivity's clickAction.
 */
package app.handlers;

import android.view.View;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The field is read on every click, so reassigning clickAction on the activity changes
        // what later clicks run without a new listener.
        this.activity.clickAction.perform();
    }
}
