package app.collage.layout;

import com.dalmero.minebex.R;

/**
 * Collage family 15 (AppBase.sharedInt3 == 15): bricks. A layout's key is its frame drawable,
 * drawn over the photos in the 600x600 space that points and polygons share.
 */
public final class GridLayouts16 {

    /** Entry i is the key of the layout whose data sits at index i of points and polygons. */
    public static final int[] layoutIds = {R.drawable.catalog_frame_15_1, R.drawable.catalog_frame_15_2, R.drawable.catalog_frame_15_3};

    // One point per cell of each layout, in the 600x600 layout space
    public final float[][][] points = new float[][][] {
            new float[][] { new float[] { 125f, 300f }, new float[] { 425f, 300f } },
            new float[][] { new float[] { 200f, 100f }, new float[] { 500f, 100f }, new float[] { 300f, 400f } },
            new float[][] { new float[] { 200f, 150f }, new float[] { 500f, 150f }, new float[] { 100f, 450f }, new float[] { 400f, 450f } }
    };

    // Cell outlines of each layout, in the 600x600 layout space; the last point repeats the first
    public static final float[][][][] polygons = new float[][][][] {
            new float[][][] {
                    new float[][] { new float[] { 0f, 0f }, new float[] { 250f, 0f }, new float[] { 250f, 600f }, new float[] { 0f, 600f }, new float[] { 0f, 0f } },
                    new float[][] { new float[] { 250f, 0f }, new float[] { 600f, 0f }, new float[] { 600f, 600f }, new float[] { 250f, 600f }, new float[] { 250f, 0f } } },

            new float[][][] {
                    new float[][] { new float[] { 0f, 0f }, new float[] { 400f, 0f }, new float[] { 400f, 200f }, new float[] { 0f, 200f }, new float[] { 0f, 0f } },
                    new float[][] { new float[] { 400f, 0f }, new float[] { 600f, 0f }, new float[] { 600f, 200f }, new float[] { 400f, 200f }, new float[] { 400f, 0f } },
                    new float[][] { new float[] { 0f, 200f }, new float[] { 600f, 200f }, new float[] { 600f, 600f }, new float[] { 0f, 600f }, new float[] { 0f, 200f } } },

            new float[][][] {
                    new float[][] { new float[] { 0f, 0f }, new float[] { 400f, 0f }, new float[] { 400f, 300f }, new float[] { 0f, 300f }, new float[] { 0f, 0f } },
                    new float[][] { new float[] { 400f, 0f }, new float[] { 600f, 0f }, new float[] { 600f, 300f }, new float[] { 400f, 300f }, new float[] { 400f, 0f } },
                    new float[][] { new float[] { 0f, 300f }, new float[] { 200f, 300f }, new float[] { 200f, 600f }, new float[] { 0f, 600f }, new float[] { 0f, 300f } },
                    new float[][] { new float[] { 200f, 300f }, new float[] { 600f, 300f }, new float[] { 600f, 600f }, new float[] { 200f, 600f }, new float[] { 200f, 300f } } }
    };

    /** Returns the stored array itself, or null for a key this family does not hold. */
    public final float[][] getPoints(int layoutId) {
        // Case labels must be constant expressions, so this switch needs final R.drawable fields.
        // Unknown keys reach the default.
        switch (layoutId) {
            // Case indexes follow layoutIds order. Example: layout 15_1 splits at x = 250, so its
            // points 125 and 425 are the centers of the spans 0 to 250 and 250 to 600.
            case R.drawable.catalog_frame_15_1: return points[0];
            case R.drawable.catalog_frame_15_2: return points[1];
            case R.drawable.catalog_frame_15_3: return points[2];
            // Null for any key outside this family, so check the result before use.
            default: return null;
        }
    }

    /** Returns the shared cell outlines for the key, or null for a key this family does not hold. */
    public static float[][][] getPolygons(int layoutId) {
        switch (layoutId) {
            // Cells here must stay in the same order as points. In layout 15_3 the rows split at x
            // = 400 on top and x = 200 below, giving centers (200, 150), (500, 150), (100, 450)
            // and (400, 450).
            case R.drawable.catalog_frame_15_1: return polygons[0];
            case R.drawable.catalog_frame_15_2: return polygons[1];
            case R.drawable.catalog_frame_15_3: return polygons[2];
            default: return null;
        }
    }
}
