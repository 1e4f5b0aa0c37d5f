/*
 * Hides the soft keyboard once the view this listener watches gives up focus. It asks the input
 * method service to close the window holding the activity's text input.
 */
package app.collage.layout;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * OnFocusChangeListener that hides the soft keyboard when the view loses focus.
 */
public final class HideKeyboardFocusListener implements View.OnFocusChangeListener {
    public final CreateCollageActivity activity;

    public HideKeyboardFocusListener(CreateCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus returns at once so the keyboard can open. The window token always comes
        // from textInput, not from the view passed in.
        if (hasFocus) return;

        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(this.activity.textInput.getWindowToken(), 0);
    }
}
