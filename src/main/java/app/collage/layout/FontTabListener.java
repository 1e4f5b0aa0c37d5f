/*
 * Marks the font tab as selected and resets every other tab, closes the keyboard over the text
 * input, then shows the text option list in place of the background list, its controls and the
 * tool panel, and fills it with font cells.
 */
package app.collage.layout;

import android.view.View;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Fonts tab click. fontTabButton gets the resource the other tabs lose, and
 * KeyboardToggleListener gives that same resource to keyboardTabButton.
 */
public final class FontTabListener implements View.OnClickListener {

    public final CreateCollageActivity activity;

    @Override
    public void onClick(View view) {
        activity.keyboardTabButton.setBackgroundResource(2131232353);
        activity.fontTabButton.setBackgroundResource(2131099724);
        activity.colorTabButton.setBackgroundResource(2131232353);
        activity.backgroundTabButton.setBackgroundResource(2131232353);
        activity.alignButton.setBackgroundResource(2131232353);
        activity.doneTabButton.setBackgroundResource(2131232353);

        CreateCollageActivity.hideKeyboard(activity, activity.textInput);

        activity.textOptionList.setVisibility(View.VISIBLE);
        activity.backgroundList.setVisibility(View.GONE);
        activity.backgroundControls.setVisibility(View.GONE);
        activity.toolPanel.setVisibility(View.GONE);
        // Mode 3 makes font cells, so every optionItems entry must be a font family name String;
        // tapping a cell gives textInput that cell's typeface.
        CollageOptionAdapter temp = new CollageOptionAdapter(activity, activity.optionItems, activity, 3);
        activity.textOptionList.setAdapter(temp);
    }

    public FontTabListener(CreateCollageActivity activity) {

        this.activity = activity;

    }
}
