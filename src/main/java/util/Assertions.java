/*
 * Static helpers that cannot be instantiated: two checks that throw when a condition is false, and
 * one log call.
 */
package util;

import android.util.Log;

/** Argument and state checks, and warnings to the log, of the media code. */
public final class Assertions {

    private Assertions() {}

    public static void checkArgument(boolean expression) {
        if (!expression) {
            // Thrown with no message, so the stack trace is the only clue to which check failed.
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
