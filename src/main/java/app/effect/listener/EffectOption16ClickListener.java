/*
 * Builds filter 16 with EffectFilterUtils for the host activity and passes both to
 * EffectsActivity.applyFilter, then requests a render.
 */
package app.effect.listener;

import android.view.View;

import com.filter.photo.effect.EffectsActivity;
import filterutil.EffectFilterUtils;

/**
 * OnClickListener that applies effect 16.
 */
public final class EffectOption16ClickListener implements View.OnClickListener {
    public final EffectsActivity activity;

    public EffectOption16ClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            View view) {
        EffectsActivity.applyFilter(activity, EffectFilterUtils.createFilter(activity, 16));
        // Requested after applyFilter, so the redraw follows the filter change.
        activity.gpuImageView.requestRender();
    }
}
