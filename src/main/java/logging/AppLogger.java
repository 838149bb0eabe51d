/*
 * Writes the speech module's log lines to the Android log under one tag. log and debug both write
 * at debug level and info writes at info level. error and logCurrentError name the first stack
 * frame outside this class as the place of an error.
 */
package logging;

import android.util.Log;

/** Log of the speech module, under one tag. */
public final class AppLogger {

    private static final String TAG = "MscSpeechLog";

    /** Level of the speech SDK's own log. */
    public static com.iflytek.cloud.msc.util.log.DebugLog$a logLevel = com.iflytek.cloud.msc.util.log.DebugLog$a.INFO;

    private AppLogger() {}

    /**
     * String.valueOf turns a null message into the text "null", so a null argument still gives a
     * log line.
     */
    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** Logs that an error was caught at the caller's place. */
    public static void error() {
        logCurrentError();
    }

    /** Logs the caller's place as the place of an error. */
    public static void logCurrentError() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StackTraceElement caller = null;
        // The trace starts in logCurrentError itself, and when called through error() it also
        // holds error's frame. Skipping every frame of this class therefore leaves the caller's
        // frame. If no such frame remains, the place is written as "?".
        for (StackTraceElement element : stack) {
            if (!element.getClassName().equals(AppLogger.class.getName())) {
                caller = element;
                break;
            }
        }
        Log.e(TAG, "error at " + (caller == null ? "?" : caller.toString()));
    }
}
