package app.handlers;

/**
 * Touch state of a horizontal drag.
 */
public abstract class ScrollState {
    /**
     * The x of the previous event, used for the per-move delta.
     */
    public float lastX;
    public boolean dragging;
    /**
     * Last move direction; it picks open or close on release.
     */
    public boolean directionLeft;
}
