package app.collage.layout;

import com.dalmero.minebex.lib.CreateCollageActivity;

import app.colorpicker.ColorPickerListener;

/**
 * Color picker callback that applies the chosen color to different UI targets
 * depending on the mode.
 */
public final class ColorChangeListener implements ColorPickerListener {
    public final CreateCollageActivity activity;
    public final int mode;

    public ColorChangeListener(CreateCollageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Called with the selected color.
     * If mode is 0, sets the text color of the preview text; any other mode sets its background color.
     */
    @Override
    public final void onColorSelected(int color) {
        // Mode 0 targets the text color; every other mode also stores the color as the activity's
        // backgroundColor.
        switch (this.mode) {
            case 0:
                this.activity.textInput.setTextColor(color);
                break;
            default:
                this.activity.backgroundColor = color;
                this.activity.textInput.setBackgroundColor(color);
                break;
        }
    }

    @Override
    public final void onCancel() {
    }
}
