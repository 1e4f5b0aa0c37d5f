package app.effect.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.filter.photo.effect.EffectsActivity;
import com.minebex.lib.CollageActivity;

/**
 * OnClickListener that hands the edited image back to the collage screen.
 */
public final class CollageResultClickListener implements View.OnClickListener {
    public final EffectsActivity activity;

    public CollageResultClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            View v) {
        try {
            // The bitmap goes through a static field, so it must be set before finish. If capture
            // is interrupted, the screen stays open.
            CollageActivity.resultBitmap = activity.gpuImageView.capture();
            // On RESULT_OK the caller reads the static bitmap.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
