package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Grid adapter over drawable ids: each item is the ImageView that the given layout inflates to,
 * showing the item's drawable; getItem returns the id itself. Mode 1 shows the category covers
 * as they are; mode 2 shows a family's frames (600x600) as thumbnails, decoded at a quarter size.
 */
public final class ImageListAdapter extends ArrayAdapter<Integer> {
    public final int layoutRes;
    public final int mode;

    public ImageListAdapter(Context context, int layoutRes, List<Integer> imageIds, int mode) {
        super(context, layoutRes, imageIds);
        this.layoutRes = layoutRes;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, so the layout must inflate to a bare ImageView or
        // the cast throws.
        ImageView image = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(this.layoutRes, parent, false));
        int id = getItem(position);
        if (this.mode == 2) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This decodes every fourth pixel in each direction, so a 600x600 frame becomes
            // 150x150, a sixteenth of the pixels.
            options.inSampleSize = 4;
            image.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), id, options));
        } else {
            // Mode 1, and any mode other than 2, loads the drawable at full size.
            image.setImageResource(id);
        }
        return image;
    }
}
