/*
 * check and checkWithMessage throw IllegalArgumentException when the condition is false; warn
 * writes to the warning log.
 */
package media;

import android.util.Log;

/** Checks and log warnings of the media code. */
public final class Assertions {

    private Assertions() {}

    /** Throws IllegalArgumentException when expression is false. */
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IllegalArgumentException with the message when expression is false. */
    public static void checkWithMessage(boolean expression, Object message) {
        if (!expression) {
            // The message is built only on failure, and String.valueOf turns a null message into
            // "null".
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
