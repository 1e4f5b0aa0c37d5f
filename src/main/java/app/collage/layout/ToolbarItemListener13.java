/*
 * Forwards a tap to the activity's tool panel, selecting the entry at index 13 of the shared
 * CollageToolIds.colors table. That table must hold at least 14 entries.
 */
package app.collage.layout;

import android.view.View;

import com.dalmero.minebex.lib.CreateCollageActivity;

import app.collage.tools.CollageToolIds;

public final class ToolbarItemListener13 implements View.OnClickListener {
    public final CreateCollageActivity activity;
    public ToolbarItemListener13(CreateCollageActivity createCollageActivity) {
        this.activity = createCollageActivity;
    }

    @Override
    public void onClick(View view) {
        // Selects the tool at index 13 of CollageToolIds.colors.
        this.activity.toolPanel.selectTool(CollageToolIds.colors[13]);
    }
}
