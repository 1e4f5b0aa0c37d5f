package ui;

import android.view.View;

import com.minebex.photocreation.MyPhotos;

/**
 * My Photos' header back icon: the same as the Back key, back to the home screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final MyPhotos activity;

    public BackClickListener(MyPhotos activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Going through onBackPressed keeps this icon and the Back key on one path.
        this.activity.onBackPressed();
    }
}
