/*
 * GL stand-in (not part of GPUImage): a Robolectric shadow of GPUImage's OpenGL entry points,
 * registered in src/test/resources/robolectric.properties. Robolectric has no OpenGL ES, so the
 * GL check passes and a filtered render returns its input unchanged; the filters themselves stay
 * the real library's.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(GPUImage.class)
public class ShadowGPUImage {

    /** GPUImage and GPUImageView refuse to construct without OpenGL ES 2.0. */
    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        return true;
    }

    /** The real one renders through EGL; here the picture comes back as it went in. */
    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap;
    }
}
