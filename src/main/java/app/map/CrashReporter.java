/*
 * Writes the throwable to Logcat at error level under the tag amap-crash, with className.method as
 * the message.
 */
package app.map;

import android.util.Log;

/** Logs exceptions caught in map callbacks. */
public final class CrashReporter {
    private CrashReporter() {}

    public static void logException(String className, String method, Throwable t) {
        Log.e("amap-crash", className + "." + method, t);
    }
}
