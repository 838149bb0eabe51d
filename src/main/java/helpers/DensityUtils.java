/*
 * Writes the throwable to the Android error log under tag ViewHelper, with its stack trace, and
 * does not rethrow it.
 */
package helpers;

import android.util.Log;

/** Logs failures of view helpers that must not break the screen. */
public final class DensityUtils {
    private DensityUtils() {}

    public static void logError(Throwable t) {
        Log.e("ViewHelper", String.valueOf(t), t);
    }
}
