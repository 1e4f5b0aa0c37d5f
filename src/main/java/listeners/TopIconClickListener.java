package listeners;

import android.view.View;

import com.minebex.photocreation.LargeImageActivity;

import ui.VisibilityToggle;

/**
 * The viewer's header icon, like the home screen's action icon: opens or closes the footer menu.
 */
public final class TopIconClickListener implements View.OnClickListener {
    public final LargeImageActivity activity;

    public TopIconClickListener(LargeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No open or closed state is kept here. Each tap builds a new toggle on the footer view.
        new VisibilityToggle(this.activity.footerView).perform();
    }
}
