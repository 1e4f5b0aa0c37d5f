/*
 * Runs one of two background jobs, chosen by which constructor built the task. With a zzs target
 * it waits briefly for a zzasi, builds an HTTPS URI from the AdParams fields and extras, lets that
 * zzasi rewrite the URI when one is present, and hands onPostExecute a string that is loaded into
 * a WebView. With a CreateCollageActivity target it loads a scaled bitmap for params[0], builds
 * the outline path of the selected slot in the chosen grid layout family, and posts a new
 * CollageItem to the activity's collageView. For that job onPreExecute shows a modal progress
 * dialog, which onPostExecute dismisses before redrawing the view.
 */
package app.async;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzasi;
import com.google.android.gms.internal.ads.zzasj;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzcbn;
import com.dalmero.minebex.lib.CreateCollageActivity;

import app.ads.AdParams;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.imaging.BitmapLoader;

import app.collage.layout.BitmapHolder;
import app.collage.layout.CollageItem;
import app.collage.layout.GridLayouts;
import app.collage.layout.GridLayouts2;
import app.collage.layout.GridLayouts3;
import app.collage.layout.GridLayouts4;
import app.collage.layout.GridLayouts5;
import app.collage.layout.GridLayouts6;
import app.collage.layout.GridLayouts7;
import app.collage.layout.GridLayouts8;
import app.collage.layout.GridLayouts9;
import app.collage.layout.GridLayouts10;
import app.collage.layout.GridLayouts11;
import app.collage.layout.GridLayouts12;
import app.collage.layout.GridLayouts13;
import app.collage.layout.GridLayouts14;
import app.collage.layout.GridLayouts15;
import app.collage.layout.GridLayouts16;
import app.handlers.AppBase;

/**
 * Raw AsyncTask: params, progress and result are all Object, so each branch casts params and
 * result to the type its kind expects.
 */
public final class CollageTask extends AsyncTask {

    /**
     * Set to 0 or 1 by the constructor. Every callback switches on it, and any value other than 0
     * takes the collage branch.
     */
    public final int kind;
    /**
     * Holds either a zzs or a CreateCollageActivity, matching kind. Each branch casts it back
     * without checking, so kind and target must agree or a ClassCastException follows.
     */
    public final Object target;

    /**
     * Kind 0: doInBackground and onPostExecute both read fields of this target.
     */
    public CollageTask(zzs runnable) {
        super();
        this.kind = 0;
        this.target = runnable;
    }

    /**
     * kind 1: the activity must already have selectedPosition, selectedLayoutId, collageBounds and collageView set
     * before execute is called.
     */
    public CollageTask(CreateCollageActivity activity) {
        super();
        this.kind = 1;
        this.target = activity;
    }

    /**
     * Kind 0 returns a string of the form zzq() + "#" + encoded query. Kind 1 returns null and
     * does its view work through a runnable posted to the main thread.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.kind) {
            case 0:
                zzs runnable = (zzs) target;
                try {
                    // Waits at most 1000 ms. On interruption, failure or timeout the error is
                    // logged and l keeps its previous value, so the URI below goes unprocessed
                    // whenever l is still null.
                    runnable.l = (zzasi) runnable.g.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    zzcbn.zzk("", e);
                } catch (TimeoutException e) {
                    zzcbn.zzk("", e);
                }
                Uri.Builder builder = new Uri.Builder();
                // The path is the String returned by zzbej.zzd.zze(), appended as already encoded.
                builder.scheme("https://").appendEncodedPath((String) zzbej.zzd.zze());

                AdParams adData = runnable.i;
                // The three fixed parameters come first and the extras follow them.
                builder.appendQueryParameter("query", adData.query);
                builder.appendQueryParameter("pubId", adData.publisherId);
                builder.appendQueryParameter("mappver", adData.appVersion);
                Map<String, String> map = adData.extras;
                // Every extras entry becomes a query parameter. Keys are appended in the map's
                // iteration order.
                for (String key : map.keySet()) {
                    builder.appendQueryParameter(key, map.get(key));
                }
                Uri uri = builder.build();
                zzasi adDataProcessor = runnable.l;
                // With no zzasi the plain URI is used. If zzb throws zzasj, the error is logged
                // and the unprocessed URI is kept.
                if (adDataProcessor != null) {
                    try {
                        uri = adDataProcessor.zzb(uri, runnable.h);
                    } catch (zzasj e) {
                        zzcbn.zzk("Unable to process ad data", e);
                    }
                }
                // Only the encoded query follows the '#'. For example, query cats, pubId p1,
                // appVersion 7 and no extras give the suffix #query=cats&pubId=p1&mappver=7.
                return runnable.zzq() + "#" + uri.getEncodedQuery();
            default:
                String[] paths = (String[]) params;
                CreateCollageActivity collageActivity = (CreateCollageActivity) target;
                // params must be a String[] with the image path first. An empty array throws here.
                String imagepath = paths[0];
                // Values 0 to 15 pick one of sixteen layout families, and any other value falls
                // back to the first. For example, 3 selects gridLayoutD for the centers and
                // GridLayouts4 for the outlines.
                int layoutType = AppBase.sharedInt3;
                // The layout type selects both the slot centers and the slot outlines
                float[][] centers = (layoutType == 0 ? collageActivity.gridLayoutA.getPoints(collageActivity.selectedLayoutId) : layoutType == 1 ? collageActivity.gridLayoutB.getPoints(collageActivity.selectedLayoutId) : layoutType == 2 ? collageActivity.gridLayoutC.getPoints(collageActivity.selectedLayoutId) : layoutType == 3 ? collageActivity.gridLayoutD.getPoints(collageActivity.selectedLayoutId) : layoutType == 4 ? collageActivity.gridLayoutE.getPoints(collageActivity.selectedLayoutId) : layoutType == 5 ? collageActivity.gridLayoutF.getPoints(collageActivity.selectedLayoutId) : layoutType == 6 ? collageActivity.gridLayoutG.getPoints(collageActivity.selectedLayoutId) : layoutType == 7 ? collageActivity.gridLayoutH.getPoints(collageActivity.selectedLayoutId) : layoutType == 8 ? collageActivity.gridLayoutI.getPoints(collageActivity.selectedLayoutId) : layoutType == 9 ? collageActivity.gridLayoutJ.getPoints(collageActivity.selectedLayoutId) : layoutType == 10 ? collageActivity.gridLayoutK.getPoints(collageActivity.selectedLayoutId) : layoutType == 11 ? collageActivity.gridLayoutL.getPoints(collageActivity.selectedLayoutId) : layoutType == 12 ? collageActivity.gridLayoutM.getPoints(collageActivity.selectedLayoutId) : layoutType == 13 ? collageActivity.gridLayoutN.getPoints(collageActivity.selectedLayoutId) : layoutType == 14 ? collageActivity.gridLayoutO.getPoints(collageActivity.selectedLayoutId) : layoutType == 15 ? collageActivity.gridLayoutP.getPoints(collageActivity.selectedLayoutId) : collageActivity.gridLayoutA.getPoints(collageActivity.selectedLayoutId));
                float[][][] outlines = (layoutType == 0 ? GridLayouts.getPolygons(collageActivity.selectedLayoutId) : layoutType == 1 ? GridLayouts2.getPolygons(collageActivity.selectedLayoutId) : layoutType == 2 ? GridLayouts3.getPolygons(collageActivity.selectedLayoutId) : layoutType == 3 ? GridLayouts4.getPolygons(collageActivity.selectedLayoutId) : layoutType == 4 ? GridLayouts5.getPolygons(collageActivity.selectedLayoutId) : layoutType == 5 ? GridLayouts6.getPolygons(collageActivity.selectedLayoutId) : layoutType == 6 ? GridLayouts7.getPolygons(collageActivity.selectedLayoutId) : layoutType == 7 ? GridLayouts8.getPolygons(collageActivity.selectedLayoutId) : layoutType == 8 ? GridLayouts9.getPolygons(collageActivity.selectedLayoutId) : layoutType == 9 ? GridLayouts10.getPolygons(collageActivity.selectedLayoutId) : layoutType == 10 ? GridLayouts11.getPolygons(collageActivity.selectedLayoutId) : layoutType == 11 ? GridLayouts12.getPolygons(collageActivity.selectedLayoutId) : layoutType == 12 ? GridLayouts13.getPolygons(collageActivity.selectedLayoutId) : layoutType == 13 ? GridLayouts14.getPolygons(collageActivity.selectedLayoutId) : layoutType == 14 ? GridLayouts15.getPolygons(collageActivity.selectedLayoutId) : layoutType == 15 ? GridLayouts16.getPolygons(collageActivity.selectedLayoutId) : GridLayouts.getPolygons(collageActivity.selectedLayoutId));
                Path path = new Path();
                // selectedPosition is 1-based, so slot 1 reads index 0. A value of 0 or one past the
                // slot count throws here.
                float[] center = centers[collageActivity.selectedPosition - 1];
                float centerX = center[0];
                float centerY = center[1];
                // A zero half-width and half-height makes this rect just the slot center point
                // before mapBounds sizes it.
                RectF slotRect = new RectF(centerX - 0.0f, centerY - 0.0f, centerX + 0.0f, centerY + 0.0f);
                // The bitmap is sized from collageBounds.x and collageBounds.y and is loaded here
                // on the background thread.
                Bitmap bitmap = BitmapLoader.loadScaledBitmap(collageActivity, collageActivity.collageBounds.x, collageActivity.collageBounds.y, imagepath);
                RectF itemRect = collageActivity.mapBounds(collageActivity.collageBounds, slotRect);
                // The outline must come from the same family and selectedLayoutId as the centers, so both
                // refer to the same slot.
                float[][] outline = outlines[collageActivity.selectedPosition - 1];
                // The first vertex starts the outline, the rest extend it
                boolean first = true;
                // Each vertex is scaled by layoutWidth and layoutHeight, then shifted by the
                // origin of the view's imageBounds. Vertex (0.5, 0.25) with an 800 by 600 layout
                // and bounds left 10, top 20 lands at (410, 170). The path is never closed, and an
                // empty outline leaves it empty.
                for (int i = 0; i < outline.length; i++) {
                    if (first) {
                        first = false;
                        float[] vertex = outline[i];
                        float x = vertex[0] * collageActivity.layoutWidth;
                        RectF bounds = collageActivity.collageView.imageBounds;
                        path.moveTo(x + bounds.left, (vertex[1] * collageActivity.layoutHeight) + bounds.top);
                    } else {
                        float[] vertex = outline[i];
                        float x = vertex[0] * collageActivity.layoutWidth;
                        RectF bounds = collageActivity.collageView.imageBounds;
                        path.lineTo(x + bounds.left, (vertex[1] * collageActivity.layoutHeight) + bounds.top);
                    }
                }
                // Not locked and without a border: a layout change moves the new picture into its new cell.
                CollageItem collageItem = new CollageItem(bitmap, collageActivity.getResources());
                collageItem.locked = false;
                collageItem.sourcePath = imagepath;
                collageItem.showBorder = false;
                // The view draws and takes touches on the main thread, so it is changed there,
                // before onPostExecute redraws it, in the slot chosen for this picture.
                int slot = collageActivity.selectedPosition - 1;
                collageActivity.collageView.post(() -> {
                    collageActivity.collageView.addItem(collageItem);
                    collageActivity.collageView.layoutItems(collageActivity.getBaseContext(), itemRect, path);
                    ((BitmapHolder) collageActivity.collageView.hotspots.get(slot)).active = true;
                    // count takes the counter's value before the increment. The first picture
                    // therefore gets 0 and leaves itemCounter at 1.
                    collageActivity.collageView.count = collageActivity.itemCounter;
                    collageActivity.itemCounter++;
                });
                // onPostExecute ignores the result for this kind.
                return null;
        }

    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.kind) {
            case 0:
                zzs runnable = (zzs) target;
                String str = (String) result;
                WebView webView = runnable.j;
                // When either the string or the WebView is null, nothing is loaded.
                if (str != null && webView != null) {
                    webView.loadUrl(str);
                    break;
                }
                break;
            default:
                CreateCollageActivity collageActivity = (CreateCollageActivity) target;
                // Dismisses the dialog created in onPreExecute, so the two callbacks must run as a
                // pair. invalidate then schedules a redraw of collageView.
                collageActivity.progressDialog.dismiss();
                collageActivity.collageView.invalidate();
                break;
        }

    }

    @Override
    public final void onPreExecute() {
        switch (this.kind) {
            case 0:
                super.onPreExecute();
                break;
            default:
                CreateCollageActivity collageActivity = (CreateCollageActivity) target;
                // The dialog is created before the background work starts. setCancelable(false)
                // stops the back key from dismissing it, so it stays up until onPostExecute.
                collageActivity.progressDialog = new ProgressDialog(collageActivity, ProgressDialog.THEME_HOLO_DARK);
                collageActivity.progressDialog.setTitle("Please Wait");
                collageActivity.progressDialog.setMessage("Loading Picture...");
                collageActivity.progressDialog.setIndeterminate(false);
                collageActivity.progressDialog.setCancelable(false);
                collageActivity.progressDialog.show();
                break;
        }

    }
}
