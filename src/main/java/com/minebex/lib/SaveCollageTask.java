/*
 * Renders the current collage off-screen into a JPEG in the background and then passes the result
 * on. doInBackground sizes a bitmap so its longer side matches the scaled 2048 target. It draws
 * the background, every layout piece with its shape or mask, then the text items and stickers, and
 * writes the file. onPreExecute and onPostExecute show and dismiss a progress dialog around this
 * work. The bitmap is held in AppBase.cachedBitmap and recycled after writing, and savedPath
 * carries the result to onPostExecute.
 */
package com.minebex.lib;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

import com.minebex.photocreation.LargeImageActivity;
import com.minebex.sticker.StickerData;
import com.minebex.sticker.StickerView;
import com.minebex.text.TextData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.ads.InterstitialAdManager;
import callbacks.ActionCallback;
import collage.CollageLayout;
import collage.CollagePiece;
import collage.MediaScanHelper;
import collage.SizeUtils;
import app.handlers.AppBase;
import tasks.BackgroundTask;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.MyApplication;

public final class SaveCollageTask extends BackgroundTask {

    public final CollageActivity collageActivity;
    public ProgressDialog progressDialog;
    /**
     * Stays null if writing fails; onPostExecute acts only when it holds a path.
     */
    public String savedPath = null;

    public SaveCollageTask(CollageActivity collageActivity) {
        this.collageActivity = collageActivity;
    }

    @Override
    public final Object doInBackground(Object... objects) {
        if (objects != null) {
            ((Integer) objects[0]).intValue();
        }
        CollageActivity.CollageView collageView = collageActivity.collageView;
        float layoutWidth = collageActivity.layoutWidth;
        float layoutHeight = collageActivity.layoutHeight;
        int width = (int) (collageView.widthRatio * layoutWidth);
        int height = (int) (collageView.heightRatio * layoutWidth);
        float maxSize = (float) SizeUtils.scaleSize(2048.0f);
        // Maps the longer side to maxSize: for width 1000, height 500 and maxSize 2048, scale is
        // 2.048 and the bitmap is 2048x1024.
        float scale = maxSize / ((float) Math.max(width, height));
        int newWidth = (int) (((float) width) * scale);
        int newHeight = (int) (scale * ((float) height));
        // A scaled size that is not positive falls back to the unscaled size.
        if (newWidth <= 0) {
            Log.e("CollageView", "newBtmWidth");
            newWidth = width;
        }
        if (newHeight <= 0) {
            Log.e("CollageView", "newBtmHeight");
            newHeight = height;
        }
        AppBase.cachedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(AppBase.cachedBitmap);
        CollageLayout layout = (CollageLayout) collageView.layoutList.get(collageView.currentLayoutIndex);
        Matrix matrix = new Matrix();
        matrix.reset();
        // The background is drawn in layout units, and preScale stretches them over the larger
        // output bitmap.
        matrix.preScale(scale, scale);
        canvas.setMatrix(matrix);
        // Mode 0 fills with a paint; mode 1 stretches the background bitmap over the layout
        // rectangle, and is skipped if the bitmap is null or recycled.
        if (collageView.backgroundMode == 0) {
            canvas.drawRect(0.0f, 0.0f, (float) width, (float) height, collageView.backgroundPaint);
        }
        if (!(collageView.backgroundBitmap == null || collageView.backgroundBitmap.isRecycled() || collageView.backgroundMode != 1)) {
            canvas.drawBitmap(collageView.backgroundBitmap, collageView.backgroundSrcRect, new RectF(0.0f, 0.0f, (float) width, (float) height), collageView.bitmapPaint);
        }
        // Pieces are drawn with the view's zoom about the output centre and its pan offset applied
        // first, both taken from the view's fields.
        matrix.postScale(collageView.viewScale, collageView.viewScale, ((float) newWidth) / 2.0f, ((float) newHeight) / 2.0f);
        matrix.preTranslate(-collageView.offsetX, -collageView.offsetY);
        canvas.setMatrix(matrix);
        // This layer spans the visible layout area, and its save count lets the drawing be unwound
        // with restoreToCount.
        int saveLayer = canvas.saveLayer((-layoutWidth) / collageView.viewScale, (-layoutHeight) / collageView.viewScale, ((layoutWidth / collageView.viewScale) + collageView.offsetX), ((layoutHeight / collageView.viewScale) + collageView.offsetY), null, Canvas.ALL_SAVE_FLAG);
        for (int i = 0; i < layout.pieces.length; i++) {
            // Only the piece at clearIndex gets the extra clear drawing before its own content.
            boolean isClearPiece = i == layout.clearIndex;
            Log.e("CollageView", "drawPorterClear " + isClearPiece);
            // In direct draw mode each piece draws itself; otherwise the shape, mask and bitmap
            // are composed here.
            if (collageActivity.directDrawMode) {
                layout.pieces[i].draw(canvas, false);
            } else {
                CollagePiece piece = layout.pieces[i];
                int maskType = piece.maskType;
                if (isClearPiece) {
                    // maskType 3 uses a mask bitmap instead of a path, and is skipped if that
                    // bitmap is missing or recycled.
                    if (maskType != 3) {
                        canvas.drawPath(piece.clearPath, piece.clearPaint);
                    } else if (!(piece.maskBitmap == null || piece.maskBitmap.isRecycled())) {
                        canvas.drawBitmap(piece.maskBitmap, piece.clearMaskMatrix, piece.clearPaint);
                    }
                    canvas.restoreToCount(saveLayer);
                }
                RectF pieceRect = new RectF(0.0f, 0.0f, (float) piece.bitmapWidth, (float) piece.bitmapHeight);
                piece.imageMatrix.mapRect(pieceRect);
                // Each piece gets its own layer, bounded by its bitmap rectangle mapped through
                // imageMatrix. The shape or mask is drawn before the bitmap inside it, and the
                // layer is restored before the next piece.
                int pieceLayer = canvas.saveLayer(pieceRect, null, Canvas.ALL_SAVE_FLAG);
                if (maskType != 3) {
                    canvas.drawPath(piece.shapePath, piece.shapePaint);
                } else if (!(piece.maskBitmap == null || piece.maskBitmap.isRecycled())) {
                    canvas.drawBitmap(piece.maskBitmap, piece.maskMatrix, piece.maskPaint);
                }
                canvas.drawBitmap(piece.bitmap, piece.imageMatrix, piece.bitmapPaint);
                canvas.restoreToCount(pieceLayer);
            }
        }
        if (collageActivity.textDataList != null) {
            for (int i = 0; i < collageActivity.textDataList.size(); i++) {
                Matrix textMatrix = new Matrix();
                // setMatrix replaces the piece transform: text gets only its own matrix, shifted
                // by the pan offset and scaled to the output, without the view zoom.
                textMatrix.set(((TextData) collageActivity.textDataList.get(i)).matrix);
                textMatrix.postTranslate(-collageView.offsetX, -collageView.offsetY);
                textMatrix.postScale(scale, scale);
                canvas.setMatrix(textMatrix);
                canvas.drawText(((TextData) collageActivity.textDataList.get(i)).text, ((TextData) collageActivity.textDataList.get(i)).x, ((TextData) collageActivity.textDataList.get(i)).y, ((TextData) collageActivity.textDataList.get(i)).paint);
            }
        }
        for (int i = 0; i < collageActivity.stickerContainer.getChildCount(); i++) {
            Matrix stickerMatrix = new Matrix();
            StickerView stickerView = (StickerView) collageActivity.stickerContainer.getChildAt(i);
            StickerData stickerData = stickerView.getStickerData();
            stickerMatrix.set(stickerData.matrix);
            stickerMatrix.postTranslate(-collageView.offsetX, -collageView.offsetY);
            stickerMatrix.postScale(scale, scale);
            canvas.setMatrix(stickerMatrix);
            // Stickers use the same offset-then-scale transform; a sticker with a missing or
            // recycled bitmap is skipped.
            if (!(stickerView.bitmap == null || stickerView.bitmap.isRecycled())) {
                canvas.drawBitmap(stickerView.bitmap, stickerData.srcRect, stickerData.dstRect, stickerView.paint);
            }
        }
        canvas.restoreToCount(saveLayer);
        // The file name is the current time in milliseconds.
        String path = MyApplication.saveDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        // If the directory still does not exist, opening the stream throws FileNotFoundException,
        // which is caught and leaves savedPath null.
        new File(path).getParentFile().mkdirs();
        try (OutputStream fileOutputStream = new FileOutputStream(path)) {
            // compress answers false when the stream fails, as on a full disk
            if (!AppBase.cachedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
                throw new IOException("JPEG not written");
            }
            fileOutputStream.flush();
            // savedPath is set only once the file is written.
            this.savedPath = path;
        } catch (FileNotFoundException e) {
            // Failures are only logged, so the task still completes and onPostExecute sees no
            // path.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Recycled whether or not the write succeeded, so AppBase.cachedBitmap must not be drawn
        // after this point.
        AppBase.cachedBitmap.recycle();
        return null;
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the dialog is visible during rendering.
        this.progressDialog = new ProgressDialog(this.collageActivity.activityContext);
        this.progressDialog.setMessage("Saving image ...");
        this.progressDialog.show();
    }

    @Override
    public final void onPostExecute(Object obj) {
        try {
            // Any exception while cancelling the dialog is swallowed, so the code below still
            // runs.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.cancel();
            }
        } catch (Exception unused) {
        }
        CollageActivity collageActivity = this.collageActivity;
        Intent intent = new Intent(collageActivity, LargeImageActivity.class);
        if (this.savedPath != null) {
            // The intent is not started here; it is handed to the ActionCallback set as the
            // interstitial's close listener.
            InterstitialAdManager.closeListener = new ActionCallback(this, intent, 10);
            InterstitialAdManager.showInterstitial(collageActivity);
            // The saved file goes to MediaScanHelper; with no savedPath there is neither an intent
            // hand-off nor a scan.
            new MediaScanHelper(this.collageActivity.getApplicationContext(), new File(this.savedPath));
        }
    }
}
