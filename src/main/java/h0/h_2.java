package h0;

/** Glyph checks of text paints. */
public final class h_2 {
    private h_2() {}

    /** Text size the glyph checks measure at. */
    public static final int a = 10;
}
