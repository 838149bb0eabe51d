/*
 * Static close helper: a null resource is skipped and any Exception from close is swallowed, so
 * only an Error can escape it.
 */
package util;

import java.io.Closeable;

/**
 * Closing without failing.
 */
public final class IoUtils {

    private IoUtils() {
    }

    /** Closes c, ignoring a null c and any failure. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
