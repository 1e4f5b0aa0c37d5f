/*
 * Models one collage item as a bitmap with a center, scale, rotation in radians and axis-aligned
 * bounds, and draws it optionally clipped to a path and framed by a white border. fitToScreen,
 * setTransform and setCenterAndBounds change the bounds only when they still reach at least 100 px
 * into the screen on both axes, measured against the extents computeScreenSize stores.
 * setTransform yields a zero-size item until fitToScreen has copied the bitmap dimensions into
 * bitmapWidth and bitmapHeight.
 */
package app.collage.layout;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.DisplayMetrics;

public final class CollageItem {
    public float centerX;
    public float centerY;
    public float bottom;
    public float left;
    public float top;
    public float right;
    public int bitmapWidth;
    public int bitmapHeight;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public int screenLongSide;
    public int screenShortSide;
    public final Bitmap bitmap;
    public final Paint paint = new Paint();
    public boolean needsFit;
    public Path clipPath;
    /**
     * When true, draw clips to clipPath and containsPoint tests against it; TextConfirmListener
     * turns it off for text items.
     */
    public boolean clipToPath = true;
    public final int borderWidth = 5;
    /**
     * Set for text items; CollageGestureListener then offers only removal on double tap.
     */
    public boolean locked;
    public boolean showBorder;
    public TransformSettings overlay;
    /**
     * Sent to StylishEffectsActivity as the "inputpath" extra by EffectsLaunchListener.
     */
    public String sourcePath;

    public CollageItem(Bitmap bm, Resources res) {
        bitmap = bm;
        needsFit = true;
        computeScreenSize(res);
    }

    public final void draw(Canvas c) {
        c.save();

        float midX = (left + right) / 2.0f;
        float midY = (top + bottom) / 2.0f;

        if (bitmap == null) {
            c.setBitmap(Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888));
            return;
        } else {
            Rect dst = new Rect((int) left, (int) top,
                    (int) right, (int) bottom);

            if (clipToPath) {
                if (clipPath != null) {
                    // The clip is applied before the rotation below, so the path stays in
                    // unrotated canvas coordinates while the bitmap turns inside it.
                    c.clipPath(clipPath);
                }
            }

            c.translate(midX, midY);
            // Converts radians to degrees and turns about the bounds' center: rotation 1.5708
            // gives about 90 degrees.
            c.rotate(((rotation * 180) / 3.1415927f));
            c.translate(-midX, -midY);
            // The white frame extends borderWidth (5 px) past each edge and is drawn before the
            // bitmap, so only that margin shows.
            if (showBorder) {
                int border = Color.WHITE;
                Paint paint1 = new Paint();
                paint1.setColor(border);

                c.drawRect(new Rect((int) left - borderWidth,
                        (int) top - borderWidth, (int) right + borderWidth,
                        (int) bottom + borderWidth), paint1);
            }

            Paint paint = new Paint();
            paint.setStrokeWidth(20.0f);
            paint.setColor(Color.GRAY);

            // The whole bitmap is scaled into dst, whose edges are the float bounds truncated to
            // ints, using the item's own paint.
            c.drawBitmap(bitmap, null, dst, this.paint);
        }

        c.restore();
    }

    public final boolean containsPoint(float x, float y) {
        // Path mode needs a non-null clipPath; the region is limited to the path's bounds and the
        // point is tested against the path's filled area.
        if (clipToPath) {
            Region vRegion = new Region();
            RectF r = new RectF();
            clipPath.computeBounds(r, true);
            vRegion.setPath(clipPath, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
            return vRegion.contains((int) x, (int) y);
        } else {
            // Otherwise the point is tested against the stored unrotated bounds, inclusive on
            // every edge.
            return !(x < left || x > right || y < top || y > bottom);
        }
    }

    public final void computeScreenSize(Resources r) {
        DisplayMetrics dm = r.getDisplayMetrics();

        // In landscape screenLongSide takes the larger display extent and screenShortSide the
        // smaller; in any other orientation they swap, so a 1080x1920 portrait display gives 1080
        // and 1920.
        screenLongSide = r.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                Math.max(dm.widthPixels, dm.heightPixels) : Math.min(dm.widthPixels, dm.heightPixels);
        screenShortSide = r.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                Math.min(dm.widthPixels, dm.heightPixels) : Math.max(dm.widthPixels, dm.heightPixels);
    }

    public final void fitToScreen(Resources res) {
        computeScreenSize(res);

        Bitmap bmp = bitmap;
        this.bitmapWidth = bmp.getWidth();
        this.bitmapHeight = bmp.getHeight();

        float newCenterX, newCenterY;
        float newScaleX, newScaleY;

        // First fit centers the item using integer halves (1081 gives 540) and scales to 30% of
        // the screen-to-bitmap ratio plus 0.2: a 1920 px largest screen side and an 800x600 bitmap
        // give 1920 / 800 = 2.4, times 0.3 is 0.72, plus 0.2 is 0.92.
        if (needsFit) {
            newCenterX = this.screenLongSide / 2;
            newCenterY = screenShortSide / 2;

            double scaleFactor = ((float) Math.max(screenLongSide, screenShortSide)) / Math.max(bitmapWidth, bitmapHeight);
            scaleFactor *= 1.0;
            scaleFactor *= 0.3;  // use 30% of the screen-to-bitmap ratio
            scaleFactor += 0.2;  // give it a minimum scale of 20%
            newScaleX = (float) scaleFactor;
            newScaleY = (float) scaleFactor;

            needsFit = false;
        } else {
            newCenterX = this.centerX;
            newCenterY = this.centerY;
            newScaleX = this.scaleX;
            newScaleY = this.scaleY;

            if (this.right < 100) {
                newCenterX = 100;
            } else if (this.left > (this.screenLongSide - 100)) {
                newCenterX = this.screenLongSide - 100;
            }
            if (this.bottom < 100) {
                newCenterY = 100;
            } else if (this.top > (this.screenShortSide - 100)) {
                newCenterY = this.screenShortSide - 100;
            }
        }

        // Rotation is reset to 0 here; if setTransform rejects the bounds, the item keeps its
        // previous state and the false result is dropped.
        setTransform(newCenterX, newCenterY, newScaleX, newScaleY, 0);
    }

    public final void setCenterAndBounds(float cx, float cy, float rectLeft, float rectRight, float rectTop, float rectBottom) {
        // With ms at 0 the half sizes are 0, so all-zero rectangle arguments collapse the bounds
        // to the point (cx, cy), which must then sit within the 100 px margins.
        float ms = 0;

        float hw = (bitmapWidth / 2.0f) * ms;
        float hh = (bitmapHeight / 2.0f) * ms;

        if (rectLeft == 0.0f && rectRight == 0.0f &&
                rectTop == 0.0f && rectBottom == 0.0f) {
            rectLeft = cx - hw;
            rectTop = cy - hh;
            rectRight = cx + hw;
            rectBottom = cy + hh;
        }

        // a 100px margin must remain visible
        // left edge past right-side margin?
        if (rectLeft > (screenLongSide - 100.0f)) {
            return;
        }

        // right edge past left-side margin?
        if (rectRight < 100.0f) {
            return;
        }

        // top edge past bottom margin?
        if (rectTop > (screenShortSide - 100.0f)) {
            return;
        }

        // bottom edge past top margin?
        if (rectBottom < 100.0f) {
            return;
        }

        this.centerX = cx;
        this.centerY = cy;
        this.scaleX = 0;
        this.scaleY = 0;
        this.rotation = 0.0f;
        this.left = rectLeft;
        this.top = rectTop;
        this.right = rectRight;
        this.bottom = rectBottom;
    }

    public final boolean setTransform(float cx, float cy, float sx, float sy, float rot) {
        // Half sizes use integer division before scaling: an 801 px wide bitmap at scale 0.5 gives
        // 400 * 0.5 = 200.
        float hw = (bitmapWidth / 2) * sx;
        float hh = (bitmapHeight / 2) * sy;
        float rectLeft = cx - hw;
        float rectTop = cy - hh;
        float rectRight = cx + hw;
        float rectBottom = cy + hh;

        // a 100px margin must remain visible
        // left edge past right-side margin?
        if (rectLeft > (screenLongSide - 100.0f)) {
            // A rejection leaves every field unchanged and returns false; rot is stored but never
            // affects the bounds.
            return false;
        }

        // right edge past left-side margin?
        if (rectRight < 100.0f) {
            return false;
        }

        // top edge past bottom margin?
        if (rectTop > (screenShortSide - 100.0f)) {
            return false;
        }

        // bottom edge past top margin?
        if (rectBottom < 100.0f) {
            return false;
        }

        this.centerX = cx;
        this.centerY = cy;
        this.scaleX = sx;
        this.scaleY = sy;
        this.rotation = rot;
        this.left = rectLeft;
        this.top = rectTop;
        this.right = rectRight;
        this.bottom = rectBottom;
        return true;
    }
}
