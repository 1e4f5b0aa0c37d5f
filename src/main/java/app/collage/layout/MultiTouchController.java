/*
 * Drives drag, pinch-scale and rotation of the grabbed collage item or text sticker on the
 * CollageView it is given, reading TouchState snapshots. handleTouchEvent runs a small state
 * machine. When a grab starts or the gesture changes it calls applyTransform, which records the
 * object's transform as ratios to the current finger measurements. Otherwise it calls
 * commitTransform, which rebuilds the transform from those ratios and the newest measurements and
 * writes it back to the object. update supplies the measurements that both depend on: centroid,
 * pinch spacing, spans and finger angle.
 */
package app.collage.layout;

import android.graphics.Paint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dalmero.minebex.lib.CollageView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class MultiTouchController {
    public static final Method getPointerCount;
    public static final Method getPointerId;
    public static final Method getPressure;
    public static final Method getHistoricalX;
    public static final Method getHistoricalY;
    public static final Method getHistoricalPressure;
    public static final Method getX;
    public static final Method getY;
    public static final boolean multiTouchSupported;

    /**
     * Defaults that the static block replaces with the MotionEvent field values when the
     * reflective lookups succeed.
     */
    public static int Action_Pointer_Up;
    public static int Action_Pointer_Index_Shift;
    public static final float[] xVal;
    public static final float[] yVal;
    public static final float[] pressureVal;
    public static final int[] mPointerId;
    public final GestureDetector gestureDetector;
    public final boolean mMultiTouchSupported = true;
    public final TouchItemListener drawingView;
    /**
     * Scratch transform of the grabbed object, filled by applyTransform and rebuilt by
     * commitTransform; its flipX flag gates uniform scaling, flipY the per-axis spans and flipped
     * the rotation.
     */
    public final TransformSettings selectedItem = new TransformSettings();
    /**
     * Latest snapshot; handleTouchEvent compares it with savedState against the 30 and 40
     * thresholds.
     */
    public TouchState touchState;
    public TouchState savedState;
    public Object selected = null;
    /**
     * 0 nothing held, 1 one finger holding selected, 2 multi-touch.
     */
    public int mode = 0;
    /**
     * Until eventTime passes this value, handleTouchEvent re-anchors instead of committing; it is
     * set to eventTime + 20 after a change of gesture.
     */
    public long timeStarted;
    public float touchX;
    public float touchY;
    /**
     * Ratios taken at anchor time: the object's value divided by the matching finger measurement,
     * or minus it for angle; commitTransform multiplies or adds them back.
     */
    public float angle;
    public float angleStored;
    public float scaleX;
    public float scaleY;
    public float scaleZ;
    /**
     * Measurements from the latest update: pinch spacing floored at 21.3, x and y spans floored at
     * 30, and the finger angle in angleStored.
     */
    public float scleStoredX;
    public float scleStoredY;
    public float scaleStoredZ;

    /**
     * Grab point relative to the object's position, divided by its scale at anchor time.
     */
    public float touchOffsetX;
    public float touchOffsetY;

    public MultiTouchController(TouchItemListener drawingView) {
        gestureDetector = new GestureDetector(new CollageGestureListener(this));
        touchState = new TouchState();
        savedState = new TouchState();
        this.drawingView = drawingView;
    }

    public final void applyTransform() {
        if (selected == null) {
            return;
        }

        float gestureScale;
        float tempo;

        // Snapshot of the object's centre, scales and rotation; the controlMode bit valued 2
        // decides which of two scale flags is set, and the bit valued 1 sets the rotation flag.
        TransformSettings tempoInfo = selectedItem;
        Object selected = this.selected;
        CollageView draw = (CollageView) drawingView;
        int mode = draw.controlMode;
        if (selected instanceof TextSticker) {
            TextSticker sticker = (TextSticker) selected;
            tempoInfo.set(
                    sticker.centerX,
                    sticker.centerY,
                    (mode & 2) == 0,
                    (sticker.scaleX + sticker.scaleY) / 2.0f,
                    (mode & 2) != 0,
                    sticker.scaleX,
                    sticker.scaleY,
                    (mode & 1) != 0,
                    sticker.rotation);
        } else if (selected instanceof CollageItem) {
            CollageItem item = (CollageItem) selected;
            tempoInfo.set(
                    item.centerX,
                    item.centerY,
                    (mode & 2) == 0,
                    (item.scaleX + item.scaleY) / 2.0f,
                    (mode & 2) != 0,
                    item.scaleX,
                    item.scaleY,
                    (mode & 1) != 0,
                    item.rotation);
        } else {
            CollageItem item = (CollageItem) selected;
            tempoInfo.set(
                    item.centerX,
                    item.centerY,
                    (mode & 2) == 0,
                    (item.scaleX + item.scaleY) / 2.0f,
                    (mode & 2) != 0,
                    item.scaleX,
                    item.scaleY,
                    (mode & 1) != 0,
                    item.rotation);
        }

        // The uniform scale when flipX is set and non-zero, else 1, so the division below never
        // divides by zero.
        if (!tempoInfo.flipX || (tempo = tempoInfo.scaleX) == 0.0f) {
            tempo = 1.0f;
        }

        // Must run after the snapshot and before the ratios, which divide by what it measures.
        update();

        // offset of the touch point from the item's position, in unscaled units
        gestureScale = 1.0f / tempo;

        // ratios between the item's transform and the current touch measurements
        this.touchOffsetX = gestureScale * (this.touchX - tempoInfo.translateX);
        this.touchOffsetY = gestureScale * (this.touchY - tempoInfo.translateY);
        // Example: translate (100, 100), scaleX 2 and a pinch of spacing 50 centred at (120, 110)
        // give touchOffset (10, 5) and scaleX 2 / 50 = 0.04.
        this.scaleX = tempoInfo.scaleX / this.scleStoredX;
        this.scaleY = tempoInfo.scaleY / this.scleStoredY;
        this.scaleZ = tempoInfo.scaleZ / this.scaleStoredZ;
        // Rotation kept relative to the finger line, so turning the fingers by some angle turns
        // the object by the same amount.
        this.angle = tempoInfo.rotation - this.angleStored;
    }

    /**
     * Fills touchX/Y and the stored measurements from touchState; the pinching, rotating and moved
     * flags make spacing and angle computed once and reused while those flags stay set.
     */
    public final void update() {
        float fx, fy;

        this.touchX = (this.touchState.centerX);
        this.touchY = (this.touchState.centerY);

        if (selectedItem.flipX) {
            if (!this.touchState.pinching) {
                if (this.touchState.multiTouch) {
                    if (!this.touchState.rotating) {
                        // Squared distance between the two pointers, from the x and y spans.
                        this.touchState.prevSpacing = this.touchState.multiTouch
                                ? this.touchState.spanY * this.touchState.spanY + this.touchState.spanX *
                                this.touchState.spanX : 0;
                        this.touchState.rotating = true;
                    }

                    float number = this.touchState.prevSpacing;
                    if (number != 0) {
                        // sqrt, computed bit by bit in fixed point
                        int value = (int) (number * 256.0f);
                        int bit = 32768;
                        int shift = 15;
                        int root = 0;
                        while (true) {
                            int trial = ((root << 1) + bit) << shift;
                            if (value >= trial) {
                                root += bit;
                                value -= trial;
                            }
                            bit >>= 1;
                            if (bit <= 0) {
                                number = root / 16.0f;
                                break;
                            }
                            shift--;
                        }
                    } else {
                        number = 0;
                    }
                    this.touchState.spacing = number;

                    // Spacing is never less than either span.
                    if (this.touchState.spacing < this.touchState.spanX) {
                        this.touchState.spacing = this.touchState.spanX;
                    }

                    if (this.touchState.spacing < this.touchState.spanY) {
                        this.touchState.spacing = this.touchState.spanY;
                    }
                } else {
                    // One finger gives no spacing; the floor below turns it into 21.3.
                    this.touchState.spacing = 0;
                }
                this.touchState.pinching = true;
            }

            fx = (this.touchState.spacing);
        } else {
            fx = 0;
        }
        // Floors keep every divisor in applyTransform positive even with one finger.
        float number = Math.max((21.3f), fx);

        if (selectedItem.flipY && this.touchState.multiTouch) {
            fy = (this.touchState.spanX);
        } else {
            fy = 0;
        }

        float number1 = Math.max((30), fy);
        float span_y;

        if (selectedItem.flipY && this.touchState.multiTouch) {
            span_y = (this.touchState.spanY);
        } else {
            span_y = 0;
        }
        float i1 = Math.max((30), span_y);
        this.scleStoredX = number;
        this.scleStoredY = number1;
        this.scaleStoredZ = i1;
        // Rotation stays zero-based unless the flipped flag is set.
        this.angleStored = 0;

        if (selectedItem.flipped) {
            if (!this.touchState.moved) {
                if (this.touchState.multiTouch) {
                    // Angle in radians, -π to π, of the line from pointer 0 to pointer 1.
                    this.touchState.angle = (float) Math.atan2((this.touchState.ys[1] - this.touchState.ys[0]),
                            (this.touchState.xs[1] - this.touchState.xs[0]));
                } else {
                    this.touchState.angle = 0;
                }
                this.touchState.moved = true;
            }
            this.angleStored = this.touchState.angle;
        }
    }

    /**
     * Advances mode from touchState and picks anchor or commit; drawingView must be a CollageView.
     */
    public final void handleTouchEvent() {
        switch (mode) {
            case 0:

                if (touchState.down) {
                    // The view picks the object under the touch and raiseItem is told about it;
                    // with nothing found, mode stays 0.
                    selected = ((CollageView) drawingView).findTouchedItem(touchState);
                    if (selected != null) {
                        mode = 1;
                        ((CollageView) drawingView).raiseItem(selected, touchState);
                        applyTransform();
                        timeStarted = touchState.eventTime;
                    }
                }

            // Case 0 has no break, so a fresh grab is also handled as mode 1 in the same call.
            case 1:

                if (!touchState.down) {
                    // Lifting all fingers drops the object and tells the view nothing is raised.
                    mode = 0;
                    selected = null;
                    ((CollageView) drawingView).raiseItem(null, touchState);
                } else if (touchState.multiTouch) {
                    // A second finger re-anchors so the pinch starts from the object's present
                    // transform rather than jumping.
                    mode = 2;
                    applyTransform();
                    timeStarted = touchState.eventTime + 20;
                } else if (touchState.eventTime < timeStarted) {
                    commitTransform();
                } else {
                    commitTransform();
                }

                break;
            case 2:

                break;
            default:
                return;
        }
        // Reached from modes 1 and 2; a large jump re-anchors instead of committing.
        if (touchState.multiTouch && touchState.down) {

            // Example: a centroid move of 31 or a span change of 82 (half is 41) re-anchors and
            // restarts the 20 window.
            if (Math.abs(touchState.centerX - savedState.centerX) > 30
                    || Math.abs(touchState.centerY - savedState.centerY) > 30
                    || 0.5f * Math.abs((touchState.multiTouch ? touchState.spanX : 0)
                    - (savedState.multiTouch ? savedState.spanX : 0)) > 40
                    || 0.5f * Math.abs((touchState.multiTouch ? touchState.spanY : 0)
                    - (savedState.multiTouch ? savedState.spanY : 0)) > 40) {
                applyTransform();
                timeStarted = touchState.eventTime + 20;
                return;
            } else if (touchState.eventTime < timeStarted) {
                applyTransform();
                return;
            } else {
                commitTransform();
                return;
            }

        }

        // A single finger re-anchors after each commit, including after dropping back from
        // multi-touch.
        if (touchState.down) {
            mode = 1;
            applyTransform();
            timeStarted = (touchState.eventTime + 20);
        } else {
            mode = 0;
            selected = null;
            ((CollageView) drawingView).raiseItem(null, touchState);
        }
    }

    /**
     * Turns the stored ratios and fresh measurements into a new transform and applies it to the
     * selected object, then redraws unless the object rejects it.
     */
    public final void commitTransform() {
        if (selected == null) {
            return;
        }
        TransformSettings selectedItem = this.selectedItem;
        float textScale = 1.0f;
        float s1;
        // Read before update, so the grab offset is scaled by the scale saved at the last anchor.
        if (!selectedItem.flipX || (s1 = selectedItem.scaleX) == 0) {
            s1 = 1.0f;
        }
        update();

        // Continuing the example: spacing 100 centred at (130, 110) gives scale 0.04 × 100 = 4 and
        // position (130 − 10 × 2, 110 − 5 × 2) = (110, 100).
        float newX = this.touchX - this.touchOffsetX * s1;
        float newY = this.touchY - this.touchOffsetY * s1;
        float newScaleX = this.scaleX * this.scleStoredX;
        float newScaleY = this.scaleY * this.scleStoredY;
        float newScaleZ = this.scaleZ * this.scaleStoredZ;
        float newRotation = this.angle + this.angleStored;
        selectedItem.translateX = newX;
        selectedItem.translateY = newY;
        // A zero product falls back to scale 1.
        selectedItem.scaleX = newScaleX == 0 ? 1.0f : newScaleX;
        selectedItem.scaleY = newScaleY == 0 ? 1.0f : newScaleY;
        selectedItem.scaleZ = newScaleZ == 0 ? 1.0f : newScaleZ;
        selectedItem.rotation = newRotation;
        Object selected = this.selected;
        TouchState original = this.touchState;
        CollageView draw = (CollageView) drawingView;
        // The view receives the controller's touch state before the object changes.
        draw.touchState.copyFrom(original);

        if (selected instanceof CollageItem) {
            CollageItem item = (CollageItem) selected;
            // The item shares this controller's TransformSettings instance, not a copy.
            item.overlay = selectedItem;
            // The uniform scale is used for both axes; a false result leaves the view undrawn.
            if (!item.setTransform(selectedItem.translateX, selectedItem.translateY,
                    selectedItem.flipX ? selectedItem.scaleX : 1,
                    selectedItem.flipX ? selectedItem.scaleX : 1,
                    selectedItem.flipped ? selectedItem.rotation : 0)) {
                return;
            }
        } else {
            TextSticker sticker = (TextSticker) selected;
            float centerX = selectedItem.translateX;
            float centerY = selectedItem.translateY;
            float stickerScaleX = selectedItem.flipX ? selectedItem.scaleX : 1.0f;
            float stickerScaleY = selectedItem.flipX ? selectedItem.scaleX : 1.0f;
            float stickerRotation = selectedItem.flipped ? selectedItem.rotation : 0.0f;
            float halfWidth = sticker.width / 2 * stickerScaleX;
            float halfHeight = sticker.height / 2 * stickerScaleY;
            float left = centerX - halfWidth;
            float top = centerY - halfHeight;
            float bottom = halfHeight + centerY;
            // keep at least 100 pixels of the sticker on screen
            if (left > sticker.screenWidth - 100.0f
                    || halfWidth + centerX < 100.0f
                    || top > sticker.screenHeight - 100.0f
                    || bottom < 100.0f) {
                // Example: screenWidth 1080 and left 1000 exceed 980, so the move is dropped and
                // the sticker keeps its last accepted place.
                return;
            }
            sticker.centerX = centerX;
            sticker.centerY = centerY;
            sticker.scaleX = stickerScaleX;
            sticker.scaleY = stickerScaleY;
            sticker.rotation = stickerRotation;
            sticker.left = left;
            sticker.top = top;

            Paint paint = sticker.paint;
            // Text size follows the x scale, or the y scale when x is zero.
            if (stickerScaleX != 0.0f) {
                textScale = stickerScaleX;
            } else if (stickerScaleY != 0.0f) {
                textScale = stickerScaleY;
            }
            paint.setTextSize(sticker.textSize * textScale);
            // Right edge of the text at its new size, measured from the new left.
            sticker.textEnd = paint.measureText(sticker.text) + sticker.left;
            sticker.textBottom = bottom;
        }

        draw.invalidate();
    }

    static {
        // Looks up the multi-pointer MotionEvent methods by reflection. On failure
        // multiTouchSupported is false, and the failing handle and all later ones stay null.
        Method pointerCount = null;
        Method pointerId = null;
        Method pressure = null;
        Method historicalX = null;
        Method historicalY = null;
        Method historicalPressure = null;
        Method x = null;
        Method y = null;
        boolean ok;
        Field temp;
        try {
            pointerCount = MotionEvent.class.getMethod("getPointerCount");
            pointerId = MotionEvent.class.getMethod("getPointerId", int.class);
            pressure = MotionEvent.class.getMethod("getPressure", int.class);
            historicalX = MotionEvent.class.getMethod("getHistoricalX", int.class,
                    int.class);
            historicalY = MotionEvent.class.getMethod("getHistoricalY", int.class,
                    int.class);
            historicalPressure = MotionEvent.class.getMethod(
                    "getHistoricalPressure", int.class, int.class);
            x = MotionEvent.class.getMethod("getX", int.class);
            y = MotionEvent.class.getMethod("getY", int.class);

            ok = true;
        } catch (Exception ex) {
            Log.e("MultiTouchController", "static initializer failed", ex);

            ok = false;
        }
        getPointerCount = pointerCount;
        getPointerId = pointerId;
        getPressure = pressure;
        getHistoricalX = historicalX;
        getHistoricalY = historicalY;
        getHistoricalPressure = historicalPressure;
        getX = x;
        getY = y;
        multiTouchSupported = ok;

        // Kept when the field lookups fail or the methods were not found.
        Action_Pointer_Up = 6;
        Action_Pointer_Index_Shift = 8;
        if (ok) {
            try {
                temp = MotionEvent.class.getField("ACTION_POINTER_UP");
                // Static fields, so the receiver passed to getInt is null.
                Action_Pointer_Up = temp.getInt(null);
                temp = MotionEvent.class.getField("ACTION_POINTER_INDEX_SHIFT");
                Action_Pointer_Index_Shift = temp.getInt(null);
            } catch (Exception ex) {
            }
        }
        xVal = new float[20];
        yVal = new float[20];
        pressureVal = new float[20];
        mPointerId = new int[20];
    }
}
