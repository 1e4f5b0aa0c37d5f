/*
 * Builds filter 21 with EffectFilterUtils for the host activity and passes both to
 * StylishEffectsActivity.applyFilter, then asks gpuImageView to render.
 */
package app.effect.listener;

import android.view.View;

import com.filter.photo.effect.StylishEffectsActivity;
import filterutil.EffectFilterUtils;

/**
 * OnClickListener that applies effect 21.
 */
public final class StylishEffectOption21ClickListener implements View.OnClickListener {
    public final StylishEffectsActivity activity;

    public StylishEffectOption21ClickListener(StylishEffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            View view) {
        StylishEffectsActivity.applyFilter(activity, EffectFilterUtils.createFilter(activity, 21));
        // Requested after applyFilter, so the redraw follows the filter change.
        activity.gpuImageView.requestRender();
    }
}
