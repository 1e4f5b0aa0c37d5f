/*
 * onPreExecute shows a progress dialog on the UI thread. doInBackground renders, crops, scales and
 * writes the image. onPostExecute closes the dialog and either launches the viewer or shows a
 * toast. imagePath carries the outcome between them, and null means nothing was written.
 */
package app.collage.layout;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.widget.Toast;

import com.minebex.photocreation.LargeImageActivity;
import com.dalmero.minebex.lib.CreateCollageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.handlers.AppBase;
import media.MediaScanner;
import app.util.PathJoiner;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;

/**
 * Renders the collage view, crops it to its drawn area and scales it to 2048 × 2048. It saves a
 * JPEG in saveDirectory, then opens LargeImageActivity on the file, or says that it could not.
 */
public final class SaveCollageTask extends AsyncTask<Void, Void, Void> {
    public ProgressDialog progressDialog;
    public String imagePath;
    public final CreateCollageActivity createCollageActivity;

    public SaveCollageTask(CreateCollageActivity createCollageActivity) {
        this.createCollageActivity = createCollageActivity;
    }

    @Override
    public final void onPreExecute() {
        this.progressDialog = new ProgressDialog(this.createCollageActivity);
        this.progressDialog.setMessage("Saving image ...");
        this.progressDialog.show();
        super.onPreExecute();
    }

    @Override
    public final Void doInBackground(Void... voids) {
        // Sized to the view, so the output is built from what the view itself draws.
        Bitmap bitmap = Bitmap.createBitmap(this.createCollageActivity.collageView.getWidth(), this.createCollageActivity.collageView.getHeight(), Bitmap.Config.ARGB_8888);
        this.createCollageActivity.collageView.draw(new Canvas(bitmap));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Bounds start inverted so the first non-zero pixel sets them; with none, cropWidth is 0 −
        // width + 1, for example −1079 at width 1080, and the crop is skipped.
        int minX = width;
        int maxX = 0;
        int minY = height;
        int maxY = 0;
        // find the bounds of the non-transparent content
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only fully transparent black counts as empty; opaque black is non-zero and kept.
                if (bitmap.getPixel(x, y) != 0) {
                    if (minY > y) {
                        minY = y;
                    }
                    if (maxY < y) {
                        maxY = y;
                    }
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                }
            }
        }
        // Bounds are inclusive, so one column from 10 to 10 is width 1.
        int cropWidth = maxX - minX + 1;
        int cropHeight = maxY - minY + 1;
        if (cropWidth > 0 && cropHeight > 0) {
            bitmap = Bitmap.createBitmap(bitmap, minX, minY, cropWidth, cropHeight);
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float size = (float) 2048;
        // Separate factors stretch to a square, for example 1000 × 500 gives 2.048 and 4.096.
        float scaleX = size / ((float) bitmapWidth);
        float scaleY = size / ((float) bitmapHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // filter false scales without smoothing; the result is kept in AppBase.cachedBitmap.
        AppBase.cachedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
        bitmap.recycle();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String folder = MyApplication.saveDirectory.getAbsolutePath() + File.separator;
        // For example saveDirectory + separator + the epoch milliseconds + ".jpg".
        this.imagePath = PathJoiner.join(new StringBuilder(folder), timestamp, ".jpg");
        // Creates saveDirectory if it is absent.
        new File(this.imagePath).getParentFile().mkdirs();
        try (OutputStream fos = new FileOutputStream(this.imagePath)) {
            // compress answers false when the stream fails, as on a full disk
            if (!AppBase.cachedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                throw new IOException("JPEG not written");
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            this.imagePath = null;
        } catch (IOException e) {
            e.printStackTrace();
            this.imagePath = null;
        }
        AppBase.cachedBitmap.recycle();
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            // Cancelling a dialog whose window is gone can throw, so failures are ignored.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.cancel();
            }
        } catch (Exception e) {
        }
        CreateCollageActivity createCollageActivity = this.createCollageActivity;
        String path = this.imagePath;

        Intent intent = new Intent(createCollageActivity, LargeImageActivity.class);
        if (path == null) {
            // Nothing was written: no scan and no viewer
            Toast.makeText(createCollageActivity, "Could not save the collage", Toast.LENGTH_SHORT).show();
        } else {
            // The scanner is handed the saved file.
            MediaScanner mediaScanner = new MediaScanner(createCollageActivity.getApplicationContext(), new File(this.imagePath), null);
            // LargeImageActivity gets the path, the folder with a trailing separator and both ad
            // flags off.
            intent.putExtra("iimage", path);
            intent.putExtra("folder", MyApplication.saveDirectory.getAbsolutePath() + File.separator);
            intent.putExtra("should_show_ads", false);

            intent.putExtra("show_inter_ad", false);

            createCollageActivity.startActivity(intent);
        }
    }
}
