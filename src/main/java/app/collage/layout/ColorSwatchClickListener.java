package app.collage.layout;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dalmero.minebex.lib.CreateCollageActivity;

import app.colorpicker.ColorPickerDialog;

/**
 * A swatch of the text colour list (the twin of BackgroundSwatchClickListener, which sets the
 * background): the picker swatch opens the colour picker in mode 0, any other gives the text the
 * swatch's colour, which is its view id.
 */
public final class ColorSwatchClickListener implements View.OnClickListener {
    public final CollageOptionAdapter owner;
    public final ImageView swatch;

    public ColorSwatchClickListener(CollageOptionAdapter adapter, ImageView imageView) {
        this.owner = adapter;
        this.swatch = imageView;
    }

    @Override
    public void onClick(View view) {
        // This throws unless the adapter's host is CreateCollageActivity.
        CreateCollageActivity activity = (CreateCollageActivity) this.owner.host;
        int swatchId = this.swatch.getId();
        // This is the same picker value the background list uses, so #f2f1f0 itself can never be
        // picked as a text colour; it opens the picker instead.
        if (Color.parseColor("#f2f1f0") == swatchId) {
            new ColorPickerDialog(activity, new ColorChangeListener(activity, 0)).dialog.show();
        } else {
            activity.textInput.setTextColor(swatchId);
        }
    }
}
