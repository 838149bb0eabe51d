/*
 * Writes map errors to the Android log under one tag through several entry points that behave
 * alike, and keeps the SDK description passed to write() while handing it on to SdkRegistry.
 */
package app.map;

import android.content.Context;
import android.util.Log;

/** Error log of the map SDK pieces: errors are written to the Android log with their place. */
public final class ErrorLog {
    private ErrorLog() {}

    private static final String TAG = "amap-error";
    /** The SDK last registered through write. */
    public static AppInfo sdkInfo;

    public static void log(String className, String method, Throwable t) {
        Log.e(TAG, className + "." + method, t);
    }

    public static void log(Throwable t) {
        // Without a place, the throwable's own text (or "null") becomes the message.
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logThrowable(String className, String method, Throwable t) {
        Log.e(TAG, className + "." + method, t);
    }

    public static void error(String className, String method, Throwable t) {
        Log.e(TAG, className + "." + method, t);
    }

    public static void record(String className, String method, Throwable t) {
        Log.e(TAG, className + "." + method, t);
    }

    public static void report(String className, String method, Throwable t) {
        Log.e(TAG, className + "." + method, t);
    }

    /** Registers the SDK whose errors are reported; a null info is ignored. */
    public static void write(Context context, AppInfo info) {
        if (info == null) {
            return;
        }
        // The context is not used; sdkInfo is replaced on each call, so the last registration
        // wins.
        sdkInfo = info;
        SdkRegistry.register(info);
    }
}
