package app.collage.layout;

import java.util.ArrayList;

/**
 * Static lookup tables used by the layout panel.
 */
public abstract class LayoutIdTables {
    public static int[] idToIndex;
    public static int[] idToValue;

    static {
        // Both tables are null here, so idToIndex must be assigned before any layout button is
        // tapped.
        new ArrayList<>();
        idToIndex = null;
        idToValue = null;
    }
}
