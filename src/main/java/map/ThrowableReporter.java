/*
 * report passes the class name, method name and throwable unchanged to DistanceUtil.logError.
 */
package map;

import app.map.DistanceUtil;

/** Error log of the location service pieces. */
public final class ThrowableReporter {
    private ThrowableReporter() {}

    public static void report(String className, String method, Throwable t) {
        DistanceUtil.logError(className, method, t);
    }
}
