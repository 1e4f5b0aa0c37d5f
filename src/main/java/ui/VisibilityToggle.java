package ui;

import android.view.View;

/**
 * Shows its view when it is hidden and hides it when it is shown: the menu footer that the
 * header's action icon opens and closes.
 */
public final class VisibilityToggle {
    public final View view;

    public VisibilityToggle(View view) {
        this.view = view;
    }

    public void perform() {
        // INVISIBLE counts as hidden and becomes VISIBLE; hiding uses GONE, which also frees the
        // space.
        this.view.setVisibility(this.view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
