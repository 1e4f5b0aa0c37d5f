package app.collage.layout;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Text tab click: highlights textTab and toggles the soft keyboard. SHOW_FORCED with flag 1
 * (HIDE_IMPLICIT_ONLY) shows the keyboard when hidden and hides it when shown.
 */
public final class KeyboardToggleListener implements View.OnClickListener {

    public final CreateCollageActivity activity;

    @Override
    public void onClick(View view) {
        activity.textTab.setBackgroundResource(2131099724);
        activity.optionsTab.setBackgroundResource(2131232353);
        activity.thirdTab.setBackgroundResource(2131232353);
        activity.fourthTab.setBackgroundResource(2131232353);
        activity.fifthTab.setBackgroundResource(2131232353);
        activity.sixthTab.setBackgroundResource(2131232353);

        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }

    public KeyboardToggleListener(CreateCollageActivity activity) {
        this.activity = activity;

    }
}
