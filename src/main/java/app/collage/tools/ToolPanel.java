package app.collage.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalmero.minebex.lib.CollageView;
import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * The editor's drawing tools: a row of colour buttons. Picking one turns on CollageView's drawing
 * mode in that colour; tapping a "+", adding a text or closing the panel turns it off.
 */
public final class ToolPanel extends LinearLayout {

    public ToolPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The panel's context must be a CreateCollageActivity, or the cast throws. The colour goes to
     * both strokeColor and strokePaint so the two agree.
     */
    public final void selectTool(int color) {
        CollageView collageView = ((CreateCollageActivity) getContext()).collageView;
        collageView.strokeColor = color;
        collageView.strokePaint.setColor(color);
        collageView.drawing = true;
    }
}
