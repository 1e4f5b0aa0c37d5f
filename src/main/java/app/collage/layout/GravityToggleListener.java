/*
 * Cycles the activity's text alignment on each click from 1 (centered) to 2 (left) to 3 (right)
 * and back to 1, setting the text input's gravity and the align button's icon to match.
 */
package app.collage.layout;

import android.view.Gravity;
import android.view.View;

import com.dalmero.minebex.lib.CreateCollageActivity;

public final class GravityToggleListener implements View.OnClickListener {
    public GravityToggleListener(CreateCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All tab buttons are reset to one background and the align button alone gets another,
        // marking it as the active tab; this happens even when textAlignment is outside 1 to 3, in
        // which case nothing else changes.
        activity.keyboardTabButton.setBackgroundResource(0x7f080661);
        activity.fontTabButton.setBackgroundResource(0x7f080661);
        activity.colorTabButton.setBackgroundResource(0x7f080661);
        activity.backgroundTabButton.setBackgroundResource(0x7f080661);
        activity.alignButton.setBackgroundResource(0x7f06004c);
        activity.doneTabButton.setBackgroundResource(0x7f080661);
        if (activity.textAlignment == 1) {
            activity.textAlignment = 2;
            activity.textInput.setGravity(Gravity.LEFT);
            activity.alignButton.setImageResource(0x7f080668);
        } else if (activity.textAlignment == 2) {
            activity.textAlignment = 3;
            activity.textInput.setGravity(Gravity.RIGHT);
            activity.alignButton.setImageResource(0x7f080669);
        } else if (activity.textAlignment == 3) {
            activity.textAlignment = 1;
            activity.textInput.setGravity(Gravity.CENTER);
            activity.alignButton.setImageResource(0x7f080667);
        }
    }

    public final CreateCollageActivity activity;
}
