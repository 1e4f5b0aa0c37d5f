package app.effect.listener;

import animation.AnimationBase;
import control.AnimationHost;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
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
 * Applies a slider value to the current adjustment; the type selects which adjustment is driven.
 */
public final class IntensityAdjuster extends AnimationBase {

    /**
     * This picks the switch branch, and with it the filter cast, on every frame. It is public and
     * not final, so changing it later changes the cast tried on the next frame.
     */
    public int animationType;

    /**
     * The type is stored as given. Unlike the three-argument constructor, a value below 0 or above
     * 27 reaches the default branch and casts filter to the white balance filter.
     */
    public IntensityAdjuster(AnimationHost host, int animationType) {
        super(host);
        this.animationType = animationType;
    }

    /**
     * The third argument is not used; out-of-range types are mapped to 0, which drives the
     * brightness branch.
     */
    public IntensityAdjuster(AnimationHost host, int animationType, int ignored) {
        // types outside 1..28 fall back to 0
        this(host, (animationType < 1 || animationType > 28) ? 0 : animationType);
    }

    /**
     * The frame value is mapped into each filter's own range before it is handed to the filter's
     * setter, which uploads it to the shader on the next draw.
     */
    @Override
    public final void applyAnimationFrame(int frame) {
        // The cast of filter must match the type, or a ClassCastException is thrown on the first
        // frame.
        switch (animationType) {
            case 0: {
                // The setter stores the value before the upload, so the stored value and the
                // shader value stay equal.
                ((GPUImageBrightnessFilter) filter).setBrightness(range(-1f, 1f, frame));
                break;
            }

            case 1: {
                GPUImageBulgeDistortionFilter bulge = (GPUImageBulgeDistortionFilter) filter;
                bulge.setRadius(range(0f, 1f, frame));
                // The bulge writes two uniforms from the same frame: radius over 0..1 and scale
                // over -1..1.
                bulge.setScale(range(-1f, 1f, frame));
                break;
            }

            case 2: {
                GPUImageColorBalanceFilter colorBalance = (GPUImageColorBalanceFilter) filter;
                // The three channels move at different rates; integer division means frame 7 gives
                // inputs 7, 3 and 2.
                colorBalance.setMidtones(new float[]{range(0f, 1f, frame),
                        range(0f, 1f, frame / 2),
                        range(0f, 1f, frame / 3)});
                break;
            }

            // Contrast and saturation (case 21) both run from 0 to 2, which puts 1 at the midpoint
            // of the slider.
            case 3: {
                ((GPUImageContrastFilter) filter).setContrast(range(0f, 2f, frame));
                break;
            }

            case 4: {
                GPUImageCrosshatchFilter crosshatch = (GPUImageCrosshatchFilter) filter;
                // The spacing and the line width share one frame but use ranges ten times apart in
                // size.
                crosshatch.setCrossHatchSpacing(range(0f, 0.06f, frame));
                crosshatch.setLineWidth(range(0f, 0.006f, frame));
                break;
            }

            case 5:
                ((GPUImageDissolveBlendFilter) filter).setMix(range(0f, 1f, frame));
                break;

            case 6:
                ((GPUImageEmbossFilter) filter).setIntensity(range(0f, 4f, frame));
                break;

            case 7: {
                ((GPUImageExposureFilter) filter).setExposure(range(-10f, 10f, frame));
                break;
            }

            // The cast is to the 3x3 sampling base class, so any filter built on it takes this
            // branch. Case 24 drives the Sobel filter's line size over the same 0..5 range.
            case 8:
                ((GPUImage3x3TextureSamplingFilter) filter).setLineSize(range(0f, 5f, frame));
                break;

            case 9: {
                ((GPUImageGammaFilter) filter).setGamma(range(0f, 3f, frame));
                break;
            }

            case 10: {
                // The setter only stores the blur size; it queues the texel offsets with runOnDraw
                // so they change on the draw pass.
                ((GPUImageGaussianBlurFilter) filter).setBlurSize(range(0f, 1f, frame));
                break;
            }

            case 11: {
                ((GPUImageGlassSphereFilter) filter).setRadius(range(0f, 1f, frame));
                break;
            }

            case 12: {
                GPUImageHazeFilter haze = (GPUImageHazeFilter) filter;
                // Distance and slope always move together, both within -0.3..0.3.
                haze.setDistance(range(-0.3f, 0.3f, frame));
                haze.setSlope(range(-0.3f, 0.3f, frame));
                break;
            }

            // Shadows and highlights always get the same value from one frame.
            case 13: {
                GPUImageHighlightShadowFilter highlightShadow = (GPUImageHighlightShadowFilter) filter;
                highlightShadow.setShadows(range(0f, 1f, frame));
                highlightShadow.setHighlights(range(0f, 1f, frame));
                break;
            }


            case 14: {
                // The stored hue stays in degrees; the setter sends it wrapped to below 360 and
                // converted to radians, so 180 becomes about 3.14.
                ((GPUImageHueFilter) filter).setHue(range(0f, 360f, frame));
                break;
            }

            // Only the middle argument follows the frame. The other two stay at 0 and 1 on every
            // frame.
            case 15:
                ((GPUImageLevelsFilter) filter).setMin(0f, range(0f, 1f, frame), 1f);
                break;

            case 16: {
                ((GPUImageMonochromeFilter) filter).setIntensity(range(0f, 1f, frame));
                break;
            }

            case 17: {
                ((GPUImageOpacityFilter) filter).setOpacity(range(0f, 1f, frame));
                break;
            }

            case 18: {
                // The pixel size starts at 1, not 0, so the lowest slider value leaves the image
                // as it is.
                ((GPUImagePixelationFilter) filter).setPixel(range(1f, 100f, frame));
                break;
            }

            // This branch uses integer arithmetic instead of range(). Frame 0 gives 1 level, frame
            // 50 gives 2450/100 = 24 plus 1 = 25, and frame 100 gives 50.
            case 19: {
                ((GPUImagePosterizeFilter) filter).setColorLevels(49 * frame / 100 + 1);
                break;
            }

            // Only red is set; green and blue keep whatever values the filter already holds.
            case 20: {
                ((GPUImageRGBFilter) filter).setRed(range(0f, 1f, frame));
                break;
            }

            case 21: {
                ((GPUImageSaturationFilter) filter).setSaturation(range(0f, 2f, frame));
                break;
            }

            case 22: {
                ((GPUImageSepiaToneFilter) filter).setIntensity(range(0f, 2f, frame));
                break;
            }

            // The range is symmetric around 0, so frames below the midpoint give negative
            // sharpness.
            case 23: {
                ((GPUImageSharpenFilter) filter).setSharpness(range(-4f, 4f, frame));
                break;
            }

            case 24: {
                ((GPUImageSobelEdgeDetectionFilter) filter).setLineSize(range(0f, 5f, frame));
                break;
            }

            case 25: {
                ((GPUImageSphereRefractionFilter) filter).setRadius(range(0f, 1f, frame));
                break;
            }

            case 26: {
                ((GPUImageSwirlFilter) filter).setAngle(range(0.0f, 2.0f, frame));
                break;
            }

            // Only the vignette start follows the frame; the end keeps the value the filter
            // already holds.
            case 27: {
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(0f, 1f, frame));
                break;
            }

            // Type 28 lands here, as does any type no case names. The temperature spans 2000 to
            // 8000.
            default:
                ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(2000f, 8000f, frame));
                break;
        }
    }
}
