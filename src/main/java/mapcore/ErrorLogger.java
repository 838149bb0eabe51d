/*
 * Sends map failures to the warning log under one tag, stack trace included.
 */
package mapcore;

import android.util.Log;

import java.io.Closeable;

/**
 * Error log of the map pieces: record logs a failure; closeQuietly closes without failing.
 */
public final class ErrorLogger {

    private static final String TAG = "MapError";

    private ErrorLogger() {
    }

    public static void record(Throwable t) {
        Log.w(TAG, t);
    }

    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            record(t);
        }
    }
}
