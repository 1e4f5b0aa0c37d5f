package app.effect.listener;

import android.view.View;

import com.filter.photo.effect.StylishEffectsActivity;
import filterutil.EffectFilterUtils;

/**
 * OnClickListener that applies effect 4.
 */
public final class StylishEffectsButtonClick4 implements View.OnClickListener {
    /**
     * The screen this button's filter goes to; every click builds a new filter for it instead of
     * reusing one.
     */
    public final StylishEffectsActivity activity;

    public StylishEffectsButtonClick4(StylishEffectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            View view) {
        // Builds a fresh filter for option 4 and applies it to the stylish screen, then requests
        // a redraw to show the result.
        StylishEffectsActivity.applyFilter(activity, EffectFilterUtils.createFilter(activity, 4));
        // Called after applyFilter, so the redraw shows the new filter, not the old one.
        activity.gpuImageView.requestRender();
    }
}
