package app.collage.layout;

import android.view.View;

/**
 * Takes the clicks of the editor's buttons. CollageView keeps it as its clickListener and casts it
 * back to CreateCollageActivity when a "+" is tapped.
 */
public interface OnButtonClickListener extends View.OnClickListener {
}
