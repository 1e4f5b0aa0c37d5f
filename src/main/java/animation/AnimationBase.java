package animation;

import control.AnimationHost;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Drives one filter's parameter from the intensity slider: adjust takes the slider position
 * (0..100) and applyAnimationFrame writes it, mapped by range, through the filter's setters.
 */
public abstract class AnimationBase {

    /** The filter of the AnimationHost that built this adjuster. */
    public final GPUImageFilter filter;

    public AnimationBase(AnimationHost owner) {
        // The filter is read once here, so a filter the host takes on later is never reached by
        // this adjuster.
        this.filter = owner.filter;
    }

    /** Applies a slider position (0..100) to the filter. */
    public final void adjust(int percentage) {
        applyAnimationFrame(percentage);
    }

    public abstract void applyAnimationFrame(int frame);

    /** Maps a slider position (0..100) linearly onto start..end: 50 gives the midpoint. */
    public final float range(float start, float end, int percentage) {
        // Worked: range(0, 2, 25) = 2 * 25 / 100 + 0 = 0.5. A percentage above 100 goes past end.
        return (end - start) * percentage / 100.0f + start;
    }
}
