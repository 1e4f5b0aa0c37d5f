package app.effect.listener;

import android.view.View;

import com.filter.photo.effect.EffectsActivity;
import filterutil.EffectFilterUtils;

/**
 * OnClickListener that applies effect 10.
 */
public final class EffectsButtonClick10 implements View.OnClickListener {
    public final EffectsActivity activity;

    public EffectsButtonClick10(EffectsActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is not read, so one instance can serve any button that should apply option
     * 10.
     */
    @Override
    public void onClick(
            View view) {
        // Builds a fresh filter for option 10 on every click, then forces a redraw so the preview
        // shows it straight away.
        EffectsActivity.applyFilter(activity, EffectFilterUtils.createFilter(activity, 10));
        activity.gpuImageView.requestRender();
    }
}
