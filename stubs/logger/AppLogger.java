// Stand-in for the iFlytek speech SDK's logger (decompiled as logger.AppLogger; SDK not served; not the
// real SDK): writes to logcat.
package logger;

import android.util.Log;

public final class AppLogger {
    private static final String TAG = "MscSpeechLog";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** Logs where it was called from. */
    public static void printTrace() {
        Log.d(TAG, "trace", new Throwable());
    }
}
