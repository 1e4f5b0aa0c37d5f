package app.collage.layout;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Keyboard tab click: highlights keyboardTabButton and toggles the soft keyboard. SHOW_FORCED with
 * hide flags 0 shows the keyboard when hidden and hides it, forced or not, when shown.
 */
public final class KeyboardToggleListener implements View.OnClickListener {

    public final CreateCollageActivity activity;

    @Override
    public void onClick(View view) {
        activity.keyboardTabButton.setBackgroundResource(2131099724);
        activity.fontTabButton.setBackgroundResource(2131232353);
        activity.colorTabButton.setBackgroundResource(2131232353);
        activity.backgroundTabButton.setBackgroundResource(2131232353);
        activity.alignButton.setBackgroundResource(2131232353);
        activity.doneTabButton.setBackgroundResource(2131232353);

        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public KeyboardToggleListener(CreateCollageActivity activity) {
        this.activity = activity;

    }
}
