/*
 * Runs image loading and the save-and-reload step of a horizontal photo flip off the UI thread for
 * CreateCollageActivity. mode picks the work: 0, 1 and 2 load the image at the payload path into
 * the selected item, and any other value writes the payload Bitmap to a temporary PNG. A flip
 * takes two chained runs. The writing run shows the dialog, and its finishTask starts a mode 0 run
 * that loads the PNG back. That run shows no dialog of its own and dismisses the one still open in
 * activity.progressDialog.
 */
package app.collage.layout;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dalmero.minebex.lib.CreateCollageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import app.util.PathJoiner;
import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;

public final class BitmapTask extends AsyncTask {

    /**
     * 1 and 2 differ only in dialog text; 0 is the second half of a flip; FlipPhotoListener passes
     * 3, which reaches the default branches.
     */
    public final int mode;
    public final CreateCollageActivity activity;
    /**
     * A String path for modes 0 to 2 and a Bitmap otherwise; processTask casts it, so the wrong
     * type throws on the worker thread.
     */
    public final Object payload;

    public BitmapTask(CreateCollageActivity activity, Object payload, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            // No dialog here, because a mode 0 run is started only after a flip write while that
            // run's dialog is still showing, and case 0 of finishTask dismisses it.
            case 0:
                break;
            case 1:
                // Kept on the activity rather than the task so a later chained run can dismiss it;
                // not cancelable, so it stays up until finishTask.
                activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
                activity.progressDialog.setTitle("Please Wait");
                activity.progressDialog.setMessage("Loading...");
                activity.progressDialog.setIndeterminate(false);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                return;

            case 2:
                activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
                activity.progressDialog.setTitle("Please Wait");
                activity.progressDialog.setMessage("Loading Picture...");
                activity.progressDialog.setIndeterminate(false);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                return;

            default:

                // Used for every mode other than 0, 1 and 2.
                activity.progressDialog = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_DARK);
                activity.progressDialog.setTitle("Please Wait");
                activity.progressDialog.setMessage("Fliping Photo...");
                activity.progressDialog.setIndeterminate(false);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                return;
        }
    }

    /**
     * Called from doInBackground, so it runs on the worker thread; activity.selectedItem must be
     * non-null for the load branches.
     */
    public final void processTask() {
        switch (mode) {
            case 1:
                CreateCollageActivity.loadImage(activity, (String) payload, activity.selectedItem.clipPath, activity.selectedItem);
                return;
            case 2:
                CreateCollageActivity.loadImage(activity, (String) payload, activity.selectedItem.clipPath, activity.selectedItem);
                return;

            default:

                // The temp folder sits under saveDirectory and is created on first use.
                File mydir = new File(PathJoiner.join(new StringBuilder().append(MyApplication.saveDirectory.getAbsolutePath()), File.separator, "temp"));
                if (!mydir.exists()) {
                    mydir.mkdirs();
                }
                // A millisecond timestamp, for example temp_ followed by the epoch milliseconds,
                // keeps successive flips from reusing a name.
                String fname = "temp_" + Calendar.getInstance().getTimeInMillis();

                File file = new File(mydir, fname + "..png");
                // Set before the write and cleared when writing fails, so finishTask reloads only a
                // written file.
                activity.tempImagePath = file.getAbsolutePath();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    if (!((Bitmap) payload).compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException("PNG not written");
                    }
                    out.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.tempImagePath = null;
                    File storageDir = CreateCollageActivity.storageDir;
                }
                // Frees the unflipped bitmap that FlipPhotoListener loaded, whether or not the
                // write worked.
                if (activity.sourceBitmap != null) {
                    activity.sourceBitmap.recycle();
                    activity.sourceBitmap = null;
                }
                return;

            // Placed after default, but switch matches by value, so mode 0 still lands here.
            case 0:
                CreateCollageActivity.loadImage(activity, (String) payload, activity.selectedItem.clipPath, activity.selectedItem);
                return;
        }
    }

    /**
     * Called from onPostExecute on the UI thread; each case assumes onPreExecute or an earlier
     * chained run left a dialog in activity.progressDialog.
     */
    public final void finishTask() {
        switch (mode) {
            case 1:
                activity.progressDialog.dismiss();
                activity.collageView.invalidate();
                return;
            case 2:
                activity.progressDialog.dismiss();
                activity.collageView.invalidate();
                return;

            default:
                // load the flipped image that was just written
                try {
                    if (activity.tempImagePath != null) {
                        // The new run gets the path as payload; the execute argument is ignored by
                        // doInBackground.
                        new BitmapTask(activity, activity.tempImagePath, 0).execute(new String[]{activity.tempImagePath});
                    } else {
                        // With no file written there is nothing to reload, so only the open dialog
                        // is closed.
                        activity.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 0:
                // Closes the dialog from the writing run and redraws with the reloaded, mirrored
                // image.
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
                activity.collageView.invalidate();
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] on) {
        processTask();
        return null;
    }

    @Override
    public final void onPostExecute(Object on) {
        finishTask();
    }
}
