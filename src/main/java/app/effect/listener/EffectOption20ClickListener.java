/*
 * Builds filter 20 with EffectFilterUtils for the host activity and passes both to
 * EffectsActivity.applyFilter, then requests a render.
 */
package app.effect.listener;

import android.view.View;

import com.filter.photo.effect.EffectsActivity;
import filterutil.EffectFilterUtils;

/**
 * OnClickListener that applies effect 20.
 */
public final class EffectOption20ClickListener implements View.OnClickListener {
    public final EffectsActivity activity;

    public EffectOption20ClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            View view) {
        EffectsActivity.applyFilter(activity, EffectFilterUtils.createFilter(activity, 20));
        // Requested after applyFilter, so the redraw follows the filter change.
        activity.gpuImageView.requestRender();
    }
}
