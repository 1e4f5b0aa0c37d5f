package filterutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import app.imaging.BitmapLoader;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The effects screens' filters by number, and the bounded decode the tilt editor starts from.
 */
public abstract class EffectFilterUtils {

    /**
     * Returns a new GPUImage filter for an effect number; every call builds a fresh instance, so no
     * two screens or previews share one. The numbers follow the order of the filter types in
     * GPUImage's sample app, counted from 1 (24..47 there are blend filters, which need a second
     * picture and are not used). 48 there is the lookup filter, which needs a lookup image the app
     * does not have, so 48 is the crosshatch.
     */
    public static GPUImageFilter createFilter(Context context, int effect) {
        // Only the numbers listed here are valid; any other, including the gaps between them,
        // throws IllegalArgumentException.
        switch (effect) {
            case 2: return new GPUImageGrayscaleFilter();
            case 4: return new GPUImageSepiaToneFilter();
            case 8: return new GPUImageEmbossFilter();
            case 9: return new GPUImagePosterizeFilter();
            case 10: return new GPUImageGammaFilter();
            case 13: return new GPUImageHueFilter();
            case 14: return new GPUImagePixelationFilter();
            case 16: return new GPUImageExposureFilter();
            case 17: return new GPUImageHighlightShadowFilter();
            case 18: return new GPUImageMonochromeFilter();
            case 20: return new GPUImageRGBFilter();
            case 21: return new GPUImageWhiteBalanceFilter();
            case 22: return new GPUImageVignetteFilter();
            case 23:
                // A tone curve left at its identity points changes nothing: an S-curve for contrast
                GPUImageToneCurveFilter curve = new GPUImageToneCurveFilter();
                // Both axes run from 0 to 1 and the ends stay fixed. 0.25 maps to 0.15, which
                // darkens shadows, and 0.75 maps to 0.85, which lifts highlights.
                curve.setRgbCompositeControlPoints(new PointF[] {new PointF(0f, 0f),
                        new PointF(0.25f, 0.15f), new PointF(0.75f, 0.85f), new PointF(1f, 1f)});
                return curve;
            case 48: return new GPUImageCrosshatchFilter();
            case 49: return new GPUImageGaussianBlurFilter();
            case 53: return new GPUImageDilationFilter();
            case 54: return new GPUImageKuwaharaFilter();
            case 55: return new GPUImageRGBDilationFilter();
            case 57: return new GPUImageToonFilter();
            case 59: return new GPUImageBulgeDistortionFilter();
            case 65: return new GPUImageSwirlFilter();
            case 67: return new GPUImageFalseColorFilter();
            case 68: return new GPUImageColorBalanceFilter();
            case 69: return new GPUImageLevelsFilter();
            default: throw new IllegalArgumentException("No effect " + effect);
        }
    }

    /**
     * Decodes the picture at path with its longer side no larger than maxSize, keeping its aspect
     * ratio; a smaller picture keeps its size. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeScaledBitmap(int maxSize, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the size into outWidth and outHeight
        // and loads no pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // Fitting into a square of the smaller of the two sides caps the longer side at maxSize
        // and leaves a smaller picture at its own size.
        int side = maxSize > 0 ? Math.min(maxSize, longer) : longer;
        return BitmapLoader.loadScaledBitmap(null, side, side, path);
    }
}
