/*
 * GL stand-in (not part of GPUImage): a Robolectric shadow of GPUImageView's GL entry points,
 * registered in src/test/resources/robolectric.properties. Under Robolectric the GL surface never
 * draws and the real capture waits for a GL thread that never runs; here the view shows its
 * picture unfiltered and capture returns that picture unchanged.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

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

    /**
     * Hands the picture to GPUImage as the real one does, and draws it over the view (which takes
     * the picture's ratio), where the GL surface would show it on a phone.
     */
    @Implementation
    protected void setImage(Bitmap bitmap) {
        realView.getGPUImage().setImage(bitmap);
        realView.setForeground(new BitmapDrawable(realView.getResources(), bitmap));
    }

    /** The picture last given to setImage, through ShadowGPUImage's unchanged render. */
    @Implementation
    protected Bitmap capture() {
        return realView.getGPUImage().getBitmapWithFilterApplied();
    }
}
