/*
 * Snapshot of up to 20 touch pointers with a derived center and span: updateFromEvent fills it
 * from raw pointer arrays, and copyFrom duplicates another snapshot.
 */
package app.collage.layout;

public final class TouchState {
    public int pointerCount;
    /**
     * pointerCount must not exceed 20, or the copies into these arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    public final float[] xs = new float[20];
    public final float[] ys = new float[20];
    public final float[] pressures = new float[20];
    public final int[] ids = new int[20];
    public float centerX;
    public float centerY;
    /**
     * spacing, prevSpacing and angle are not set by updateFromEvent; only copyFrom copies them.
     */
    public float spacing;
    public float prevSpacing;
    public float angle;
    public float spanX;
    public float spanY;
    public boolean down;
    public boolean multiTouch;
    public boolean pinching;
    public boolean rotating;
    public boolean moved;
    public long eventTime;

    /**
     * Needs pc of at least 1, since x[0] and y[0] are always read, and source arrays holding at
     * least pc entries.
     */
    public static void updateFromEvent(TouchState instance, int pc, float[] x, float[] y, float[] pr, int[] id, int ai, boolean st, long et) {
        instance.eventTime = et;
        instance.pointerCount = pc;
        for (int i = 0; i < pc; i++) {
            instance.xs[i] = x[i];
            instance.ys[i] = y[i];
            instance.pressures[i] = pr[i];
            instance.ids[i] = id[i];
        }
        instance.down = st;
        boolean mt = pc >= 2;
        instance.multiTouch = mt;
        // With two or more pointers only the first two count: (100, 200) and (300, 260) give
        // center (200, 230) and spans 200 and 60.
        if (mt) {
            instance.centerX = (x[0] + x[1]) * 0.5f;
            instance.centerY = (y[0] + y[1]) * 0.5f;

            float dx = Math.abs(x[1] - x[0]);
            float dy = Math.abs(y[1] - y[0]);

            instance.spanX = dx;
            instance.spanY = dy;
        } else {
            instance.centerX = x[0];
            instance.centerY = y[0];

            instance.spanX = 0.0f;
            instance.spanY = 0.0f;
        }
        // The motion flags are cleared on every update.
        instance.moved = false;
        instance.pinching = false;
        instance.rotating = false;
    }

    public final void copyFrom(TouchState other) {
        pointerCount = other.pointerCount;
        // Only the first pointerCount slots are copied; later slots keep their old values.
        for (int i = 0; i < pointerCount; i++) {
            xs[i] = other.xs[i];
            ys[i] = other.ys[i];
            pressures[i] = other.pressures[i];
            ids[i] = other.ids[i];
        }
        centerX = other.centerX;
        centerY = other.centerY;
        spanX = other.spanX;
        spanY = other.spanY;
        spacing = other.spacing;
        prevSpacing = other.prevSpacing;
        angle = other.angle;
        down = other.down;
        multiTouch = other.multiTouch;
        pinching = other.pinching;
        rotating = other.rotating;
        moved = other.moved;
        eventTime = other.eventTime;
    }
}
