/*
 * A Path paired with a Paint, held in two mutable fields.
 */
package app.collage.layout;

import android.graphics.Paint;
import android.graphics.Path;

public final class StrokePath {

    public Path path;
    public Paint paint;
}
