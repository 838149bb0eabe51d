/*
 * Holds a static clamp helper; when min exceeds max the result is always min.
 */
package media.util;

/** Number helpers of the media code. */
public final class LongArrays {

    private LongArrays() {}

    /** Returns value limited to [min, max]. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
