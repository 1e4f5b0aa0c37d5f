package app.collage.layout;

/**
 * What CollageView.setOnTapListener keeps; CollageView calls nothing on it.
 */
public interface OnTapListener {
}
