package app.colorpicker;

/**
 * Told what the colour picker ended with.
 */
public interface ColorPickerListener {

    /**
     * Gets a fully opaque colour built from hsv.
     */
    void onColorSelected(int color);

    /**
     * Called for Cancel, Back or a tap outside.
     */
    void onCancel();
}
