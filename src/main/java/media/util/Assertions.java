/*
 * Throws unchecked exceptions without a message when a condition fails: IllegalArgumentException
 * for a bad argument, IllegalStateException for a call made in the wrong state. The class cannot
 * be instantiated.
 */
package media.util;

/** Argument and state checks of the media code. */
public final class Assertions {

    private Assertions() {}

    /** Throws IllegalArgumentException when expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalStateException when expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
