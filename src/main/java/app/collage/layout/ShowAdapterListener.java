package app.collage.layout;

import android.view.View;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Fonts tab click. secondTabButton gets the resource the other tabs lose, and
 * KeyboardToggleListener gives that same resource to firstTabButton.
 */
public final class ShowAdapterListener implements View.OnClickListener {

    public final CreateCollageActivity activity;

    @Override
    public void onClick(View view) {
        activity.firstTabButton.setBackgroundResource(2131232353);
        activity.secondTabButton.setBackgroundResource(2131099724);
        activity.stickerTabButton.setBackgroundResource(2131232353);
        activity.filterTabButton.setBackgroundResource(2131232353);
        activity.alignButton.setBackgroundResource(2131232353);
        activity.textTabButton.setBackgroundResource(2131232353);

        CreateCollageActivity.hideKeyboard(activity, activity.textInput);

        activity.stickerList.setVisibility(View.VISIBLE);
        activity.filterList.setVisibility(View.GONE);
        activity.filterControls.setVisibility(View.GONE);
        activity.toolPanel.setVisibility(View.GONE);
        // A new mode 3 adapter is built on every click.
        CollageOptionAdapter temp = new CollageOptionAdapter(activity, activity.optionItems, activity, 3);
        activity.stickerList.setAdapter(temp);
    }

    public ShowAdapterListener(CreateCollageActivity activity) {

        this.activity = activity;

    }
}
