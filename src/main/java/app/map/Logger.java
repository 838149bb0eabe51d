/*
 * Two helpers under tag "amap-util": log writes a warning and error an error, each with
 * "Class.method" and the stack trace.
 */
package app.map;

import android.util.Log;

/** Logs failures of the map's utility code. */
public final class Logger {
    private Logger() {}

    public static void log(String className, String method, Throwable t) {
        Log.w("amap-util", className + "." + method, t);
    }

    public static void error(String className, String method, Throwable t) {
        Log.e("amap-util", className + "." + method, t);
    }
}
