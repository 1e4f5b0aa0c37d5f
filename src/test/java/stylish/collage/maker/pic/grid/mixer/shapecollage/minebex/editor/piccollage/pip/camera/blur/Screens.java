package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test helper: PNGs of what a screen shows (native graphics draws real pixels), under the build's
 * screens folder, and plain photos for the app to open.
 */
public final class Screens {
    private Screens() {
    }

    /** Draws the activity's window into build/screens/name.png. */
    public static File save(Activity activity, String name) throws IOException {
        return save(activity.getWindow().getDecorView(), name);
    }

    /** Draws a view (a dialog's decor view, say) into build/screens/name.png. */
    public static File save(View view, String name) throws IOException {
        // A view not yet laid out has width or height 0, which createBitmap rejects; 1 × 1 is the
        // least.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Transparent parts of the view come out black in the PNG.
        bitmap.eraseColor(Color.BLACK);
        view.draw(new Canvas(bitmap));
        // Without the screens.dir property, files go to target/screens under the working
        // directory.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        write(bitmap, Bitmap.CompressFormat.PNG, file);
        return file;
    }

    /** Writes a width x height JPEG of two colours (left and right halves) to file. */
    public static File photo(File file, int width, int height, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(left);
        // Right half only: at width 100 it is x 50 to 100; at odd width 101 the left gets 50 px,
        // the right 51.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(right);
        // The file must name a parent folder; getParentFile is null for a bare name.
        file.getParentFile().mkdirs();
        write(bitmap, Bitmap.CompressFormat.JPEG, file);
        return file;
    }

    private static void write(Bitmap bitmap, Bitmap.CompressFormat format, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 applies only to JPEG; PNG is lossless and ignores it.
            bitmap.compress(format, 95, out);
        }
    }
}
