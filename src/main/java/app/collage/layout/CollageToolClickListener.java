/*
 * Click handler that, whatever view is clicked, tells the given activity's tool panel to select
 * the tool stored at index 2 of CollageToolIds.colors.
 */
package app.collage.layout;

import android.view.View;

import com.dalmero.minebex.lib.CreateCollageActivity;
import app.collage.tools.CollageToolIds;

public final class CollageToolClickListener implements View.OnClickListener {

    public final CreateCollageActivity activity;

    public CollageToolClickListener(CreateCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toolPanel.selectTool(CollageToolIds.colors[2]);
    }
}
