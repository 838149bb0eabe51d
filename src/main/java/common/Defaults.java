/*
 * Holds fixed style values in one shared instance, and the private constructor keeps INSTANCE the
 * only one. The fill colour uses the stroke's RGB with a much lower alpha.
 */
package common;

/** Default settings shared by the map pieces (the my-location marker style and the like). */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    /** Stroke colour of the accuracy circle (ARGB). */
    public final int strokeColor = 0xFF3A8CFF;
    /** Fill colour of the accuracy circle (ARGB). */
    public final int fillColor = 0x203A8CFF;
    public final float strokeWidth = 1.0f;

    private Defaults() {}
}
