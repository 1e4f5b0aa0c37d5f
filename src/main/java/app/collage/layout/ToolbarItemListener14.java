/*
 * Forwards a tap to the activity's tool panel, selecting the entry at index 14 of the shared
 * CollageToolIds.colors table. That table must hold at least 15 entries.
 */
package app.collage.layout;

import android.view.View;

import com.dalmero.minebex.lib.CreateCollageActivity;

import app.collage.tools.CollageToolIds;

public final class ToolbarItemListener14 implements View.OnClickListener {
    public final CreateCollageActivity activity;
    public ToolbarItemListener14(CreateCollageActivity createCollageActivity) {
        this.activity = createCollageActivity;
    }

    @Override
    public void onClick(View view) {
        // Selects the tool at index 14 of CollageToolIds.colors.
        this.activity.toolPanel.selectTool(CollageToolIds.colors[14]);
    }
}
