/*
 * Draws the photo scaled to fit the screen. Unless the mode is NONE, it lays the blurred copy over
 * the photo in an offscreen layer that a gradient rectangle then cuts with DST_IN, so blur shows
 * only where the gradient is opaque. Touches move, pinch and twist the current context's matrix,
 * which becomes the local matrix of both shaders so the band follows the fingers. While a finger
 * is down, a flat wash is cut by the mask paint instead of the blurred copy; during a fade, the
 * dim wash sits on the blur.
 */
package com.minebex.tiltblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class TiltView extends View {
    public Bitmap bitmap;


    public Bitmap overlayBitmap;

    public Paint paint;
    public TiltState state;
    /**
     * View pixels per image pixel, set by TiltFragment; touch moves are divided by it to reach
     * image pixels.
     */
    public float scale;
    public int imageWidth;
    public int imageHeight;
    public int scaledWidth;
    public int scaledHeight;

    public TiltView(Context c) {
        super(c);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // Scaling first lets everything below draw in image coordinates, matching the image-sized
        // gradients and the band matrix.
        canvas.scale(this.scale, this.scale);
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, this.paint);
        TiltState state = this.state;
        if (state.currentContext.mode != TiltContext.TiltMode.NONE) {
            float layerWidth = (float)this.imageWidth;
            float layerHeight = (float)this.imageHeight;
            Paint blendPaint = state.blendPaint;
            // The layer confines DST_IN to the overlay and wash, leaving the photo drawn below
            // whole; restoreToCount then composites the cut layer over it.
            int saveCount = canvas.saveLayer(0.0f, 0.0f, layerWidth, layerHeight, blendPaint, Canvas.ALL_SAVE_FLAG);
            if (!state.touching) {
                // While touching, the blurred copy is left out, so only the wash shows the band's
                // shape.
                canvas.drawBitmap(this.overlayBitmap, state.imageMatrix, blendPaint);
            }
            if (state.touching) {
                canvas.drawRect(0.0f, 0.0f, layerWidth, layerHeight, state.overlayPaint);
            }
            else if (state.animating) {
                canvas.drawRect(0.0f, 0.0f, layerWidth, layerHeight, state.dimPaint);
            }
            // While touching or animating the mask paint is used; otherwise the band paint.
            if (state.touching || state.animating) {
                canvas.drawRect(0.0f, 0.0f, layerWidth, layerHeight, state.maskPaint);
            }
            else {
                canvas.drawRect(0.0f, 0.0f, layerWidth, layerHeight, state.bandPaint);
            }
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and takes exactly the fitted size TiltFragment computed.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(this.scaledWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(this.scaledHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        TiltState state = this.state;
        // Returning false in NONE leaves the gesture unhandled, so the band cannot be moved.
        if (state.currentContext.mode == TiltContext.TiltMode.NONE) {
            return false;
        }

        final int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts from a copy of the current matrix; moves rebuild from
                // startMatrix instead of adding deltas, so small errors do not pile up.
                state.touching = true;
                state.startMatrix.set(state.currentContext.matrix);
                state.startPoint.set(event.getX(), event.getY());
                state.touchMode = 1;
                state.touchPoints = null;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // The finger left down drags on from the band as the pinch left it.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                state.startMatrix.set(state.currentContext.matrix);
                state.startPoint.set(event.getX(stays), event.getY(stays));
            }
            // Then it ends the touch as UP and CANCEL do.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                state.touchMode = 0;
                state.touching = false;
                state.touchPoints = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Fingers 10 pixels apart or closer start no pinch: touchMode keeps its value, but
                // touchPoints and the angle are still recorded.
                if ((state.startDistance = TiltState.distance(event)) > 10.0f) {
                    state.startMatrix.set(state.currentContext.matrix);
                    // Touches are in view pixels, the band's matrix in image pixels.
                    state.midPoint.set((event.getX(0) + event.getX(1)) / 2.0f / this.scale,
                            (event.getY(0) + event.getY(1)) / 2.0f / this.scale);
                    state.touchMode = 2;
                }
                state.touchPoints = new float[]{
                        event.getX(0), event.getX(1), event.getY(0), event.getY(1)
                };
                // Angle of the vector from the second finger to the first; MOVE rotates by the
                // change from it. Fingers at (100,100) and (200,100) give atan2(0, -100) = 180
                // degrees.
                state.tiltAngle = (float)Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1),
                        event.getX(0) - event.getX(1)));
                break;
            case MotionEvent.ACTION_MOVE:
                if (state.touchMode == 2 && event.getPointerCount() == 2) {
                    float distance = TiltState.distance(event);
                    state.currentContext.matrix.set(state.startMatrix);
                    if (distance > 10.0f) {
                        // Fingers 200 pixels apart at the start and 300 now scale the band by 1.5
                        // around their midpoint.
                        float scale = distance / state.startDistance;
                        state.currentContext.matrix
                                .postScale(scale, scale, state.midPoint.x, state.midPoint.y);
                    }
                    if (state.touchPoints != null) {
                        float angle = (float)Math.toDegrees(Math.atan2(event.getY(0) -
                                        event.getY(1),
                                event.getX(0) - event.getX(1)));
                        float rotation = angle - state.tiltAngle;
                        Matrix matrix = state.currentContext.matrix;
                        int imagewidth = state.imageWidth/2;
                        int imageHeight = state.imageHeight/2;
                        // Turns around the image center, not the finger midpoint, after the scale
                        // has been applied.
                        matrix.postRotate(rotation, imagewidth,
                                imageHeight);
                    }
                    else {
                        // Without recorded touch points, a two-finger move is treated as a drag
                        // from startPoint.
                        state.currentContext.matrix.set(state.startMatrix);

                        state.currentContext.matrix.postTranslate((event.getX() - state.startPoint
                                .x) / this.scale, (event.getY() - state.startPoint.y) / this.scale);
                    }
                }
                else {
                    // For one finger, or a pinch that never started, the matrix is rebuilt from
                    // startMatrix plus the total move: a 54 pixel move at scale 0.54 shifts the
                    // band 100 image pixels.
                    state.currentContext.matrix.set(state.startMatrix);
                    // The finger's move in view pixels, turned into image pixels.
                    state.currentContext.matrix.postTranslate((event.getX() - state.startPoint
                            .x) / this.scale, (event.getY() - state.startPoint.y) / this.scale);
                }
                break;
        }
        // Every handled event, DOWN and UP included, reapplies the matrix to both shaders and
        // redraws, so the touched look switches on and off at once.
        MyMatrix matrix2 = state.currentContext.matrix;
        if (state.currentContext.shader != null) {
            state.currentContext.shader.setLocalMatrix(matrix2);
        }
        if (state.currentContext.maskShader != null) {
            state.currentContext.maskShader.setLocalMatrix(matrix2);
        }
        state.bandPaint.setShader(state.currentContext.shader);
        state.maskPaint.setShader(state.currentContext.maskShader);
        state.view.postInvalidate();
        return true;
    }
}
