package app.collage.layout;

/**
 * The view that MultiTouchController moves items on. CollageView implements it, and the controller
 * casts it back to CollageView for each call.
 */
public interface TouchItemListener {
}
