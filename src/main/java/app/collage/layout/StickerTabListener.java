package app.collage.layout;

import android.view.View;

import app.collage.tools.CollageToolIds;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Shows the sticker list and hides the tool panel, filter list and filter controls.
 */
public final class StickerTabListener implements View.OnClickListener {
    public StickerTabListener(CreateCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstTabButton.setBackgroundResource(0x7f080661);
        activity.secondTabButton.setBackgroundResource(0x7f080661);
        // Only the sticker tab gets the selected background; every other tab is reset.
        activity.stickerTabButton.setBackgroundResource(0x7f06004c);
        activity.filterTabButton.setBackgroundResource(0x7f080661);
        activity.alignButton.setBackgroundResource(0x7f080661);
        activity.textTabButton.setBackgroundResource(0x7f080661);
        CreateCollageActivity.hideKeyboard(activity, activity.textInput);
        activity.toolPanel.setVisibility(View.GONE);
        activity.stickerList.setVisibility(View.VISIBLE);
        activity.filterList.setVisibility(View.GONE);
        activity.filterControls.setVisibility(View.GONE);
        // Mode 0 selects stickers; the filter tab builds the same adapter with 1.
        CollageOptionAdapter adapter = new CollageOptionAdapter(activity, CollageToolIds.toolItems, activity, 0);
        activity.getClass();
        activity.stickerList.setAdapter(adapter);
    }

    public final CreateCollageActivity activity;
}
