/*
 * Builds filter 69 with EffectFilterUtils for the host activity and passes both to
 * EffectsActivity.applyFilter, then requests a render.
 */
package app.effect.listener;

import android.view.View;

import com.filter.photo.effect.EffectsActivity;
import filterutil.EffectFilterUtils;

/**
 * OnClickListener that applies effect 69.
 */
public final class EffectOption69ClickListener implements View.OnClickListener {
    public final EffectsActivity activity;

    public EffectOption69ClickListener(EffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            View view) {
        EffectsActivity.applyFilter(activity, EffectFilterUtils.createFilter(activity, 69));
        // Requested after applyFilter, so the redraw follows the filter change.
        activity.gpuImageView.requestRender();
    }
}
