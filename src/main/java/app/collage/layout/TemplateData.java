package app.collage.layout;

import com.dalmero.minebex.R;

/**
 * What the category and template screens show: entry N of ids and categoryTitles, and
 * categoryThumbsN, belong to collage family N (the value AppBase.sharedInt3 takes). A family's
 * thumbnails are its layout keys, the frame drawables, so a tapped thumbnail is the key itself.
 */
public abstract class TemplateData {

    /** The 16 category covers, in family order. */
    public static final int[] ids = {R.drawable.catalog_cover_0, R.drawable.catalog_cover_1,
            R.drawable.catalog_cover_2, R.drawable.catalog_cover_3, R.drawable.catalog_cover_4,
            R.drawable.catalog_cover_5, R.drawable.catalog_cover_6, R.drawable.catalog_cover_7,
            R.drawable.catalog_cover_8, R.drawable.catalog_cover_9, R.drawable.catalog_cover_10,
            R.drawable.catalog_cover_11, R.drawable.catalog_cover_12, R.drawable.catalog_cover_13,
            R.drawable.catalog_cover_14, R.drawable.catalog_cover_15};

    /**
     * The titles must stay in the same order as ids, all 16 of them, with entry N naming family N.
     */
    public static final String[] categoryTitles = {"Halves and Grid", "Rows", "Big and Small",
            "Classic", "Diagonals", "Shapes", "Wide Top", "Big Right", "Wide Bottom", "Slanted",
            "Uneven Grid", "Basic", "Slanted Rows", "Offset", "Narrow and Wide", "Bricks"};

    // The keys of each family, taken from its layout table so the two cannot drift apart
    public static final int[] categoryThumbs0 = GridLayouts.layoutIds;
    public static final int[] categoryThumbs1 = GridLayouts2.layoutIds;
    public static final int[] categoryThumbs2 = GridLayouts3.layoutIds;
    /**
     * Family 3's table names its keys drawableIds, not layoutIds.
     */
    public static final int[] categoryThumbs3 = GridLayouts4.drawableIds;
    public static final int[] categoryThumbs4 = GridLayouts5.layoutIds;
    public static final int[] categoryThumbs5 = GridLayouts6.layoutIds;
    public static final int[] categoryThumbs6 = GridLayouts7.layoutIds;
    public static final int[] categoryThumbs7 = GridLayouts8.layoutIds;
    /**
     * The class number is always one above the family number: family 8 takes its keys from
     * GridLayouts9.
     */
    public static final int[] categoryThumbs8 = GridLayouts9.layoutIds;
    public static final int[] categoryThumbs9 = GridLayouts10.layoutIds;
    public static final int[] categoryThumbs10 = GridLayouts11.layoutIds;
    public static final int[] categoryThumbs11 = GridLayouts12.layoutIds;
    public static final int[] categoryThumbs12 = GridLayouts13.layoutIds;
    public static final int[] categoryThumbs13 = GridLayouts14.layoutIds;
    public static final int[] categoryThumbs14 = GridLayouts15.layoutIds;
    public static final int[] categoryThumbs15 = GridLayouts16.layoutIds;
}
