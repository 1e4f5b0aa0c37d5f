package base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.R;

/**
 * Base of the home screen: it sets the home layout, holds the picture that a gallery pick (request
 * 48) or a camera capture (request 44) brought back, and hands it to onImageSelected.
 */
public abstract class ImagePickerActivity extends Activity {

    /**
     * A picture the picker holds, as a file path that the next screen can decode.
     */
    public static final class PickedImage {
        public final String path;

        public PickedImage(String path) {
            this.path = path;
        }
    }

    public Activity activityRef;
    /** Request code of the last pick or capture that came back. */
    public int pendingRequest;
    public PickedImage selectedImage;
    /** The rotate/flip helper of the last turn button pressed. */
    public ImageTransformer transformHelper;

    /** Target of android:onClick="myClickHandler" in the home layout. */
    public abstract void myClickHandler(View view);

    /** Called once selectedImage and pendingRequest hold a new picture. */
    public abstract void onImageSelected();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * A cancelled pick or capture keeps the picture held before. The camera writes to pic.jpg in
     * the save folder (the output Uri MainActivity hands it), so its result carries no data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        // A gallery result without a Uri leaves the held picture as it was.
        if (requestCode == 48 && data != null && data.getData() != null) {
            path = pathOf(this, data.getData(), "picked.jpg");
        } else if (requestCode == 44) {
            // Only the path is built here. The picture is decoded later from this file.
            path = new File(MyApplication.saveDirectory, "pic.jpg").getAbsolutePath();
        }
        // A failed copy sets nothing. Otherwise both fields are set before onImageSelected, which
        // reads them.
        if (path != null) {
            this.pendingRequest = requestCode;
            this.selectedImage = new PickedImage(path);
            onImageSelected();
        }
    }

    /**
     * A file Uri is used where it lies; a content Uri (the usual gallery answer) is copied into
     * the cache under copyName, since it has no path of its own. Null when it cannot be read.
     */
    public static String pathOf(Context context, Uri uri, String copyName) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Reusing a copyName overwrites the earlier copy, so only the latest copy under that name
        // remains.
        File copy = new File(context.getCacheDir(), copyName);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Stops at end of stream. Any exception while opening or copying returns null.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
