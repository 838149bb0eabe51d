/*
 * Holds five groups of attribute resource ids as public static int arrays, each filled once by the
 * static initializer when the class is first used.
 */
package app.attrs;

/**
 * Declares only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class StyleableIds {
    public static final int[] commonAttrIds;
    public static final int[] animationAttrIds;
    public static final int[] layoutAttrIds;
    public static final int[] viewAttrIds;
    public static final int[] sharedAttrIds;

    static {
        // Every array lists its ids in ascending order, and an id's position within its array
        // follows from that order.
        commonAttrIds = new int[]{
                16843173,
                16843551,
                16844359,
                2130772016,
                2130772556
        };
        animationAttrIds = new int[]{
                2130772422,
                2130772423,
                2130772424,
                2130772425,
                2130772426,
                2130772427,
                2130772428
        };
        layoutAttrIds = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130772420,
                2130772429,
                2130772430,
                2130772431,
                2130773251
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
        // The first id here also appears first in commonAttrIds.
        sharedAttrIds = new int[]{
                16843173,
                16844052
        };
    }
}
