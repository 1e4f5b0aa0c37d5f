/*
 * On click, animates the AdManager's content closed from whichever side panel is visible, checking
 * the left panel first. Each branch starts the shared scroller at that panel's open offset and
 * scrolls by the opposite amount, ending at zero.
 */
package app.handlers;

import android.view.View;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.AdManager;

public final class ScrollClickListener implements View.OnClickListener {
    public final AdManager panel;

    public ScrollClickListener(AdManager panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        AdManager panel;
        if (this.panel.leftPanel.getVisibility() != View.GONE) {
            panel = this.panel;
            // Example: with leftPanelWidth 300, the scroll starts at -300 and moves by +300 to end
            // at 0.
            int x = -panel.leftPanelWidth;
            panel.scroller.startScroll(x, 0, -x, 0, panel.leftScrollDuration);
            panel.invalidate();
        } else if (this.panel.rightPanel.getVisibility() != View.GONE) {
            panel = this.panel;
            int x = panel.rightPanelWidth;
            panel.scroller.startScroll(x, 0, -x, 0, panel.rightScrollDuration);
            panel.invalidate();
        }
    }
}
