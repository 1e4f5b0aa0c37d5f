package com.minebex.tiltblur;

/**
 * The tilt editor's posted tasks in one Runnable, chosen by kind: 24 is a frame of a TiltState's
 * band fade, 25 starts a new TiltView's fade.
 */
public final class TiltFadeRunnable implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * The kind decides how run() casts target: 24 needs a TiltState and 25 a TiltView, and a
     * mismatch throws ClassCastException when the task runs.
     */
    public TiltFadeRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 24 and 25 does nothing.
        switch (this.kind) {
            case 24: {
                TiltState state = (TiltState) this.target;
                // The frame runs again every delay ms until the fade has ended.
                if (state.animationFrame()) {
                    state.view.postDelayed(this, state.delay);
                }
                break;
            }
            case 25:
                // The view is laid out by now, so the opening fade shows from its first frame.
                ((TiltView) this.target).state.startAnimation();
                break;
        }
    }
}
