/*
 * Adds a sticker to the collage from the tapped thumbnail. The thumbnail's view id is decoded as a
 * drawable resource and wrapped in a CollageItem on the activity's CollageView. The item is then
 * refreshed with the activity's resources, and the sticker dialog closes if it is still open.
 */
package app.collage.layout;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Click listener for adding a sticker/image item to the collage canvas.
 */
public final class StickerAddClickListener implements View.OnClickListener {
    public final CollageOptionAdapter owner;
    public final ImageView swatch;

    public StickerAddClickListener(CollageOptionAdapter adapter, ImageView imageView) {
        this.owner = adapter;
        this.swatch = imageView;
    }

    @Override
    public void onClick(View view) {
        ActivityHost host = this.owner.host;
        // The view id must be a valid drawable resource id, since it is passed straight to
        // decodeResource.
        int stickerResId = this.swatch.getId();
        CreateCollageActivity activity = (CreateCollageActivity) host;

        CollageItem collageItem = new CollageItem(
            BitmapFactory.decodeResource(activity.getResources(), stickerResId),
            activity.getResources());
        activity.collageView.addItem(collageItem);
        // Stickers are not clipped to a slot path. Being locked, they are kept in place when
        // PhotoLayoutClickListener redistributes unlocked photos on a layout change.
        collageItem.clipToPath = false;
        collageItem.locked = true;
        activity.collageView.getImage().getWidth();
        activity.collageView.getImage().getHeight();
        activity.collageView.updateItemResources(activity);

        // Dismisses only if the dialog is still showing.
        if (activity.stickerDialog.isShowing()) {
            activity.stickerDialog.dismiss();
        }
        activity.collageView.invalidate();
    }
}
