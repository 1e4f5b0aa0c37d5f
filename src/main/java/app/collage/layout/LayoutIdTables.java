package app.collage.layout;

/**
 * Static lookup tables used by the layout panel.
 */
public abstract class LayoutIdTables {
    public static int[] layoutKeys;
    public static int[] layoutFamilies;

    static {
        // Every layout of every family in turn: a layout button's view id is its place here,
        // layoutKeys gives its layout key (the frame drawable) and layoutFamilies its family (the
        // value AppBase.sharedInt3 takes).
        int[][] families = {TemplateData.categoryThumbs0, TemplateData.categoryThumbs1,
                TemplateData.categoryThumbs2, TemplateData.categoryThumbs3, TemplateData.categoryThumbs4,
                TemplateData.categoryThumbs5, TemplateData.categoryThumbs6, TemplateData.categoryThumbs7,
                TemplateData.categoryThumbs8, TemplateData.categoryThumbs9, TemplateData.categoryThumbs10,
                TemplateData.categoryThumbs11, TemplateData.categoryThumbs12, TemplateData.categoryThumbs13,
                TemplateData.categoryThumbs14, TemplateData.categoryThumbs15};
        int count = 0;
        for (int[] keys : families) {
            count += keys.length;
        }
        layoutKeys = new int[count];
        layoutFamilies = new int[count];
        int id = 0;
        for (int family = 0; family < families.length; family++) {
            for (int key : families[family]) {
                layoutKeys[id] = key;
                layoutFamilies[id] = family;
                id++;
            }
        }
    }
}
