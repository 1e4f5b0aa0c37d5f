/*
 * GL stand-in (not part of GPUImage): a Robolectric shadow of GPUImageView.capture(), registered
 * in src/test/resources/robolectric.properties. The real capture waits for a GL thread that never
 * draws under Robolectric; this one returns the view's picture unchanged.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowViewGroup;

// A view's shadow must extend its parent's: GPUImageView is a FrameLayout.
@DoNotInstrument
@Implements(GPUImageView.class)
public class ShadowGPUImageView extends ShadowViewGroup {

    @RealObject
    private GPUImageView realView;

    /** The picture last given to setImage, through ShadowGPUImage's unchanged render. */
    @Implementation
    protected Bitmap capture() {
        return realView.getGPUImage().getBitmapWithFilterApplied();
    }
}
