// Stand-in for com.apkfuns.logutils.LogUtils (LogUtils library, not served): writes to android.util.Log.
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(Object message) {
        Log.e(TAG, text(message));
    }

    /**
     * Joins the arguments line by line; the library formats the first with the rest.
     */
    public static void e(Object... messages) {
        StringBuilder sb = new StringBuilder();
        if (messages != null) {
            for (Object m : messages) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(text(m));
            }
        }
        Log.e(TAG, sb.toString());
    }

    private static String text(Object o) {
        if (o instanceof Throwable) return Log.getStackTraceString((Throwable) o);
        return String.valueOf(o);
    }
}
