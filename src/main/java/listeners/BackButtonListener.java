package listeners;

import android.view.View;

import com.minebex.photocreation.LargeImageActivity;

/**
 * The viewer's Back button: the same as the Back key, back to the home screen.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final LargeImageActivity activity;

    public BackButtonListener(LargeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Going through onBackPressed runs the activity's own Back handling, exactly as the key
        // does.
        this.activity.onBackPressed();
    }
}
