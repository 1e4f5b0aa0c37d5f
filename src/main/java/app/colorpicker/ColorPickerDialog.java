package app.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A colour picker: bars for hue, saturation and brightness under a sample of the colour. OK hands
 * the colour to the listener; Cancel, Back or a tap outside tell it nothing was picked. The caller
 * shows dialog.
 */
public final class ColorPickerDialog implements SeekBar.OnSeekBarChangeListener,
        DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final AlertDialog dialog;
    public final ColorPickerListener listener;
    public final View sample;
    // Starts at pure red: hue 0, full saturation and brightness
    public final float[] hsv = {0.0f, 1.0f, 1.0f};

    public ColorPickerDialog(Context context, ColorPickerListener listener) {
        this.listener = listener;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        sample = new View(context);
        sample.setBackgroundColor(Color.HSVToColor(hsv));
        // The sample height is 48 dp converted to pixels: at density 2 it is 96 px.
        layout.addView(sample, LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * context.getResources().getDisplayMetrics().density));
        // The bar's tag is the index of its value in hsv; hue runs to 360, the others to 100 %.
        for (int i = 0; i < 3; i++) {
            SeekBar bar = new SeekBar(context);
            bar.setTag(i);
            bar.setMax(i == 0 ? 360 : 100);
            // The starting progress matches hsv: hue 0, with saturation and brightness at 100.
            bar.setProgress(i == 0 ? 0 : 100);
            // The listener is attached after setProgress, so setting the start value does not call
            // onProgressChanged.
            bar.setOnSeekBarChangeListener(this);
            layout.addView(bar);
        }
        // OK and Cancel reach onClick. Back and a tap outside reach onCancel through
        // setOnCancelListener.
        dialog = new AlertDialog.Builder(context).setTitle("Pick a colour").setView(layout)
                .setPositiveButton("OK", this).setNegativeButton("Cancel", this)
                .setOnCancelListener(this).create();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        int i = (Integer) bar.getTag();
        // The hue progress is used as degrees; the others are scaled to 0..1, so progress 40 gives
        // 0.4.
        hsv[i] = i == 0 ? progress : progress / 100.0f;
        sample.setBackgroundColor(Color.HSVToColor(hsv));
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any button other than OK, which here is Cancel, reports no pick.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.onColorSelected(Color.HSVToColor(hsv));
        } else {
            listener.onCancel();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        listener.onCancel();
    }
}
