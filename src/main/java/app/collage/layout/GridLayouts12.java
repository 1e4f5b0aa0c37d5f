/*
 * Lookup tables for ten collage layouts, keyed by their drawable ids. Entry i of layoutIds, points
 * and polygons all describe the same layout, and both getters turn a drawable id into that index
 * with a switch, then hand back the stored arrays. getPolygons is static, but getPoints reads the
 * per-instance points table and so needs an object. Either getter yields null for an id outside
 * layoutIds, such as one from GridLayouts6, so callers must check the result.
 */
package app.collage.layout;

import com.dalmero.minebex.R;

/**
 * Holds only data and lookups. The static tables are shared by all users, while each new instance
 * builds its own points table.
 */
public final class GridLayouts12 {

    /**
     * Order matters: position i here must match points[i], polygons[i] and the case that returns
     * index i in both getters, so a new layout has to go into every table and both switches at the
     * same index.
     */
    public final static int[] layoutIds = {R.drawable.layout_basic_1_1, R.drawable.layout_basic_1_2, R.drawable.layout_basic_1_3,
            R.drawable.layout_basic_1_4, R.drawable.layout_basic_1_5, R.drawable.layout_basic_1_6, R.drawable.layout_basic_1_7,
            R.drawable.layout_basic_1_8, R.drawable.layout_basic_1_9, R.drawable.layout_basic_1_10};

    // One point per cell of each layout, in the 600x600 layout space
    public final float[][][] points = new float[][][] {
            new float[][] { new float[] { 180f, 290f } },
            new float[][] { new float[] { 145f, 160f }, new float[] { 145f, 460f } },
            new float[][] { new float[] { 88f, 150f }, new float[] { 368f, 290f } },
            new float[][] { new float[] { 172f, 196f }, new float[] { 400f, 350f } },
            new float[][] { new float[] { 170f, 190f }, new float[] { 415f, 500f } },
            new float[][] { new float[] { 300f, 280f }, new float[] { 305f, 510f } },
            new float[][] { new float[] { 125f, 240f }, new float[] { 470f, 240f }, new float[] { 350f, 460f } },
            new float[][] { new float[] { 300f, 280f }, new float[] { 95f, 500f }, new float[] { 300f, 500f },
                    new float[] { 510f, 500f } },
            new float[][] { new float[] { 160f, 175f }, new float[] { 435f, 175f }, new float[] { 160f, 425f },
                    new float[] { 435f, 425f } },
            new float[][] { new float[] { 120f, 110f }, new float[] { 120f, 275f }, new float[] { 345f, 190f },
                    new float[] { 185f, 495f }, new float[] { 460f, 500f } }
    };

    // Cell outlines of each layout, in the 600x600 layout space
    public static final float[][][][] polygons = new float[][][][] {

            new float[][][] { new float[][] { new float[] { 0f, 0f }, new float[] { 600f, 0f }, new float[] { 600f, 600f },
                    new float[] { 0f, 600f }, new float[] { 0f, 0f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 300f, 0f }, new float[] { 300f, 330f },
                    new float[] { 0f, 330f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {0f, 330f}, new float[] { 300f, 330f }, new float[] { 300f, 600f },
                            new float[] { 0f, 600f }, new float[] { 0f, 330f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 522f, 0f }, new float[] { 203f, 320f },
                    new float[] { 0f, 290f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {0f, 526f}, new float[] { 212f, 310f }, new float[] { 245f, 278f },
                            new float[] { 522f, 0f }, new float[] { 600f, 0f }, new float[] { 600f, 600f },
                            new float[] { 0f, 600f }, new float[] { 0f, 526f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 325f, 0f }, new float[] { 325f, 203f },
                    new float[] { 261f, 203f }, new float[] { 261f, 450f }, new float[] { 0f, 450f },
                    new float[] { 0f, 0f } },

                    new float[][] { new float[] {261f, 203f}, new float[] { 544f, 203f }, new float[] { 544f, 600f },
                            new float[] { 261f, 600f }, new float[] { 261f, 203f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 350f, 0f }, new float[] { 350f, 395f },
                    new float[] { 0f, 395f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {0f, 395f}, new float[] { 600f, 395f }, new float[] { 600f, 600f },
                            new float[] { 0f, 600f }, new float[] { 0f, 395f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 402f },
                    new float[] { 0f, 402f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {0f, 402f}, new float[] { 600f, 402f }, new float[] { 600f, 600f },
                            new float[] { 0f, 600f }, new float[] { 0f, 402f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 310f, 0f }, new float[] { 310f, 322f },
                    new float[] { 217f, 322f }, new float[] { 217f, 503f }, new float[] { 0f, 503f },
                    new float[] { 0f, 0f } },

                    new float[][] { new float[] {310f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 358f },
                            new float[] { 477f, 358f }, new float[] { 477f, 322f }, new float[] { 310f, 322f },
                            new float[] { 310f, 0f } },

                    new float[][] { new float[] {217f, 322f}, new float[] { 477f, 322f }, new float[] { 477f, 600f },
                            new float[] { 217f, 600f }, new float[] { 217f, 322f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 403f },
                    new float[] { 0f, 403f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {0f, 404f}, new float[] { 198f, 404f }, new float[] { 198f, 600f },
                            new float[] { 0f, 600f }, new float[] { 0f, 404f } },

                    new float[][] { new float[] {198f, 404f}, new float[] { 401f, 404f }, new float[] { 401f, 600f },
                            new float[] { 198f, 600f }, new float[] { 198f, 404f } },

                    new float[][] { new float[] {401f, 404f}, new float[] { 600f, 404f }, new float[] { 600f, 600f },
                            new float[] { 401f, 600f }, new float[] { 401f, 404f } } },

            new float[][][] { new float[][] { new float[] { 0f, 0f }, new float[] { 300f, 0f }, new float[] { 300f, 300f },
                    new float[] { 0f, 300f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] { 300f, 0f }, new float[] { 600f, 0f }, new float[] { 600f, 300f },
                            new float[] { 300f, 300f }, new float[] { 300f, 0f } },

                    new float[][] { new float[] {0f, 300f}, new float[] { 300f, 300f }, new float[] { 300f, 600f },
                            new float[] { 0f, 600f }, new float[] { 0f, 300f } },

                    new float[][] { new float[] {300f, 300f}, new float[] { 600f, 300f }, new float[] { 600f, 600f },
                            new float[] { 300f, 600f }, new float[] { 300f, 300f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 226f, 0f }, new float[] { 226f, 216f },
                    new float[] { 0f, 216f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {0f, 216f}, new float[] { 226f, 216f }, new float[] { 226f, 335f },
                            new float[] { 0f, 335f }, new float[] { 0f, 216f } },

                    new float[][] { new float[] {226f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 395f },
                            new float[] { 226f, 395f }, new float[] { 226f, 0f } },

                    new float[][] { new float[] {0f, 395f}, new float[] { 354f, 395f }, new float[] { 354f, 600f },
                            new float[] { 0f, 600f }, new float[] { 0f, 395f } },

                    new float[][] { new float[] {354f, 395f}, new float[] { 600f, 395f }, new float[] { 600f, 600f },
                            new float[] { 354f, 600f }, new float[] { 354f, 395f } } }
    };

    /**
     * Returns one x,y pair per cell, in the same order as the outlines getPolygons gives for the
     * same id. For example, layout_basic_1_7 gives three pairs, (125,240), (470,240) and
     * (350,460), and (125,240) falls inside its first outline, which spans x 0 to 310 above y 322.
     * The array returned is the table row itself, not a copy, so writing into it changes the
     * layout for later calls on this instance.
     */
    public final float[][] getPoints(int layoutId) {

        switch (layoutId) {

            // layout_basic_1_1 is a single cell filling the whole square, with one point at
            // (180,290).
            case R.drawable.layout_basic_1_1: return points[0];
            case R.drawable.layout_basic_1_2: return points[1];
            // layout_basic_1_3 splits the square along a slanted edge running from (522,0) toward
            // (203,320), so neither of its cells is a rectangle.
            case R.drawable.layout_basic_1_3: return points[2];
            case R.drawable.layout_basic_1_4: return points[3];
            case R.drawable.layout_basic_1_5: return points[4];
            case R.drawable.layout_basic_1_6: return points[5];
            // layout_basic_1_7 is the first entry with three cells: an L-shaped one, one with a
            // step in its lower edge at x 477, and a rectangle below them between x 217 and 477.
            case R.drawable.layout_basic_1_7: return points[6];
            case R.drawable.layout_basic_1_8: return points[7];
            // layout_basic_1_9 is a plain 2x2 grid of 300-unit squares, and each of its points
            // lies near a square's centre.
            case R.drawable.layout_basic_1_9: return points[8];
            // layout_basic_1_10 has the most cells in this class, five, so code walking the cells
            // must use the length of the returned array rather than a fixed count.
            case R.drawable.layout_basic_1_10: return points[9];

            // Ids from GridLayouts6 land here and get null.
            default: return null;
        }

    }

    /**
     * Returns the cell outlines for an id as an array of cells, each an array of x,y vertices
     * whose last vertex repeats its first. Unlike getPoints, it is static and needs no instance.
     * Like getPoints, it returns the shared table row, so a change made through it is seen by
     * every later caller.
     */
    public static float[][][] getPolygons(int layoutId) {

        switch (layoutId) {

            case R.drawable.layout_basic_1_1: return polygons[0];
            case R.drawable.layout_basic_1_2: return polygons[1];
            case R.drawable.layout_basic_1_3: return polygons[2];
            case R.drawable.layout_basic_1_4: return polygons[3];
            case R.drawable.layout_basic_1_5: return polygons[4];
            case R.drawable.layout_basic_1_6: return polygons[5];
            case R.drawable.layout_basic_1_7: return polygons[6];
            case R.drawable.layout_basic_1_8: return polygons[7];
            case R.drawable.layout_basic_1_9: return polygons[8];
            case R.drawable.layout_basic_1_10: return polygons[9];

            // Unknown ids give null rather than an exception, so a caller passing an id owned by
            // the other layout class gets no outlines and must test for null.
            default: return null;
        }

    }


}
