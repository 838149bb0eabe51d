/*
 * Constant holder; its private constructor blocks instantiation from other classes.
 */
package h0;

/** Glyph checks of text paints. */
public final class GlyphCheckConstants {
    private GlyphCheckConstants() {}

    /** Text size the glyph checks measure at. */
    public static final int a = 10;
}
