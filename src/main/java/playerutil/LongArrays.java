/*
 * Holds one constant, 0, as a default value; the private constructor stops instances.
 */
package playerutil;

/** Defaults of the player utilities. */
public final class LongArrays {
    private LongArrays() {}

    public static final int DEFAULT_VALUE = 0;
}
