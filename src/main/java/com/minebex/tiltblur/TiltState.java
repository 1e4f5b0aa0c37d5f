/*
 * Shared by TiltView, TiltFragment and TiltClickListener. Holds the three mode contexts and which
 * one is current, the paints TiltView draws with, the touch-gesture bookkeeping, and the counters
 * of the fade that follows a mode switch. setMode swaps in a context and moves its shaders onto
 * the band and mask paints. Switching to linear or radial also restarts the fade, which
 * animationFrame advances one step at a time.
 */
package com.minebex.tiltblur;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public final class TiltState {
    public boolean animating;
    public TiltContext currentContext;
    public TiltContext linearContext;
    public TiltContext radialContext;
    public TiltContext noneContext;

    public TiltFadeRunnable animRunnable;
    public int maxTilt;
    public int maxSteps;
    public int minTilt;
    public int delay;
    public float tiltAngle;
    public int frame;
    public int tiltStep;
    public long startTime;

    public Paint dimPaint;
    public Paint bandPaint;
    public Paint maskPaint;
    public Paint blendPaint;
    public Paint overlayPaint;
    public boolean touching;
    public Matrix imageMatrix;
    public View view;

    public int imageWidth;
    public int imageHeight;
    /**
     * 0 means no gesture, 1 a one-finger drag, 2 a pinch; TiltView.onTouchEvent sets it.
     */
    public int touchMode;
    public PointF startPoint;
    public PointF midPoint;
    public float startDistance;
    public Matrix startMatrix;
    /**
     * Non-null only after a second finger lands, which TiltView uses to choose rotation over
     * dragging during a pinch.
     */
    public float[] touchPoints;

    public final void setMode(TiltContext.TiltMode tiltMode) {
        if (tiltMode == TiltContext.TiltMode.LINEAR) {
            this.currentContext = this.linearContext;
            this.startAnimation();
        } else if (tiltMode == TiltContext.TiltMode.RADIAL) {
            this.currentContext = this.radialContext;
            this.startAnimation();
        } else if (tiltMode == TiltContext.TiltMode.NONE) {
            this.currentContext = this.noneContext;
        }
        this.bandPaint.setShader(this.currentContext.shader);
        this.maskPaint.setShader(this.currentContext.maskShader);
        this.view.postInvalidate();
    }

    public final void startAnimation() {
        this.frame = 0;
        // Per-frame alpha step, using integer division: 230 / (26 - 8) = 12 with the fragment's
        // values. maxTilt must exceed minTilt.
        this.tiltStep = 230 / (this.maxTilt - this.minTilt);
        this.animating = true;
        TiltFadeRunnable animation = this.animRunnable;
        View view = this.view;
        // Removing first stops a second switch during a fade from leaving two copies of the
        // runnable queued.
        view.removeCallbacks(animation);
        view.post(animation);
    }

    /**
     * One frame of the fade: the wash over the blurred part starts at alpha 230 and clears by
     * tiltStep a frame; after maxTilt - minTilt frames it is gone. Returns whether another frame
     * follows.
     */
    public final boolean animationFrame() {
        // frame runs from 0 to 17 with the fragment's values. At 18 animating turns off, and
        // TiltView goes back to drawing the blurred copy through bandPaint.
        if (this.frame >= this.maxTilt - this.minTilt) {
            this.animating = false;
        } else {
            this.dimPaint.setAlpha(230 - this.frame * this.tiltStep);
            this.frame++;
        }
        this.view.postInvalidate();
        return this.animating;
    }

    /**
     * Straight-line distance between the first two pointers; the event must hold at least two.
     */
    public static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(y * y + x * x);
    }
}
