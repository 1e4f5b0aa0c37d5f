/*
 * Scales the selected collage piece while the user pinches. Each onScale call clamps the
 * detector's factor and looks up the selected piece in the current layout. It then scales the
 * piece either through its own scale call or by post-scaling its image matrix around its bounds
 * centre, and redraws.
 */
package com.minebex.lib;

import android.view.ScaleGestureDetector;

import collage.CollageLayout;
import collage.CollagePiece;

public final class CollageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CollageActivity activity;
    public final CollageActivity.CollageView collageView;

    public CollageScaleListener(CollageActivity activity, CollageActivity.CollageView collageView) {
        this.activity = activity;
        this.collageView = collageView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        CollageActivity.CollageView collageView = this.collageView;
        // A negative index means nothing is selected, so the gesture is consumed with no change.
        if (collageView.selectedPieceIndex >= 0) {
            collageView.scaleFactor = scaleGestureDetector.getScaleFactor();
            scaleGestureDetector.isInProgress();
            // The factor measures the change since the previous event, so this clamp limits each
            // step rather than the total zoom; a raw 6.0 becomes 5.0.
            collageView.scaleFactor = Math.max(0.1f, Math.min(collageView.scaleFactor, 5.0f));
            CollagePiece piece = ((CollageLayout) collageView.layoutList.get(collageView.currentLayoutIndex)).pieces[collageView.selectedPieceIndex];
            collageView.selectedPiece = piece;
            if (this.activity.directDrawMode) {
                float f = collageView.scaleFactor;
                piece.scale(f, f);
            } else {
                float f = collageView.scaleFactor;
                float centerX = piece.bounds.centerX();
                float centerY = collageView.selectedPiece.bounds.centerY();
                // Scaling about the centre of the bounds keeps the piece in place instead of
                // growing it away from its origin.
                piece.imageMatrix.postScale(f, f, centerX, centerY);
                piece.updateBounds();
            }
            collageView.invalidate();
            collageView.requestLayout();
        }
        // Returning true marks the event as handled, so the next factor is measured from this
        // event.
        return true;
    }
}
