/*
 * Layout tables for fourteen collage layouts, built the same way as GridLayouts12 but keyed by the
 * layout_basic_2_* drawable ids. Index i of layoutIds, points and polygons describes one layout,
 * and getPoints and getPolygons translate an id to that index with a switch and return the stored
 * arrays as they are. points is an instance field, so getPoints needs an object, while getPolygons
 * and layoutIds are static. An id not listed here yields null from both getters, which leaves it
 * to the caller to ask the class that owns the id.
 */
package app.collage.layout;

import com.dalmero.minebex.R;

/**
 * Every member is a data table or a lookup into one. Nothing here changes after construction, but
 * the arrays handed out are the tables themselves and can be written through.
 */
public final class GridLayouts6 {

    /**
     * The order of these fourteen ids fixes each layout's index: layoutIds[i] is described by
     * points[i] and polygons[i] and must map to i in both switches. Inserting an id anywhere but
     * at the end therefore means renumbering every later case and table row.
     */
    public static final int[] layoutIds = {R.drawable.layout_basic_2_1, R.drawable.layout_basic_2_2,
            R.drawable.layout_basic_2_3, R.drawable.layout_basic_2_4, R.drawable.layout_basic_2_5,
            R.drawable.layout_basic_2_6, R.drawable.layout_basic_2_7, R.drawable.layout_basic_2_8,
            R.drawable.layout_basic_2_9, R.drawable.layout_basic_2_10, R.drawable.layout_basic_2_11,
            R.drawable.layout_basic_2_12, R.drawable.layout_basic_2_13, R.drawable.layout_basic_2_14};

    // One point per cell of each layout, in the 600x600 layout space
    public final float[][][] points = new float[][][] {
            new float[][] { new float[] { 450f, 170f }, new float[] { 145f, 420f } },
            new float[][] { new float[] { 100f, 235f }, new float[] { 500f, 235f } },
            new float[][] { new float[] { 140f, 155f }, new float[] { 455f, 300f } },
            new float[][] { new float[] { 270f, 390f }, new float[] { 460f, 250f } },
            new float[][] { new float[] { 95f, 350f }, new float[] { 292f, 350f }, new float[] { 500f, 350f } },
            new float[][] { new float[] { 425f, 140f }, new float[] { 200f, 355f }, new float[] { 500f, 440f } },
            new float[][] { new float[] { 80f, 250f }, new float[] { 270f, 250f }, new float[] { 425f, 250f } },
            new float[][] { new float[] { 145f, 145f }, new float[] { 145f, 450f }, new float[] { 485f, 275f } },
            new float[][] { new float[] { 100f, 300f }, new float[] { 300f, 300f }, new float[] { 500f, 300f } },
            new float[][] { new float[] { 118f, 163f }, new float[] { 100f, 465f }, new float[] { 295f, 465f },
                    new float[] { 485f, 465f } },
            new float[][] { new float[] { 205f, 235f }, new float[] { 430f, 235f }, new float[] { 200f, 450f },
                    new float[] { 425f, 450f } },
            new float[][] { new float[] { 95f, 180f }, new float[] { 307f, 340f }, new float[] { 500f, 95f },
                    new float[] { 500f, 310f } },
            new float[][] { new float[] { 65f, 65f }, new float[] { 183f, 205f }, new float[] { 307f, 103f },
                    new float[] { 400f, 378f }, new float[] { 505f, 195f } },
            new float[][] { new float[] { 118f, 68f }, new float[] { 310f, 130f }, new float[] { 485f, 60f },
                    new float[] { 120f, 223f }, new float[] { 120f, 448f }, new float[] { 315f, 440f } }
    };

    // Cell outlines of each layout, in the 600x600 layout space
    public static final float[][][][] polygons = new float[][][][] {
            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 322f },
                    new float[] { 315f, 317f }, new float[] { 290f, 288f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {0f, 288f}, new float[] { 290f, 288f }, new float[] { 317f, 317f },
                            new float[] { 317f, 600f }, new float[] { 0f, 600f }, new float[] { 0f, 288f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 195f, 0f }, new float[] { 195f, 600f },
                    new float[] { 0f, 600f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {400f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 600f },
                            new float[] { 400f, 600f }, new float[] { 400f, 0f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 300f, 0f }, new float[] { 300f, 600f },
                    new float[] { 0f, 600f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {300f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 600f },
                            new float[] { 300f, 600f }, new float[] { 300f, 0f } } },

            new float[][][] { new float[][] { new float[] { 0f, 264f }, new float[] { 339f, 264f }, new float[] { 339f, 520f },
                    new float[] { 0f, 520f }, new float[] { 0f, 264f } },

                    new float[][] { new float[] { 250f, 0f }, new float[] { 600f, 0f }, new float[] { 600f, 600f },
                            new float[] { 240f, 600f }, new float[] { 261f, 520f }, new float[] { 339f, 520f },
                            new float[] { 339f, 264f }, new float[] { 262f, 264f }, new float[] { 250f, 0f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 182f, 0f }, new float[] { 182f, 600f },
                    new float[] { 0f, 600f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {182f, 0f}, new float[] { 390f, 0f }, new float[] { 390f, 600f },
                            new float[] { 182f, 600f }, new float[] { 182f, 0f } },

                    new float[][] { new float[] {390f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 600f },
                            new float[] { 390f, 600f }, new float[] { 390f, 0f } } },

            new float[][][] { new float[][] { new float[] {62f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 256f },
                    new float[] { 381f, 312f }, new float[] { 62f, 0f } },

                    new float[][] { new float[] {381f, 312f}, new float[] { 308f, 600f }, new float[] { 0f, 600f },
                            new float[] { 62f, 0f }, new float[] { 381f, 312f } },

                    new float[][] { new float[] {381f, 312f}, new float[] { 307f, 600f }, new float[] { 600f, 600f },
                            new float[] { 600f, 256f }, new float[] { 381f, 312f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 185f, 0f }, new float[] { 185f, 600f },
                    new float[] { 0f, 600f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {185f, 0f}, new float[] { 353f, 0f }, new float[] { 353f, 600f },
                            new float[] { 185f, 600f }, new float[] { 185f, 0f } },

                    new float[][] { new float[] {353f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 600f },
                            new float[] { 353f, 600f }, new float[] { 353f, 0f } } },

            new float[][][] { new float[][] { new float[] { 0f, 0f }, new float[] { 300f, 0f }, new float[] { 300f, 300f },
                    new float[] { 0f, 300f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] { 0f, 300f }, new float[] { 300f, 300f }, new float[] { 300f, 600f },
                            new float[] { 0f, 600f }, new float[] { 0f, 300f } },

                    new float[][] { new float[] { 300f, 0f }, new float[] { 600f, 0f }, new float[] { 600f, 600f },
                            new float[] { 300f, 600f }, new float[] { 300f, 0f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 200f, 0f }, new float[] { 200f, 600f },
                    new float[] { 0f, 600f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {200f, 0f}, new float[] { 400f, 0f }, new float[] { 400f, 600f },
                            new float[] { 200f, 600f }, new float[] { 200f, 0f } },

                    new float[][] { new float[] {400f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 600f },
                            new float[] { 400f, 600f }, new float[] { 400f, 0f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 336f },
                    new float[] { 0f, 336f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {0f, 336f}, new float[] { 199f, 336f }, new float[] { 199f, 600f },
                            new float[] { 0f, 600f }, new float[] { 0f, 336f } },

                    new float[][] { new float[] {199f, 336f}, new float[] { 389f, 336f }, new float[] { 389f, 600f },
                            new float[] { 199f, 600f }, new float[] { 199f, 336f } },

                    new float[][] { new float[] {389f, 336f}, new float[] { 600f, 336f }, new float[] { 600f, 600f },
                            new float[] { 389f, 600f }, new float[] { 389f, 336f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 306f, 0f }, new float[] { 306f, 340f },
                    new float[] { 0f, 340f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {306f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 340f },
                            new float[] { 306f, 340f }, new float[] { 306f, 0f } },

                    new float[][] { new float[] {0f, 340f}, new float[] { 306f, 340f }, new float[] { 306f, 600f },
                            new float[] { 0f, 600f }, new float[] { 0f, 340f } },

                    new float[][] { new float[] {306f, 340f}, new float[] { 600f, 340f }, new float[] { 600f, 600f },
                            new float[] { 306f, 600f }, new float[] { 306f, 340f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 194f, 0f }, new float[] { 194f, 600f },
                    new float[] { 0f, 600f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {194f, 0f}, new float[] { 402f, 0f }, new float[] { 402f, 600f },
                            new float[] { 194f, 600f }, new float[] { 194f, 0f } },

                    new float[][] { new float[] {402f, 0f}, new float[] { 600f, 0f }, new float[] { 600f, 214f },
                            new float[] { 402f, 214f }, new float[] { 402f, 0f } },

                    new float[][] { new float[] {402f, 214f}, new float[] { 600f, 214f }, new float[] { 600f, 600f },
                            new float[] { 402f, 600f }, new float[] { 402f, 214f } } },

            new float[][][] { new float[][] { new float[] {0f, 0f}, new float[] { 188f, 0f }, new float[] { 188f, 124f },
                    new float[] { 149f, 131f }, new float[] { 119f, 157f }, new float[] { 105f, 190f },
                    new float[] { 107f, 233f }, new float[] { 135f, 272f }, new float[] { 172f, 287f },
                    new float[] { 188f, 287f }, new float[] { 188f, 600f }, new float[] { 0f, 600f }, new float[] { 0f, 0f } },

                    new float[][] { new float[] {188f, 124f}, new float[] { 149f, 131f }, new float[] { 119f, 157f },
                            new float[] { 105f, 190f }, new float[] { 107f, 233f }, new float[] { 135f, 272f },
                            new float[] { 172f, 287f }, new float[] { 188f, 287f }, new float[] { 219f, 282f },
                            new float[] { 249f, 260f }, new float[] { 267f, 226f }, new float[] { 265f, 180f },
                            new float[] { 246f, 148f }, new float[] { 211f, 127f }, new float[] { 188f, 124f } },

                    new float[][] { new float[] {188f, 287f}, new float[] { 219f, 282f }, new float[] { 249f, 260f },
                            new float[] { 267f, 226f }, new float[] { 265f, 180f }, new float[] { 246f, 148f },
                            new float[] { 211f, 127f }, new float[] { 188f, 124f }, new float[] { 187f, 0f },
                            new float[] { 399f, 0f }, new float[] { 399f, 291f }, new float[] { 360f, 298f },
                            new float[] { 331f, 323f }, new float[] { 316f, 362f }, new float[] { 320f, 400f },
                            new float[] { 338f, 428f }, new float[] { 374f, 451f }, new float[] { 399f, 454f },
                            new float[] { 399f, 600f }, new float[] { 189f, 600f }, new float[] { 188f, 287f } },

                    new float[][] { new float[] {399f, 291f}, new float[] { 360f, 298f }, new float[] { 331f, 323f },
                            new float[] { 316f, 362f }, new float[] { 320f, 400f }, new float[] { 338f, 428f },
                            new float[] { 374f, 451f }, new float[] { 399f, 454f }, new float[] { 436f, 445f },
                            new float[] { 464f, 422f }, new float[] { 480f, 383f }, new float[] { 476f, 342f },
                            new float[] { 451f, 308f }, new float[] { 414f, 291f }, new float[] { 399f, 291f } },

                    new float[][] { new float[] {399f, 454f}, new float[] { 436f, 445f }, new float[] { 464f, 422f },
                            new float[] { 480f, 383f }, new float[] { 476f, 342f }, new float[] { 451f, 308f },
                            new float[] { 414f, 291f }, new float[] { 399f, 291f }, new float[] { 399f, 0f },
                            new float[] { 600f, 0f }, new float[] { 600f, 600f }, new float[] { 399f, 600f },
                            new float[] { 399f, 454f } } },

            new float[][][] { new float[][] { new float[] {0f, 222f}, new float[] { 41f, 222f }, new float[] { 46f, 190f },
                    new float[] { 70f, 158f }, new float[] { 106f, 142f }, new float[] { 146f, 145f },
                    new float[] { 180f, 167f }, new float[] { 197f, 201f }, new float[] { 199f, 222f },
                    new float[] { 243f, 222f }, new float[] { 243f, 0f }, new float[] { 0f, 0f }, new float[] { 0f, 22f } },

                    new float[][] { new float[] {242f, 0f}, new float[] { 371f, 0f }, new float[] { 371f, 275f },
                            new float[] { 243f, 275f }, new float[] { 242f, 0f } },

                    new float[][] { new float[] { 371f, 0f }, new float[] { 600f, 0f }, new float[] { 600f, 122f },
                            new float[] { 371f, 122f }, new float[] { 371f, 0f } },

                    new float[][] { new float[] {41f, 222f}, new float[] { 46f, 190f }, new float[] { 70f, 158f },
                            new float[] { 106f, 142f }, new float[] { 146f, 145f }, new float[] { 180f, 167f },
                            new float[] { 197f, 201f }, new float[] { 199f, 222f }, new float[] { 193f, 255f },
                            new float[] { 171f, 283f }, new float[] { 142f, 298f }, new float[] { 106f, 300f },
                            new float[] { 71f, 285f }, new float[] { 47f, 254f }, new float[] { 42f, 237f },
                            new float[] { 41f, 222f } },

                    new float[][] { new float[] {199f, 222f}, new float[] { 193f, 255f }, new float[] { 171f, 283f },
                            new float[] { 142f, 298f }, new float[] { 106f, 300f }, new float[] { 71f, 285f },
                            new float[] { 47f, 254f }, new float[] { 42f, 237f }, new float[] { 41f, 222f },
                            new float[] { 0f, 222f }, new float[] { 0f, 600f }, new float[] { 242f, 600f },
                            new float[] { 242f, 222f }, new float[] { 199f, 222f } },

                    new float[][] { new float[] { 242f, 275f }, new float[] { 372f, 275f }, new float[] { 372f, 600f },
                            new float[] { 242f, 600f }, new float[] { 242f, 275f } } }
    };

    /**
     * Returns one x,y pair per cell, listed in the same order as the outlines getPolygons returns
     * for the id, so pair k belongs to cell k. For layout_basic_2_6 the pairs are (425,140),
     * (200,355) and (500,440), one inside each of the three cells that meet at (381,312). The
     * result is this instance's own table row, not a copy.
     */
    public final float[][] getPoints(int layoutId) {

        switch (layoutId) {

            // Each returned index must equal the id's position in layoutIds. The number of pairs
            // in a row equals the number of outlines in the same row of polygons, two for this
            // layout.
            case R.drawable.layout_basic_2_1: return points[0];
            case R.drawable.layout_basic_2_2: return points[1];
            case R.drawable.layout_basic_2_3: return points[2];
            // For layout_basic_2_4, point (270,390) sits in the rectangular first cell and
            // (460,250) in the second cell, which wraps around the first cell's right side.
            case R.drawable.layout_basic_2_4: return points[3];
            case R.drawable.layout_basic_2_5: return points[4];
            case R.drawable.layout_basic_2_6: return points[5];
            case R.drawable.layout_basic_2_7: return points[6];
            case R.drawable.layout_basic_2_8: return points[7];
            case R.drawable.layout_basic_2_9: return points[8];
            case R.drawable.layout_basic_2_10: return points[9];
            case R.drawable.layout_basic_2_11: return points[10];
            case R.drawable.layout_basic_2_12: return points[11];
            // For layout_basic_2_13, points (183,205) and (400,378) are the second and fourth
            // entries, matching the two round cells in the outline table, while the other three
            // points land in the cells around them.
            case R.drawable.layout_basic_2_13: return points[12];
            case R.drawable.layout_basic_2_14: return points[13];

            // Reached for any id this class does not know, including ids that belong to
            // GridLayouts12.
            default: return null;
        }

    }

    /**
     * Returns the outlines for an id as cells of x,y vertices, in the cell order that getPoints
     * uses. Outlines may be concave and may share runs of vertices with their neighbours, as in
     * the round cells of layout_basic_2_13, so code that fills or hit-tests them cannot assume
     * rectangles or convex shapes. It is static, so it works without an instance, and the array it
     * returns is the shared table row.
     */
    public static float[][][] getPolygons(int layoutId) {

        switch (layoutId) {

            // layout_basic_2_1 has two cells whose outlines bend at (290,288) and around
            // (315,317), so neither cell is a rectangle. Its first cell reaches the top-right
            // corner, and its second runs down to the bottom-left.
            case R.drawable.layout_basic_2_1: return polygons[0];
            // layout_basic_2_2 only has cells for x 0–195 and x 400–600, so the middle strip lies
            // in no cell. Its points, (100,235) and (500,235), fall in the outer strips.
            case R.drawable.layout_basic_2_2: return polygons[1];
            // layout_basic_2_3 is two equal halves split at x 300.
            case R.drawable.layout_basic_2_3: return polygons[2];
            // In layout_basic_2_4, the second cell's outline runs through (262,264), (339,264),
            // (339,520) and (261,520), which wraps it around the right part of the first cell, the
            // rectangle x 0–339, y 264–520.
            case R.drawable.layout_basic_2_4: return polygons[3];
            // layout_basic_2_5, 2_7 and 2_9 are each three full-height strips, differing only in
            // where the splits fall: 182 and 390, 185 and 353, and 200 and 400.
            case R.drawable.layout_basic_2_5: return polygons[4];
            // layout_basic_2_6 is three four-sided cells that all share the vertex (381,312). The
            // second and third cells meet along the edge down to (308,600) and (307,600), which is
            // nearly vertical.
            case R.drawable.layout_basic_2_6: return polygons[5];
            case R.drawable.layout_basic_2_7: return polygons[6];
            // layout_basic_2_8 stacks two 300-unit squares on the left beside one full-height cell
            // covering x 300–600.
            case R.drawable.layout_basic_2_8: return polygons[7];
            case R.drawable.layout_basic_2_9: return polygons[8];
            // layout_basic_2_10 has a top band down to y 336 above three bottom cells split at x
            // 199 and 389.
            case R.drawable.layout_basic_2_10: return polygons[9];
            // layout_basic_2_11 is a 2x2 grid whose lines sit at x 306 and y 340 rather than at
            // the centre.
            case R.drawable.layout_basic_2_11: return polygons[10];
            // layout_basic_2_12 has full-height strips up to x 194 and from x 194 to 402, then
            // splits the right column at y 214 into an upper and a lower cell.
            case R.drawable.layout_basic_2_12: return polygons[11];
            // layout_basic_2_13 has five cells. Cells 1 and 3 are closed rings of vertices centred
            // near (186,205) and (398,372). Cells 0, 2 and 4 reuse those same arc vertices, so
            // their borders follow the rings exactly. Cell 2 takes the right arc of the first ring
            // and the left arc of the second.
            case R.drawable.layout_basic_2_13: return polygons[12];
            // layout_basic_2_14 has the most cells, six. Cell 3 is a ring around (120,221) with
            // point (120,223), and cells 0 and 4 trace its upper and lower arcs, with points
            // (118,68) and (120,448).
            case R.drawable.layout_basic_2_14: return polygons[13];

            // Returns null for any id outside layoutIds, the same contract as getPoints, so
            // callers need a null check on each getter's result.
            default: return null;
        }

    }


}
