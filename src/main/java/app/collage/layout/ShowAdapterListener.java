package app.collage.layout;

import android.view.View;

import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Options tab click. optionsTab gets the resource the other tabs lose, and KeyboardToggleListener
 * gives that same resource to textTab.
 */
public final class ShowAdapterListener implements View.OnClickListener {

    public final CreateCollageActivity activity;

    @Override
    public void onClick(View view) {
        activity.textTab.setBackgroundResource(2131232353);
        activity.optionsTab.setBackgroundResource(2131099724);
        activity.thirdTab.setBackgroundResource(2131232353);
        activity.fourthTab.setBackgroundResource(2131232353);
        activity.fifthTab.setBackgroundResource(2131232353);
        activity.sixthTab.setBackgroundResource(2131232353);

        CreateCollageActivity.updatePanel(activity, activity.bottomPanel);

        activity.optionsList.setVisibility(View.VISIBLE);
        activity.secondPanel.setVisibility(View.GONE);
        activity.thirdPanel.setVisibility(View.GONE);
        activity.fourthPanel.setVisibility(View.GONE);
        // A new mode 3 adapter is built on every click.
        CollageOptionAdapter temp = new CollageOptionAdapter(activity, activity.optionItems, activity, 3);
        activity.optionsList.setAdapter(temp);
    }

    public ShowAdapterListener(CreateCollageActivity activity) {

        this.activity = activity;

    }
}
