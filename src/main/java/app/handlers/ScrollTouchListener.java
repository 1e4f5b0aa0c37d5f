/*
 * Drives horizontal dragging of an AdManager's content view; mode 0 handles the left panel and any
 * other mode the right. Each mode keeps its drag data in AdManager's matching ScrollState. On
 * down, the finger position is recorded, and a drag starts only if the content is already
 * scrolled. On move, the content scrolls by the finger's travel, clamped between closed and fully
 * open. On up, the shared scroller animates to fully open or closed, chosen by the last move's
 * direction.
 */
package app.handlers;

import android.view.MotionEvent;

import stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur.AdManager;

public final class ScrollTouchListener extends ScrollState {

    public final int mode;
    public final AdManager panel;

    public ScrollTouchListener(AdManager panel, int mode) {
        this.mode = mode;
        this.panel = panel;
        this.lastX = 0;
        this.directionLeft = false;
        this.dragging = false;
    }

    public final void handleTouch(MotionEvent event) {
        AdManager adManager;

        switch (mode) {
            case 0:
                adManager = this.panel;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        adManager.leftScrollState.lastX = event.getX();
                        //noinspection SuspiciousNameCombination
                        adManager.leftScrollState.dragging = adManager.contentView.getScrollX() != 0;
                        return;
                    case MotionEvent.ACTION_MOVE:
                        if (!adManager.leftScrollState.dragging) {
                            return;
                        }
                        float x = event.getX();
                        // Finger travel since the last event, positive when the finger moves left;
                        // scrolling by it moves the content along with the finger.
                        float y = adManager.leftScrollState.lastX - x;
                        float scrollX = adManager.contentView.getScrollX();
                        float f3 = scrollX + y;
                        // For the left panel, a rightward move (larger x) means opening; the up
                        // step uses this to choose where to settle.
                        adManager.leftScrollState.directionLeft = adManager.leftScrollState.lastX < x;
                        adManager.leftScrollState.lastX = x;
                        // Left panel offsets run from -leftPanelWidth (open) to 0 (closed).
                        // Example: width 300, scrollX -50, finger moves right by 80, giving target
                        // -130; that is in range, so scrollBy(-80).
                        if (0 < f3) {
                            adManager.contentView.scrollTo(0, 0);
                            return;
                        } else if (f3 < -adManager.leftPanelWidth) {
                            adManager.contentView.scrollTo(-adManager.leftPanelWidth, 0);
                            return;
                        } else {
                            // The int cast truncates fractional travel toward zero, so sub-pixel
                            // movement in each event is dropped.
                            adManager.contentView.scrollBy((int) y, 0);
                            return;
                        }
                    case MotionEvent.ACTION_UP:
                        if (!adManager.leftScrollState.dragging) {
                            return;
                        }
                        int i;
                        int scrollX2 = adManager.contentView.getScrollX();
                        if (adManager.leftScrollState.directionLeft) {
                            // Example: width 300, scrollX -130. Opening scrolls by -170 to reach
                            // -300; closing scrolls by 130 to reach 0.
                            i = -(adManager.leftPanelWidth + scrollX2);
                        } else {
                            i = -scrollX2;
                        }
                        adManager.scroller.startScroll(scrollX2, 0, i, 0, adManager.leftScrollDuration);
                        adManager.invalidate();
                        return;
                    default:
                        return;
                }
            default:
                adManager = this.panel;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        adManager.rightScrollState.lastX = event.getX();
                        //noinspection SuspiciousNameCombination
                        adManager.rightScrollState.dragging = adManager.contentView.getScrollX() != 0;
                        return;
                    case MotionEvent.ACTION_MOVE:
                        if (!adManager.rightScrollState.dragging) {
                            return;
                        }
                        float x = event.getX();
                        float y = adManager.rightScrollState.lastX - x;
                        float scrollX = adManager.contentView.getScrollX();
                        float f3 = scrollX + y;
                        // The right panel opens with a leftward move (smaller x), the mirror of
                        // the left case.
                        adManager.rightScrollState.directionLeft = x < adManager.rightScrollState.lastX;
                        adManager.rightScrollState.lastX = x;
                        // Right panel offsets run from 0 (closed) to rightPanelWidth (open);
                        // targets outside that range snap to the nearer end.
                        if (f3 < 0) {
                            adManager.contentView.scrollTo(0, 0);
                        } else if (f3 < adManager.rightPanelWidth) {
                            adManager.contentView.scrollBy((int) y, 0);
                        } else {
                            adManager.contentView.scrollTo(adManager.rightPanelWidth, 0);
                        }
                        return;
                    case MotionEvent.ACTION_UP:
                        if (!adManager.rightScrollState.dragging) {
                            return;
                        }
                        int scrollX2 = adManager.contentView.getScrollX();
                        // Example: width 300, scrollX 120. Opening moves by 180 to reach 300;
                        // closing moves by -120 to reach 0.
                        int x2 = adManager.rightScrollState.directionLeft ? adManager.rightPanelWidth - scrollX2 : -scrollX2;
                        adManager.scroller.startScroll(scrollX2, 0, x2, 0, adManager.rightScrollDuration);
                        adManager.invalidate();
                        return;
                    default:
                        return;
                }
        }
    }
}
