/*
 * Null-tolerant helpers: toBytes gives an empty array for null and UTF-8 bytes otherwise, and
 * toQueryString defers to Codec.
 */
package app.map;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** String helpers of the map's logs and requests. */
public final class StringUtil {
    private StringUtil() {}

    /** Names of the log kinds, indexed by their number. */
    public static final String[] names = {"log", "crash", "anr", "exception"};

    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public static String toQueryString(Map params) {
        return Codec.toQueryString(params);
    }
}
