/*
 * Finishes text entry: empty input only shows a toast; otherwise the text input is drawn into a
 * bitmap that becomes a new locked, unclipped CollageItem on the collage view, and the text dialog
 * is closed.
 */
package app.collage.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.dalmero.minebex.lib.CreateCollageActivity;

public final class TextConfirmListener implements View.OnClickListener {
    public TextConfirmListener(CreateCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an empty string is refused, so text made of spaces passes.
        if (activity.textInput.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            activity.textInput.setFocusableInTouchMode(false);
            activity.textInput.setFocusable(false);
            activity.textInput.clearFocus();
            activity.keyboardTabButton.setBackgroundResource(0x7f080661);
            activity.fontTabButton.setBackgroundResource(0x7f080661);
            activity.colorTabButton.setBackgroundResource(0x7f080661);
            activity.backgroundTabButton.setBackgroundResource(0x7f080661);
            activity.alignButton.setBackgroundResource(0x7f080661);
            activity.doneTabButton.setBackgroundResource(0x7f06004c);
            CreateCollageActivity.hideKeyboard(activity, activity.textInput);
            activity.collageView.drawing = false;
            View view = activity.textInput;
            Bitmap bitmap;
            Canvas canvas;
            // A view that has never been laid out has no height, so it is measured and laid out
            // first; otherwise its current size is used. Either way the size must be positive,
            // because Bitmap.createBitmap rejects a zero width or height.
            if (view.getMeasuredHeight() <= 0) {
                view.measure(-2, -2);
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                view.draw(canvas);
            } else {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                view.draw(canvas);
            }

            // The item starts with needsFit set, and marking it locked below sends later double
            // taps on it to CollageGestureListener's remove dialog.
            CollageItem item = new CollageItem(bitmap, activity.getResources());
            activity.collageView.addItem(item);

            // text items are drawn unclipped and cannot be edited again
            item.clipToPath = false;
            item.locked = true;

            activity.collageView.getImage().getWidth();
            activity.collageView.getImage().getHeight();

            activity.collageView.updateItemResources(activity);
            activity.collageView.invalidate();
            activity.textDialog.dismiss();
        }
    }

    public final CreateCollageActivity activity;
}
