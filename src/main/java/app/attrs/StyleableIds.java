package app.attrs;

public abstract class StyleableIds {
    /**
     * Each array lists attribute ids in ascending order; any index constants used with these
     * arrays depend on that order staying fixed.
     */
    public static final int[] commonAttrIds;
    public static final int[] animationAttrIds;
    public static final int[] layoutAttrIds;
    public static final int[] viewAttrIds;
    public static final int[] sharedAttrIds;

    static {
        commonAttrIds = new int[]{
                16843173,
                16843551,
                16844359,
                2130968624,
                2130969164
        };
        animationAttrIds = new int[]{
                2130969030,
                2130969031,
                2130969032,
                2130969033,
                2130969034,
                2130969035,
                2130969036
        };
        layoutAttrIds = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969028,
                2130969037,
                2130969038,
                2130969039,
                2130969859
        };
        viewAttrIds = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        // The first id here also appears first in commonAttrIds, so the two arrays share that
        // attribute.
        sharedAttrIds = new int[]{
                16843173,
                16844052
        };
    }
}
