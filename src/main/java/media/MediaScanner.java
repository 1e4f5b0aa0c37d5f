package media;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Has the media scanner index one file, so the gallery shows it. The listener, when not null, is
 * told when the scan is done.
 */
public final class MediaScanner {

    public MediaScanner(Context context, File file, MediaScannerConnection.OnScanCompletedListener listener) {
        // A null MIME type array lets the scanner infer the type from the file's extension.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, listener);
    }
}
