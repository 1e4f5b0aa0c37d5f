package ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.minebex.photocreation.LargeImageActivity;
import com.minebex.photocreation.MyPhotos;

import java.util.ArrayList;
import java.util.List;

/**
 * My Photos' grid: a square thumbnail per saved picture; a tap opens it in LargeImageActivity.
 */
public final class FileGridAdapter extends BaseAdapter {
    public final Context context;
    public final MyPhotos myPhotos;
    /** Paths of the pictures shown, in grid order; MyPhotos fills it. */
    public final List<String> filePaths = new ArrayList<>();

    public FileGridAdapter(Context context, MyPhotos myPhotos) {
        this.context = context;
        this.myPhotos = myPhotos;
    }

    @Override
    public int getCount() {
        return this.filePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return this.filePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when filePaths is reordered.
        return position;
    }

    /**
     * The grid has three columns, so a cell is a third of the screen width high. Glide decodes the
     * thumbnail off the main thread.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(this.context);
            // For example, a 1080-pixel-wide screen gives 360-pixel-high cells; the width comes
            // from the column.
            int side = this.context.getResources().getDisplayMetrics().widthPixels / 3;
            // The size is set only on new cells; recycled cells keep theirs.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        }
        final String path = this.filePaths.get(position);
        // Glide cancels the recycled cell's earlier load, so a late thumbnail cannot land in the
        // wrong cell.
        Glide.with(this.context).load(path).centerCrop().into(cell);
        // The listener is set on every bind, so a recycled cell opens its current path, not its
        // old one.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LargeImageActivity has to read the path under the same "iimage" key.
                myPhotos.startActivity(new Intent(myPhotos, LargeImageActivity.class).putExtra("iimage", path));
            }
        });
        return cell;
    }
}
