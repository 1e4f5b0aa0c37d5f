package listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.minebex.photocreation.ImageSavedActivity;

/**
 * Hears the end of a media scan. Mode 0 is ImageSavedActivity's scan of the saved picture, which
 * is then in the media store under the Uri given.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ImageSavedActivity activity;
    public final int mode;

    public ScanCompletedListener(ImageSavedActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scan only logs here. The uri is null when the scan failed, and the log then shows
        // null.
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
