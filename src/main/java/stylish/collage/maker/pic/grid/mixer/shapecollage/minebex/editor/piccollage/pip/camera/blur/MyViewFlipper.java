/*
 * A ViewFlipper whose detach catches an IllegalArgumentException thrown by the superclass and then
 * stops flipping instead of letting the exception propagate.
 */
package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MyViewFlipper extends ViewFlipper {



    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public final void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
