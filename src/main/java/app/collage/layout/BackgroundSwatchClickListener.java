/*
 * Handles a tap on a background swatch, whose view id doubles as a color value. One reserved id
 * opens a color picker, another clears the background to transparent, and any other id becomes the
 * text input's background color. The adapter's host is cast to CreateCollageActivity without a
 * check.
 */
package app.collage.layout;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dalmero.minebex.lib.CreateCollageActivity;

import app.colorpicker.ColorPickerDialog;

public final class BackgroundSwatchClickListener implements View.OnClickListener {
    public final CollageOptionAdapter owner;
    public final ImageView swatch;

    public BackgroundSwatchClickListener(CollageOptionAdapter adapter, ImageView imageView) {
        this.owner = adapter;
        this.swatch = imageView;
    }

    @Override
    public void onClick(View view) {
        ActivityHost host = this.owner.host;
        int swatchId = this.swatch.getId();
        CreateCollageActivity activity = (CreateCollageActivity) host;

        int pickerSwatch = Color.parseColor("#f2f1f0");
        // Both reserved ids are colors parsed from hex strings. The picker's ColorChangeListener
        // uses mode 1, so the color chosen later goes to backgroundColor and the text background.
        if (pickerSwatch == swatchId) {
            new ColorPickerDialog(activity, new ColorChangeListener(activity, 1)).dialog.show();
        } else if (Color.parseColor("#123123") == swatchId) {
            // Color int 0 is fully transparent.
            activity.backgroundColor = 0;
            activity.textInput.setBackgroundColor(0);
        } else {
            activity.backgroundColor = swatchId;
            activity.textInput.setBackgroundColor(swatchId);
        }
        // Runs on every branch, including the picker one, where it happens as soon as the dialog
        // is shown and before any color is chosen.
        activity.opacitySeekBar.setProgress(255);
    }
}
