package blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Makes the blurred copy of the tilt editor's photo: the image shrunk to 1 / 2.5 of its size (the
 * editor draws it back scaled by 2.5) and blurred there, in plain Java.
 */
public final class BlurHelper {
    private static final float BITMAP_SCALE = 0.4f;

    /**
     * Returns a new bitmap; the given one is left as it is. The radius is in pixels of the small
     * copy and sets a Gaussian-like blur (sigma 0.4 * radius + 0.6, as Android's blur intrinsic
     * takes it), made of three box blurs.
     */
    public static Bitmap blur(Context context, Bitmap image, float radius) {
        // 0.4 is 1 / 2.5, so a 1000x750 photo becomes 400x300. The size is never below 1x1.
        int width = Math.max(1, Math.round(image.getWidth() * BITMAP_SCALE));
        int height = Math.max(1, Math.round(image.getHeight() * BITMAP_SCALE));
        Bitmap small = Bitmap.createScaledBitmap(image, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // createScaledBitmap can return the image itself when the size is unchanged. That bitmap
        // belongs to the caller and is not recycled.
        if (small != image) {
            small.recycle();
        }
        // Radius 10 gives sigma 4.6 and r = round((sqrt(4 * 21.16 + 1) - 1) / 2) = round(4.13) =
        // 4.
        float sigma = 0.4f * radius + 0.6f;
        // Three boxes of width 2r + 1 together have the variance of that Gaussian.
        int r = Math.max(1, Math.round(((float) Math.sqrt(4 * sigma * sigma + 1) - 1) / 2));
        int[] buffer = new int[pixels.length];
        // Each pass blurs the rows into buffer, then the columns back into pixels, so the result
        // always ends in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, 1, width);
            boxBlur(buffer, pixels, height, width, r, width, 1);
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    /**
     * One box pass along lines of length len: step is the distance between neighbours on a line,
     * lineStep between lines. Pixels past the edge repeat the edge pixel.
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        int size = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, red = 0, green = 0, blue = 0;
            // Fills the window for the first pixel: r + 1 copies of the edge pixel, then the r
            // pixels after it, clamped to the line.
            for (int i = -r; i <= r; i++) {
                int c = in[start + Math.min(Math.max(i, 0), len - 1) * step];
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                green += (c >> 8) & 0xff;
                blue += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Each channel sum stays below 256 * size, so an int is enough. The division
                // truncates.
                out[start + i * step] = (a / size) << 24 | (red / size) << 16 | (green / size) << 8 | blue / size;
                // Slides the window one step. The pixel at i - r leaves and the one at i + r + 1
                // enters, both clamped to the line.
                int leaving = in[start + Math.max(i - r, 0) * step];
                int entering = in[start + Math.min(i + r + 1, len - 1) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                green += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                blue += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }
}
