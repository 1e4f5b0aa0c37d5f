package base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns or mirrors the picture an ImagePickerActivity holds and hands the result on through
 * onImageSelected.
 */
public final class ImageTransformer {
    public final ImagePickerActivity picker;
    /** Set: mirror left to right instead of turning. */
    public boolean mirror;

    private ImageTransformer(ImagePickerActivity picker) {
        this.picker = picker;
    }

    /** A new helper for the picker activity. */
    public static ImageTransformer of(Activity activity) {
        // Throws ClassCastException unless the activity is an ImagePickerActivity.
        return new ImageTransformer((ImagePickerActivity) activity);
    }

    /**
     * Turns the held picture a quarter anticlockwise (true) or clockwise (false), or mirrors it
     * when mirror is set. The work runs on the next pass of the main loop, so mirror may be set
     * right after this call. Nothing happens while no picture is held.
     */
    public void transform(final boolean anticlockwise) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                turn(anticlockwise);
            }
        });
    }

    private void turn(boolean anticlockwise) {
        if (picker.selectedImage == null) {
            return;
        }
        // Decodes the file held now, so after the first turn each turn works on the last written
        // result, not on the original.
        Bitmap source = BitmapFactory.decodeFile(picker.selectedImage.path);
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        if (mirror) {
            // When mirror is set, the direction is ignored.
            matrix.postScale(-1, 1);
        } else {
            matrix.postRotate(anticlockwise ? -90 : 90);
        }
        // A quarter turn swaps width and height: 400x300 becomes 300x400.
        Bitmap turned = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        source.recycle();
        // This is one fixed cache file, so each turn overwrites the last one and the new path is
        // the same every time.
        File file = new File(picker.getCacheDir(), "turned.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // compress reports failure by returning false. That is turned into an exception, so
            // the held picture stays unchanged.
            if (!turned.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("JPEG not written");
            }
        } catch (Exception e) {
            return;
        } finally {
            turned.recycle();
        }
        // Reached only after a complete write. The picture is replaced first, then announced.
        picker.selectedImage = new ImagePickerActivity.PickedImage(file.getAbsolutePath());
        picker.onImageSelected();
    }
}
