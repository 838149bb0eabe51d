/*
 * Static error logger: every entry gets the same tag, the message joins the class and method names
 * with a dot, and the throwable's stack trace is attached.
 */
package app.map;

import android.util.Log;

/** Logs failures of the statistics tasks. */
public final class AmapLogger {
    private AmapLogger() {}

    public static void log(String className, String method, Throwable t) {
        Log.e("amap-stats", className + "." + method, t);
    }
}
