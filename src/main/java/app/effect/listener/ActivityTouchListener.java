/*
 * Routes a view's touch events to one of four handlers, chosen by the targetType fixed at
 * construction. Two screens show their preview image only while pressed, a zzs target forwards
 * each event to its l field, and every other type selects a collage item.
 */
package app.effect.listener;

import android.view.MotionEvent;
import android.view.View;

import com.filter.photo.effect.EffectsActivity;
import com.filter.photo.effect.StylishEffectsActivity;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzasi;
import collage.CollageHost;

/**
 * Shared OnTouchListener; the event type selects the target.
 */
public final class ActivityTouchListener implements View.OnTouchListener {

    /**
     * Chooses the onTouch branch; any value other than 0, 1 or 2, negatives included, reaches the
     * CollageHost branch.
     */
    public final int targetType;
    public final Object target;

    /**
     * targetType
     * 0 - EffectsActivity
     * 1 - StylishEffectsActivity
     * 2 - zzs
     * 3 and above - CollageHost
     */
    public ActivityTouchListener(Object target, int targetType) {
        this.targetType = targetType;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The target's real type must match the targetType chosen at construction, or the cast
        // fails on the first touch.
        switch (targetType) {
            case 0: {
                EffectsActivity activity = (EffectsActivity) target;
                // The preview shows only while the finger is down; a cancelled gesture hides it too.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        activity.previewImage.setVisibility(View.VISIBLE);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        activity.previewImage.setVisibility(View.INVISIBLE);
                        break;
                }
                // Returning true consumes ACTION_DOWN, so the later ACTION_UP or ACTION_CANCEL of
                // the same gesture reaches this listener and hides the preview; ACTION_MOVE and
                // other actions change nothing.
                return true;
            }

            case 1: {
                StylishEffectsActivity activity = (StylishEffectsActivity) target;
                // Same show-while-pressed handling as the EffectsActivity branch, applied to this
                // screen's own preview.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        activity.previewImage.setVisibility(View.VISIBLE);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        activity.previewImage.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            }

            case 2: {
                zzs adHost = (zzs) target;
                zzasi adDataProcessor = adHost.l;
                if (adDataProcessor != null) {
                    adDataProcessor.zzd(event);
                }
                // Returning false lets the view's own onTouchEvent handle the event too, whether
                // or not l was null.
                return false;
            }

            default: {
                CollageHost collageHost = (CollageHost) target;
                // The action is not checked, so select runs for every event delivered in a
                // gesture: the down, each move and the up.
                collageHost.selectionHandler.select(collageHost.selectedItem);
                return true;
            }
        }
    }
}
