/*
 * Holds seven collage grid layouts as polygon cells in a 600 by 600 coordinate space, keyed by
 * drawable resource id. The static shapes table and the instance anchors table are both indexed in
 * parallel with drawableIds, and getPolygons and getPoints turn a resource id into that index by
 * linear search, returning null for an id not listed.
 */
package app.collage.layout;

/**
 * Every polygon repeats its first vertex as its last and every coordinate lies between 0 and 600,
 * so each cell is a closed outline within one shared square.
 */
public final class GridLayouts4 {

    /**
     * Entry i is the resource id for shapes[i] and anchors[i]; the lookups return the first
     * matching position, so the order here defines each layout's index.
     */
    public static final int[] drawableIds = {
            0x7f0802c8,
            0x7f0802c9,
            0x7f0802ca,
            0x7f0802cb,
            0x7f0802cc,
            0x7f0802cd,
            0x7f0802ce
    };

    /**
     * Indexed as [layout][cell][vertex][x or y]. Layout 0 pairs a left block, widening from x 272
     * to x 328 below about y 383, with an upper-right block ending near y 386; layout 1 splits at
     * x 305; layout 2 makes columns at 202 and 394; layouts 3 and 4 make rows at 182 and 408, and
     * at 201 and 396; layout 5 has full-height outer columns and a center column only down to y
     * 211; layout 6 lists eight cells row by row around an uncovered center.
     */
    public static final float[][][][] shapes = {
            {
                    // vertical split
                    {   // left column
                            {0, 0},
                            {272, 0},
                            {272, 383},
                            {328, 385},
                            {328, 600},
                            {0, 600},
                            {0, 0}
                    },
                    {   // right column
                            {272, 0},
                            {600, 0},
                            {600, 386},
                            {328, 385},
                            {272, 383},
                            {272, 0}
                    }
            },
            {
                    // vertical split
                    {   // left column
                            {0, 0},
                            {305, 0},
                            {305, 600},
                            {0, 600},
                            {0, 0}
                    },
                    {   // right column
                            {305, 0},
                            {600, 0},
                            {600, 600},
                            {305, 600},
                            {305, 0}
                    }
            },
            {
                    // vertical split
                    {   // left column
                            {0, 0},
                            {202, 0},
                            {202, 600},
                            {0, 600},
                            {0, 0}
                    },
                    {   // center column
                            {202, 0},
                            {394, 0},
                            {394, 600},
                            {202, 600},
                            {202, 0}
                    },
                    {   // right column
                            {394, 0},
                            {600, 0},
                            {600, 600},
                            {394, 600},
                            {394, 0}
                    }
            },
            {
                    // horizontal split
                    {   // top row
                            {0, 0},
                            {600, 0},
                            {600, 182},
                            {0, 182},
                            {0, 0}
                    },
                    {   // center row
                            {0, 182},
                            {600, 182},
                            {600, 408},
                            {0, 408},
                            {0, 182}
                    },
                    {   // bottom row
                            {0, 408},
                            {600, 408},
                            {600, 600},
                            {0, 600},
                            {0, 408}
                    }
            },
            {
                    // horizontal split
                    {   // top row
                            {0, 0},
                            {600, 0},
                            {600, 201},
                            {0, 201},
                            {0, 0}
                    },
                    {   // center row
                            {0, 201},
                            {600, 201},
                            {600, 396},
                            {0, 396},
                            {0, 201}
                    },
                    {   // bottom row
                            {0, 396},
                            {600, 396},
                            {600, 600},
                            {0, 600},
                            {0, 396}
                    }
            },
            {
                    // vertical split
                    {   // left column
                            {0, 0},
                            {198, 0},
                            {198, 211},
                            {201, 211},
                            {201, 600},
                            {0, 600},
                            {0, 0}
                    },
                    {   // center column
                            {198, 0},
                            {400, 0},
                            {400, 211},
                            {198, 211},
                            {198, 0}
                    },
                    {   // right column
                            {400, 0},
                            {600, 0},
                            {600, 600},
                            {397, 600},
                            {397, 211},
                            {400, 211},
                            {400, 0}
                    }
            },
            {
                    {   // top left cell
                            {0, 0},
                            {201, 0},
                            {201, 201},
                            {0, 201},
                            {0, 0}
                    },
                    {   // top center cell
                            {201, 0},
                            {398, 0},
                            {398, 201},
                            {201, 201},
                            {201, 0}
                    },
                    {   // top right cell
                            {398, 0},
                            {600, 0},
                            {600, 201},
                            {398, 201},
                            {398, 0}
                    },
                    {   // center left cell
                            {0, 201},
                            {201, 201},
                            {201, 397},
                            {0, 397},
                            {0, 201}
                    },
                    {   // center right cell
                            {397, 201},
                            {600, 201},
                            {600, 398},
                            {398, 398},
                            {397, 201}
                    },
                    {   // bottom left cell
                            {0, 397},
                            {200, 397},
                            {200, 600},
                            {0, 600},
                            {0, 397}
                    },
                    {   // bottom center cell
                            {200, 397},
                            {397, 397},
                            {397, 600},
                            {200, 600},
                            {200, 397}
                    },
                    {   // bottom right cell
                            {397, 397},
                            {600, 397},
                            {600, 600},
                            {397, 600},
                            {397, 397}
                    }
            },
    };

    /**
     * For each layout, one point per polygon in the same order, each inside the matching polygon
     * of shapes: layout 1's (190, 300) and (425, 300) sit in the columns on either side of x 305,
     * and layout 6's eight points follow its cells row by row at 100, 300 and 500.
     */
    public final float[][][] anchors = {
            {
                    {140, 445},
                    {440, 170}
            },
            {
                    {190, 300},
                    {425, 300}
            },
            {
                    {100, 465},
                    {300, 465},
                    {500, 465}
            },
            {
                    {460, 80},
                    {460, 295},
                    {460, 500}
            },
            {
                    {120, 95},
                    {295, 275},
                    {320, 470}
            },
            {
                    {100, 230},
                    {295, 105},
                    {510, 230}
            },
            {
                    {100, 100},
                    {300, 100},
                    {500, 100},
                    {100, 300},
                    {500, 300},
                    {100, 500},
                    {300, 500},
                    {500, 500}
            }
    };

    public static float[][][] getPolygons(int rid) {
        // flag counts the ids passed before the first match; with no match the loop runs to the
        // end and flag equals the table length, 7.
        int flag = 0;
        for (int id : drawableIds) {
            if (id == rid) break;
            flag++;
        }
        // Example: rid equal to the third id gives flag 2 and the three-column layout, while an
        // unknown rid gives 7 and null. The returned array is the shared static one, so changes
        // made to it by a caller alter that layout for every later lookup.
        return(flag < drawableIds.length)
        ? shapes[flag]
        : null;
    }

    /**
     * This mirrors getPolygons, but it is an instance method because anchors is not static.
     */
    public final float[][] getPoints(int rid) {
        // Same search as getPolygons, so for any rid both return entries of the same layout.
        int flag = 0;
        for (int id : drawableIds) {
            if (id == rid) break;
            flag++;
        }
        // Returns the inner anchors array itself, holding one point per polygon of the matching
        // layout.
        return (flag < drawableIds.length)
        ? anchors[flag]
        : null;
    }

}
