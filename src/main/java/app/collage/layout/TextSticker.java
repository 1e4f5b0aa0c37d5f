/*
 * Holds one line of text on the collage with its box, color, font and rotation. setBounds fills
 * the box from a rectangle, keeps it inside a 100-pixel screen margin and loads the font. draw
 * then paints the text rotated about the box center and clipped to a given rectangle. paint, text
 * and context must be set before either method runs.
 */
package app.collage.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

public final class TextSticker {
    public float centerX;
    public float centerY;
    public int color;
    public String text;
    public int height;
    public float top;
    public float left;
    public int width;
    /**
     * Right edge of the text, kept as left plus the measured text width. textBottom is the
     * baseline passed to drawText.
     */
    public float textEnd;
    public int screenWidth;
    public int screenHeight;
    public Context context;
    /**
     * In radians; draw converts it to degrees.
     */
    public float rotation;
    /**
     * One-shot flag: when set, the next setBounds skips the margin clamping and clears it.
     */
    public boolean positioned;
    public float scaleX;
    public float scaleY;
    public float textSize;
    public String fontPath;
    public float textBottom;
    public Paint paint;

    public final void draw(Canvas canvas, Rect clipBounds) {
        canvas.save();
        canvas.clipRect(clipBounds);

        // The pivot uses the textEnd from before the remeasure below, so a change to text or size
        // shifts the pivot only on the following draw.
        float centerX = (this.textEnd + this.left) / 2.0f;
        float centerY = (this.textBottom + this.top) / 2.0f;

        Paint paint = this.paint;
        paint.setColor(this.color);
        this.textEnd = paint.measureText(this.text) + this.left;

        canvas.translate(centerX, centerY);
        // Converts radians to degrees, for example 1.5708 gives about 90.
        canvas.rotate((this.rotation * 180.0f) / 3.1415927f);
        canvas.translate(-centerX, -centerY);
        canvas.drawText(this.text, this.left, this.textBottom, this.paint);
        canvas.restore();
    }

    public final void updateScreenSize(Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // In landscape the wider side counts as the width; in portrait the
        // narrower side does.
        this.screenWidth = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels)
                : Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        this.screenHeight = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)
                : Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /** Places the text inside the given bounds if they lie on screen. */
    public final void setBounds(Resources resources, RectF rectF) {
        updateScreenSize(resources);
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        this.width = (int) rectF.width();
        int height = this.height = (int) rectF.height();

        if (this.positioned) {
            this.positioned = false;
        } else {
            // Clamps the center toward the margin. On a 1080-pixel-wide screen, text starting at
            // left 1000 is past 980, so centerX becomes 980; text whose right edge is below 100
            // gets centerX 100.
            if (this.textEnd < 100.0f) {
                centerX = 100.0f;
            } else if (this.left > ((float) this.screenWidth) - 100.0f) {
                centerX = (float) this.screenWidth - 100.0f;
            }
            if (this.textBottom < 100.0f) {
                centerY = 100.0f;
            } else if (this.top > ((float) this.screenHeight) - 100.0f) {
                centerY = (float) this.screenHeight - 100.0f;
            }
        }

        float left = rectF.left;
        float right = rectF.right;
        float top = rectF.top;
        float bottom = rectF.bottom;
        // Both products are always zero, so the fallback below turns an all-zero rectangle into a
        // point at its center.
        float halfWidth = (this.width / 2) * 0.0f;
        float halfHeight = (height / 2) * 0.0f;

        if (left == 0.0f && right == 0.0f && top == 0.0f && bottom == 0.0f) {
            left = centerX - halfWidth;
            top = centerY - halfHeight;
            right = centerX + halfWidth;
            bottom = centerY + halfHeight;
        }

        // The rectangle must reach inside the 100-pixel margin on every side. Otherwise the method
        // returns with only width, height and the screen size updated.
        if (left > ((float) this.screenWidth) - 100.0f || right < 100.0f || top > ((float) this.screenHeight) - 100.0f || bottom < 100.0f) {
            return;
        }

        this.centerX = centerX;
        this.centerY = centerY;
        // Scale and rotation reset to zero on each successful placement.
        this.scaleX = 0.0f;
        this.scaleY = 0.0f;
        this.rotation = 0.0f;
        this.left = left;
        this.top = top;
        this.paint.setTextSize(this.textSize * 1.0f);
        this.textEnd = this.paint.measureText(this.text) + this.left;
        this.textBottom = bottom;
        this.paint.setColor(this.color);

        // fontPath is tried as a file path, then as an asset path. If both fail, null is passed,
        // which leaves the paint with the default typeface.
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromFile(this.fontPath);
        } catch (Exception exception) {
            try {
                typeface = Typeface.createFromAsset(this.context.getAssets(), this.fontPath);
            } catch (Exception exception2) {
                typeface = null;
            }
        }
        this.paint.setTypeface(typeface);
    }
}
