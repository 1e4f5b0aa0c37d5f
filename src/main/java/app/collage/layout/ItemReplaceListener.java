package app.collage.layout;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Replace in the photo options: closes the dialog and opens the gallery. The pick comes back as
 * request 102, and BitmapTask mode 1 puts it in the place of the activity's selectedItem.
 */
public final class ItemReplaceListener implements View.OnClickListener {
    public final CreateCollageActivity activity;
    public final Dialog dialog;

    public ItemReplaceListener(CreateCollageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the picker starts, so it does not remain open behind the
        // gallery.
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The result handler must check this same code, 102, or the picked image never reaches
        // mode 1.
        activity.startActivityForResult(intent, 102);
    }
}
