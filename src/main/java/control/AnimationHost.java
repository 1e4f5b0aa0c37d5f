/*
 * Chooses, once in the constructor, how the intensity slider reaches a GPUImage filter: the filter
 * is checked against a fixed table of filter classes, and the index of the first class it belongs
 * to selects the type of IntensityAdjuster made for it. A filter matching no class gets no
 * adjuster. Both fields are final, so a host never changes filter or adjuster; a new filter needs
 * a new host.
 */
package control;

import animation.AnimationBase;

import app.effect.listener.IntensityAdjuster;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Links the intensity slider to a filter: it holds the adjuster that drives the filter's
 * parameter, or none when the filter has nothing to adjust.
 */
public final class AnimationHost {

    /**
     * The filter classes IntensityAdjuster drives, each at the index of its type. The first
     * match wins, so the emboss filter (6), itself a 3x3 texture-sampling filter, comes before
     * that class (8).
     */
    private static final Class<?>[] ADJUSTABLE = {GPUImageBrightnessFilter.class,
            GPUImageBulgeDistortionFilter.class, GPUImageColorBalanceFilter.class,
            GPUImageContrastFilter.class, GPUImageCrosshatchFilter.class,
            GPUImageDissolveBlendFilter.class, GPUImageEmbossFilter.class,
            GPUImageExposureFilter.class, GPUImage3x3TextureSamplingFilter.class,
            GPUImageGammaFilter.class, GPUImageGaussianBlurFilter.class,
            GPUImageGlassSphereFilter.class, GPUImageHazeFilter.class,
            GPUImageHighlightShadowFilter.class, GPUImageHueFilter.class, GPUImageLevelsFilter.class,
            GPUImageMonochromeFilter.class, GPUImageOpacityFilter.class,
            GPUImagePixelationFilter.class, GPUImagePosterizeFilter.class, GPUImageRGBFilter.class,
            GPUImageSaturationFilter.class, GPUImageSepiaToneFilter.class,
            GPUImageSharpenFilter.class, GPUImageSobelEdgeDetectionFilter.class,
            GPUImageSphereRefractionFilter.class, GPUImageSwirlFilter.class,
            GPUImageVignetteFilter.class, GPUImageWhiteBalanceFilter.class};

    /**
     * Set before the adjuster is made, so the IntensityAdjuster constructor, which receives this
     * host, can already reach the filter through it.
     */
    public final GPUImageFilter filter;

    /** Drives the filter's parameter from the slider; null when the filter has none. */
    public final AnimationBase intensityAdjuster;

    /**
     * The adjuster's constructor runs while intensityAdjuster is still unassigned, so that
     * constructor sees null there; only filter is ready.
     */
    public AnimationHost(GPUImageFilter filter) {
        this.filter = filter;
        AnimationBase adjuster = null;
        // The adjuster == null test ends the loop at the first match, since isInstance also
        // accepts subclasses. For example, an emboss filter is an instance of both entry 6 and
        // entry 8, and the loop stops at type 6, so it never reaches 8.
        for (int type = 0; type < ADJUSTABLE.length && adjuster == null; type++) {
            if (ADJUSTABLE[type].isInstance(filter)) {
                // The type passed is the table index of the matched class, so reordering
                // ADJUSTABLE changes the type every later filter is given.
                adjuster = new IntensityAdjuster(this, type);
            }
        }
        // Stays null when no entry matched; a plain GPUImageFilter, for instance, is not an
        // instance of any listed subclass and so gets no adjuster.
        this.intensityAdjuster = adjuster;
    }
}
