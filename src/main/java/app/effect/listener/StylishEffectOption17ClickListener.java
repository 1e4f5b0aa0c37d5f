/*
 * Applies effect 17 on click: builds filter 17 with EffectFilterUtils, passes it to
 * StylishEffectsActivity.applyFilter, then requests a render.
 */
package app.effect.listener;

import android.view.View;

import com.filter.photo.effect.StylishEffectsActivity;
import filterutil.EffectFilterUtils;

public final class StylishEffectOption17ClickListener implements View.OnClickListener {
    public final StylishEffectsActivity activity;

    public StylishEffectOption17ClickListener(StylishEffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StylishEffectsActivity.applyFilter(activity, EffectFilterUtils.createFilter(activity, 17));
        // Requested after applyFilter, so the redraw follows the filter change.
        activity.gpuImageView.requestRender();
    }
}
