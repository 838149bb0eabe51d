/*
 * Notes when the latest step happened, in boot-relative milliseconds that wall-clock changes do
 * not move. The field is volatile, so a mark written on one thread is seen on others.
 */
package logging;

import android.os.SystemClock;

/**
 * Time marks of the speech module: mark() notes the time of a step, lastMark holds the latest.
 */
public final class TraceUtil {

    public static volatile long lastMark;

    private TraceUtil() {
    }

    public static void mark() {
        lastMark = SystemClock.elapsedRealtime();
    }
}
