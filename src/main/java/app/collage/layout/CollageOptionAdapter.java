package app.collage.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * The grids of the sticker and text dialogs, one item a cell. Mode 0 lists text colours, mode 1
 * background colours, mode 2 stickers and mode 3 fonts. A colour or sticker cell is an ImageView
 * whose view id is the item itself (a colour or a drawable id), which is what its click listener
 * reads back; a font cell shows a sample in its font.
 */
public final class CollageOptionAdapter extends BaseAdapter implements View.OnClickListener {
    public final Context context;
    public final Object[] items;
    public final ActivityHost host;
    public final int mode;

    public CollageOptionAdapter(Context context, Object[] items, ActivityHost host, int mode) {
        this.context = context;
        this.items = items;
        this.host = host;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are 48dp square: at density 2.0 that is 96 pixels, and the cast drops any
        // fraction.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        if (mode == 3) {
            // No view is recycled, so each call builds a new cell and a new listener.
            TextView font = new TextView(context);
            font.setLayoutParams(new AbsListView.LayoutParams(size, size));
            font.setGravity(Gravity.CENTER);
            font.setText("Abc");
            // Mode 3 needs every item to be a String naming a font family; every other mode needs
            // Integers, or the casts throw.
            font.setTypeface(Typeface.create((String) items[position], Typeface.NORMAL));
            font.setOnClickListener(this);
            return font;
        }
        ImageView swatch = new ImageView(context);
        swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
        int item = (Integer) items[position];
        // The click listeners read the colour or drawable back from this id, so the id must be the
        // item.
        swatch.setId(item);
        if (mode == 2) {
            swatch.setImageResource(item);
            swatch.setOnClickListener(new StickerAddClickListener(this, swatch));
        } else {
            swatch.setBackgroundColor(item);
            // Any mode other than 0, 2 or 3 is handled as a background list.
            swatch.setOnClickListener(mode == 0 ? new ColorSwatchClickListener(this, swatch)
                    : new BackgroundSwatchClickListener(this, swatch));
        }
        return swatch;
    }

    /**
     * A font cell: the text being written takes the cell's font.
     */
    @Override
    public void onClick(View view) {
        ((CreateCollageActivity) host).textInput.setTypeface(((TextView) view).getTypeface());
    }
}
