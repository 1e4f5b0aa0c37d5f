/*
 * Click handler from the photo options dialog: it closes the dialog and starts
 * StylishEffectsActivity for result with request code 101, passing the item's sourcePath as
 * "inputpath".
 */
package app.collage.layout;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.filter.photo.effect.StylishEffectsActivity;
import com.dalmero.minebex.lib.CreateCollageActivity;

public final class EffectsLaunchListener implements View.OnClickListener {
    public EffectsLaunchListener(Dialog dialog, CreateCollageActivity act, Object it) {
        this.activity = act;
        this.dialog = dialog;
        this.item = it;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        Intent intent = new Intent(activity, StylishEffectsActivity.class);
        // The cast requires a CollageItem; CollageGestureListener builds this listener for
        // unlocked CollageItem instances.
        intent.putExtra("inputpath", ((CollageItem) item).sourcePath);
        activity.startActivityForResult(intent, 101);
    }

    public final CreateCollageActivity activity;
    public final Dialog dialog;
    public final Object item;
}
