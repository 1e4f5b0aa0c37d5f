package app.collage.layout;

import android.view.View;

import app.collage.tools.CollageToolIds;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Shows the background list with its controls and hides the tool panel and text option list.
 */
public final class BackgroundTabListener implements View.OnClickListener {
    public BackgroundTabListener(CreateCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardTabButton.setBackgroundResource(0x7f080661);
        activity.fontTabButton.setBackgroundResource(0x7f080661);
        activity.colorTabButton.setBackgroundResource(0x7f080661);
        // Only the background tab gets the selected background; every other tab is reset.
        activity.backgroundTabButton.setBackgroundResource(0x7f06004c);
        activity.alignButton.setBackgroundResource(0x7f080661);
        activity.doneTabButton.setBackgroundResource(0x7f080661);
        // Closes the keyboard over textInput, as the font tab does.
        CreateCollageActivity.hideKeyboard(activity, activity.textInput);
        // Only the background list and its controls stay visible. FontTabListener hides these two
        // and shows textOptionList instead.
        activity.toolPanel.setVisibility(View.GONE);
        activity.textOptionList.setVisibility(View.GONE);
        activity.backgroundList.setVisibility(View.VISIBLE);
        activity.backgroundControls.setVisibility(View.VISIBLE);
        // The final argument 1 selects background mode; the text colour tab passes 0 for the same
        // adapter.
        CollageOptionAdapter adapter = new CollageOptionAdapter(activity, CollageToolIds.colors, activity, 1);
        activity.getClass();
        // A new adapter replaces the old one on every click, so every cell is built again.
        activity.backgroundList.setAdapter(adapter);
    }

    public final CreateCollageActivity activity;
}
