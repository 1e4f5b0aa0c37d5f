/*
 * On click, closes the dialog, loads the item's source image scaled to the display size into
 * activity.sourceBitmap and mirrors it left to right. It then hands the copy to a BitmapTask in
 * mode 3, which saves it and chains the reload. sourceBitmap stays set for that task to recycle.
 */
package app.collage.layout;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import com.dalmero.minebex.lib.CreateCollageActivity;

import java.io.File;

import app.imaging.BitmapLoader;

public final class FlipPhotoListener implements View.OnClickListener {

    public final CreateCollageActivity activity;
    public final Dialog dialog;
    public final Object item;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Point displayWH;

        new Point();
        File storageDir = CreateCollageActivity.storageDir;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        displayWH = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // item must be a CollageItem; a null result skips the flip silently.
        activity.sourceBitmap = BitmapLoader.loadScaledBitmap(activity, displayWH.x, displayWH.y, ((CollageItem) item).sourcePath.toString());
        try {
            if (activity.sourceBitmap != null) {
                Bitmap bm = activity.sourceBitmap;
                int w = bm.getWidth();
                int h = bm.getHeight();

                // create a matrix that mirrors horizontally
                Matrix matrix = new Matrix();
                // preScale(-1, 1) negates x; createBitmap shifts the mirrored result back to start
                // at zero, so no translate is needed.
                matrix.preScale(-1, 1);

                // recreate the new Bitmap
                Bitmap ra = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);

                // Mode 3 takes BitmapTask's default branches; the execute argument is ignored.
                new BitmapTask(activity, ra, 3).execute(new String[]{activity.tempImagePath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FlipPhotoListener(Dialog dialog, CreateCollageActivity activity, Object item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }
}
