package app.res;

public abstract class ResourceIds {
    /**
     * Ten fixed integer values, kept in this order.
     */
    public static final int[] resourceIds = new int[]{
        2130968809, 2130968810, 2130969478, 2130969479, 2130969480,
        2130969481, 2130969482, 2130969483, 2130969484, 2130969485
    };
}
