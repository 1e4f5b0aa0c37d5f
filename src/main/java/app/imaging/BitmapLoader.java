package app.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a picture file scaled to fit inside a given size, keeping its aspect ratio.
 */
public abstract class BitmapLoader {

    /**
     * Returns the picture at path scaled to fit width x height, or null when it cannot be decoded.
     * It is decoded at the smallest power-of-two sample size that still covers the target size.
     */
    public static Bitmap loadScaledBitmap(Context context, int width, int height, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Returns null for a file with no readable size, or for a target of zero or less.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0 || width <= 0 || height <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size while the next halving still covers the target. For example, a
        // 4000x3000 file with a 1000x700 target stops at 4 (1000x750), because 8 would give
        // 500x375.
        while (bounds.outWidth / (options.inSampleSize * 2) >= width
                && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        // Fits inside the target and keeps the shape. For example, 1000x750 into 1000x700 scales
        // by 0.933, giving 933x700.
        float scale = Math.min((float) width / decoded.getWidth(), (float) height / decoded.getHeight());
        int scaledWidth = Math.max(1, Math.round(decoded.getWidth() * scale));
        int scaledHeight = Math.max(1, Math.round(decoded.getHeight() * scale));
        // When the size is already exact, the decoded bitmap is returned itself rather than a
        // copy.
        if (scaledWidth == decoded.getWidth() && scaledHeight == decoded.getHeight()) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, scaledWidth, scaledHeight, true);
        // The decoded bitmap is only an intermediate. The caller owns the scaled copy.
        decoded.recycle();
        return scaled;
    }
}
