/*
 * Reads the saved image's path from the launching intent's extras and asks the media scanner to
 * index that file as an image. The lifecycle overrides only call the superclass.
 */
package com.minebex.photocreation;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.Log;

import listeners.ScanCompletedListener;

public class ImageSavedActivity extends Activity {

    public String imagePath;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558480);
        Bundle extras = getIntent().getExtras();
        this.imagePath = extras.getString("imagePath");
        this.imagePath = extras.getString("imagePath");
        Log.e("~~~~~~~~~~~~~~~~~~~~ imagePath = ", "" + this.imagePath);
        // Completion of the scan is reported to ScanCompletedListener.
        MediaScannerConnection.scanFile(this, new String[]{this.imagePath}, new String[]{"image/*"}, new ScanCompletedListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
