/*
 * Captures the StylishEffectsActivity's rendered image on click and starts a CropAndSaveTask on
 * it, with the activity serving as both context and callback.
 */
package app.effect.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.filter.photo.effect.StylishEffectsActivity;

import app.collage.layout.CropAndSaveTask;

public final class SaveBitmapClickListener implements View.OnClickListener {
    public final StylishEffectsActivity activity;

    public SaveBitmapClickListener(StylishEffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Bitmap bitmap = activity.gpuImageView.capture();
            CropAndSaveTask task = new CropAndSaveTask();
            // Static, so this context is shared by every CropAndSaveTask, not only this one.
            CropAndSaveTask.context = activity;
            task.bitmap = bitmap;
            task.callback = activity;
            task.execute(new Void[0]);
        } catch (InterruptedException e) {
            // An interrupted capture creates and starts no task; only the trace is printed.
            e.printStackTrace();
        }
    }
}
