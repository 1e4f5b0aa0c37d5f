package app.collage.tools;

import android.graphics.Color;

/**
 * The editor's colours. A colour swatch's view id is its colour, so these double as the swatch
 * ids: the text dialog's colour lists show them all, and the drawing tools pick from them by index.
 */
public abstract class CollageToolIds {

    /**
     * The first two are not colours to use as they are: #f2f1f0 opens the colour picker and
     * #123123 clears the text's background (BackgroundSwatchClickListener).
     */
    public static final Integer[] colors = {Color.parseColor("#f2f1f0"), Color.parseColor("#123123"),
            Color.BLACK, Color.WHITE, Color.GRAY, Color.parseColor("#795548"), Color.parseColor("#e91e63"),
            Color.parseColor("#9c27b0"), Color.parseColor("#ff9800"), Color.parseColor("#ffeb3b"),
            Color.parseColor("#00bcd4"), Color.parseColor("#009688"), Color.parseColor("#f44336"),
            Color.parseColor("#4caf50"), Color.parseColor("#2196f3")};
}
