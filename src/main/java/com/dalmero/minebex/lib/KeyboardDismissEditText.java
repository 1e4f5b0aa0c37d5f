/*
 * An EditText that hides the soft keyboard for its window when the back key arrives, before the
 * input method handles it.
 */
package com.dalmero.minebex.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardDismissEditText extends EditText {
    /**
     * Kept for the input-method service lookup.
     */
    public final Context context;

    public KeyboardDismissEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Returns false in both cases, so the back key still reaches the input method and window
        // after the keyboard is hidden.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getWindowToken(), 0);
            return false;
        }

        return false;
    }
}
