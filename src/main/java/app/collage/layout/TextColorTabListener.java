package app.collage.layout;

import android.view.View;

import app.collage.tools.CollageToolIds;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Shows the text colours and hides the tool panel, background list and background controls.
 */
public final class TextColorTabListener implements View.OnClickListener {
    public TextColorTabListener(CreateCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every tab's background is set on each click, not only the last tab's, so earlier clicks
        // leave nothing selected.
        activity.keyboardTabButton.setBackgroundResource(0x7f080661);
        activity.fontTabButton.setBackgroundResource(0x7f080661);
        // Only the colour tab gets the selected background; every other tab is reset.
        activity.colorTabButton.setBackgroundResource(0x7f06004c);
        activity.backgroundTabButton.setBackgroundResource(0x7f080661);
        activity.alignButton.setBackgroundResource(0x7f080661);
        activity.doneTabButton.setBackgroundResource(0x7f080661);
        CreateCollageActivity.hideKeyboard(activity, activity.textInput);
        activity.toolPanel.setVisibility(View.GONE);
        // Only the colour list is left visible. The other three panels are hidden so they do not
        // show under the tabs at the same time.
        activity.textOptionList.setVisibility(View.VISIBLE);
        activity.backgroundList.setVisibility(View.GONE);
        activity.backgroundControls.setVisibility(View.GONE);
        // Mode 0 selects text colours; the background tab builds the same adapter with 1.
        CollageOptionAdapter adapter = new CollageOptionAdapter(activity, CollageToolIds.colors, activity, 0);
        activity.getClass();
        // A new adapter replaces whatever the list held before, such as the background tab's mode
        // 1 list.
        activity.textOptionList.setAdapter(adapter);
    }

    public final CreateCollageActivity activity;
}
