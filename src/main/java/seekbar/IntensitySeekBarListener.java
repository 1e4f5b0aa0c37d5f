package seekbar;

import android.app.Activity;
import android.widget.SeekBar;

import com.filter.photo.effect.EffectsActivity;
import com.filter.photo.effect.StylishEffectsActivity;

import control.AnimationHost;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The intensity slider's listener on both effects screens; the screen type picks the activity
 * (1 EffectsActivity, 2 StylishEffectsActivity). Each move drives the current filter's adjuster
 * and redraws the preview.
 */
public final class IntensitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity activity;
    public final int screenType;

    public IntensitySeekBarListener(Activity activity, int screenType) {
        this.activity = activity;
        this.screenType = screenType;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AnimationHost controller;
        GPUImageView gpuImageView;
        // Any screen type other than 1 is cast to StylishEffectsActivity, so a mismatched activity
        // fails here with a ClassCastException.
        if (screenType == 1) {
            controller = ((EffectsActivity) activity).filterIntensityController;
            gpuImageView = ((EffectsActivity) activity).gpuImageView;
        } else {
            controller = ((StylishEffectsActivity) activity).filterIntensityController;
            gpuImageView = ((StylishEffectsActivity) activity).gpuImageView;
        }
        // Before the first filter there is no controller, and some filters have nothing to adjust.
        if (controller != null && controller.intensityAdjuster != null) {
            // fromUser is ignored, so a setProgress from code adjusts the filter just as a drag
            // does.
            controller.intensityAdjuster.adjust(progress);
            // The adjuster only changes the filter; this request has the preview redrawn with the
            // new value.
            gpuImageView.requestRender();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
