package app.collage.layout;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the effects screen's captured picture: crops away its empty (fully transparent) border,
 * writes it as a JPEG into the Effects folder and hands the file's path to callback.
 */
public final class CropAndSaveTask extends AsyncTask<Void, Void, String> {

    /** The screen the progress dialog shows on; set by the caller before execute. */
    public static Context context;

    /**
     * bitmap and callback have to be set before execute.
     */
    public Bitmap bitmap;
    public EffectsHost callback;
    public ProgressDialog progressDialog;

    @Override
    public final void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Saving image ...");
        progressDialog.show();
    }

    /** Returns the saved file's path, or null when it could not be written. */
    @Override
    public final String doInBackground(Void... voids) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The bounds start inverted, so the first non-transparent pixel sets all four. maxX stays
        // -1 only when every pixel is transparent.
        int minX = width, minY = height, maxX = -1, maxY = -1;
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            // One width-sized buffer is reused for every row instead of copying the whole picture.
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (Color.alpha(row[x]) != 0) {
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        Bitmap cropped = bitmap;
        // A picture with nothing drawn is saved as it is.
        if (maxX >= 0) {
            // The bounds are inclusive: non-transparent columns 10..19 give a width of 19 - 10 + 1
            // = 10.
            cropped = Bitmap.createBitmap(bitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
        }
        File folder = new File(EffectsPaths.effectsPath);
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false return is handled like a write error: null comes back and callback is not
            // called.
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("JPEG not written");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    @Override
    public final void onPostExecute(String path) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (path != null) {
            callback.onEffectSaved(path);
        }
    }
}
