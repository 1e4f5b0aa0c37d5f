package app.collage.layout;

import android.view.View;

import app.collage.tools.CollageToolIds;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Shows the filter list with its controls and hides the tool panel and sticker list.
 */
public final class FilterTabListener implements View.OnClickListener {
    public FilterTabListener(CreateCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstTabButton.setBackgroundResource(0x7f080661);
        activity.secondTabButton.setBackgroundResource(0x7f080661);
        activity.stickerTabButton.setBackgroundResource(0x7f080661);
        // Only the filter tab gets the selected background; every other tab is reset.
        activity.filterTabButton.setBackgroundResource(0x7f06004c);
        activity.alignButton.setBackgroundResource(0x7f080661);
        activity.textTabButton.setBackgroundResource(0x7f080661);
        CreateCollageActivity.hideKeyboard(activity, activity.textInput);
        activity.toolPanel.setVisibility(View.GONE);
        activity.stickerList.setVisibility(View.GONE);
        activity.filterList.setVisibility(View.VISIBLE);
        activity.filterControls.setVisibility(View.VISIBLE);
        // The final argument 1 selects filter mode; the sticker tab passes 0 for the same adapter.
        CollageOptionAdapter adapter = new CollageOptionAdapter(activity, CollageToolIds.toolItems, activity, 1);
        activity.getClass();
        activity.filterList.setAdapter(adapter);
    }

    public final CreateCollageActivity activity;
}
