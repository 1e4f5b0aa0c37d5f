/*
 * Holds a bitmap positioned from a point, with derived bounds, a paint and mutable state and
 * active flags.
 */
package app.collage.layout;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

public final class BitmapHolder {
    public final Bitmap bitmap;
    public final float centerX;
    public final float centerY;
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint();
    public int state = 0;
    public boolean active = false;

    public BitmapHolder(Bitmap bitmap, float x, float y) {
        Matrix m = new Matrix();
        Matrix m1 = new Matrix();
        float left = x - bitmap.getWidth();
        float top = y - bitmap.getHeight();
        // Bounds reach a full bitmap width and height on each side of (x, y), while centerX and
        // centerY are offset by only half: a 100x50 bitmap at (200, 100) gets bounds (100,
        // 50)-(300, 150) and center fields (150, 75).
        bounds.set(left, top, x + bitmap.getWidth(),
                y + bitmap.getHeight());
        this.bitmap = bitmap;
        this.centerX = x - bitmap.getWidth() / 2.0f;
        this.centerY = y - bitmap.getHeight() / 2.0f;
        m.reset();
        m.postTranslate(left, top);
    }
}
