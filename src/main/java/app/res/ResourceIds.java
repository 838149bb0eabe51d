/*
 * Static holder for a fixed table of ten int resource id values.
 */
package app.res;

public abstract class ResourceIds {
    public static final int[] resourceIds = new int[]{
        2130772201, 2130772202, 2130772870, 2130772871, 2130772872,
        2130772873, 2130772874, 2130772875, 2130772876, 2130772877
    };
}
