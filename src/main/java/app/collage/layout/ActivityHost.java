package app.collage.layout;

/**
 * The screen that the layout buttons and the option lists work for. Every holder casts it back to
 * CreateCollageActivity, the one screen that implements it.
 */
public interface ActivityHost {
}
