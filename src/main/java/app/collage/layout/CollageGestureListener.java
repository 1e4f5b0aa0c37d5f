/*
 * Turns a double tap on the collage into a dialog for the item under the touch. Unlocked
 * CollageItem photos get an options dialog whose buttons close it, flip the photo, open effects or
 * replace the photo. Every other item gets a confirm-or-cancel dialog that removes the item on
 * confirm. The item is looked up through the owning MultiTouchController's drawingView and
 * touchState and stored back in its selected field.
 */
package app.collage.layout;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalmero.minebex.lib.CollageView;
import com.dalmero.minebex.lib.CreateCollageActivity;

public final class CollageGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Controller whose view, stored touch state and selection this listener reads and writes.
     */
    public final MultiTouchController owner;

    public CollageGestureListener(MultiTouchController parent) {
        super();
        owner = parent;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        MultiTouchController owner = this.owner;
        // The lookup uses the controller's stored touchState, not the event e; a null result skips
        // both dialogs and the tap is still reported as handled.
        Object item = ((CollageView) owner.drawingView).findTouchedItem(owner.touchState);
        owner.selected = item;
        TouchState touchState = owner.touchState;
        CreateCollageActivity activity = (CreateCollageActivity) ((CollageView) owner.drawingView).getContext();
        activity.getClass();
        if (item != null) {
            // editable photo items get the photo options dialog
            if (item instanceof CollageItem) {
                CollageItem collageItem = (CollageItem) item;
                if (!collageItem.locked) {
                    // Records the item and touch state on the activity; ItemReplaceListener
                    // receives only the activity and dialog, not the item.
                    activity.selectedItem = collageItem;
                    activity.selectedTouchState = touchState;
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(0x7f0d0054);
                    // Not cancelable, so neither the back key nor an outside touch closes it; one
                    // of its buttons must be used.
                    dialog.setCancelable(false);
                    dialog.show();
                    View effectsButton = (LinearLayout) dialog.findViewById(0x7f0a0234);
                    View replaceButton = (LinearLayout) dialog.findViewById(0x7f0a0233);
                    ((LinearLayout) dialog.findViewById(0x7f0a020e)).setOnClickListener(new DialogDismissListener(dialog));
                    ((LinearLayout) dialog.findViewById(0x7f0a0235)).setOnClickListener(new FlipPhotoListener(dialog, activity, item));
                    effectsButton.setOnClickListener(new EffectsLaunchListener(dialog, activity, item));
                    replaceButton.setOnClickListener(new ItemReplaceListener(activity, dialog));
                    return true;
                }
            }
            // any other item gets the two-button dialog
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(0x7f0d0051);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Outside touches do not close this dialog, but unlike the photo dialog the back key
            // still can.
            dialog.setCanceledOnTouchOutside(false);
            View confirmButton = (Button) dialog.findViewById(0x7f0a01b8);
            View cancelButton = (Button) dialog.findViewById(0x7f0a01b7);
            confirmButton.setOnClickListener(new RemoveItemClickListener(dialog, activity, item));
            cancelButton.setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }
}
