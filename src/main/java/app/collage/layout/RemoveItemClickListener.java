/*
 * Deletes the given object from the collage's photo list, repaints the collage and closes the
 * confirmation dialog.
 */
package app.collage.layout;

import android.app.Dialog;
import android.view.View;

import com.dalmero.minebex.lib.CollageView;
import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Click listener for removing an item from the collage.
 */
public final class RemoveItemClickListener implements View.OnClickListener {
    public final CreateCollageActivity activity;
    public final Object item;
    public final Dialog dialog;

    public RemoveItemClickListener(Dialog dialog, CreateCollageActivity activity, Object obj) {
        this.activity = activity;
        this.item = obj;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        CollageView collageView = this.activity.collageView;
        // List.remove(Object) drops the first element equal to item. If it is no longer in the
        // list, nothing changes and the dialog still closes.
        collageView.photo.remove(this.item);
        collageView.invalidate();
        this.activity.collageView.invalidate();
        this.dialog.dismiss();
    }
}
