/*
 * Single helper: error level, tag "amap-loc", message "Class.method" and the stack trace.
 */
package app.map;

import android.util.Log;

/** Logs failures of the location pieces. */
public final class GpsLog {
    private GpsLog() {}

    public static void logError(String className, String method, Throwable t) {
        Log.e("amap-loc", className + "." + method, t);
    }
}
