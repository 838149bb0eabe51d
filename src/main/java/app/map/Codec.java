/*
 * Static text helpers for the statistics: date formatting in the China locale, Base64 of UTF-8
 * text, and a query string built in the same order every time. decode returns its argument
 * unchanged.
 */
package app.map;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** Text helpers of the map statistics: time stamps, record encoding and query strings. */
public final class Codec {
    private Codec() {}

    /**
     * Names kept in encoded form by the SDK are passed on as they are; no decoding is done here,
     * so the encoded text itself is the name used.
     */
    public static String decode(String encoded) {
        return encoded;
    }

    public static String formatTime(long time, String pattern) {
        // A new SimpleDateFormat is made on each call, because instances are not thread-safe. For
        // example, the pattern yyyyMMdd turns a time into an eight-digit date.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** A log record as stored: Base64 of its UTF-8 bytes. */
    public static String encode(String text) {
        try {
            // A null text throws NullPointerException. The catch covers only the charset lookup,
            // and every JVM supports UTF-8.
            return Base64.encode(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /** key=value pairs sorted by key and joined by "&", values URL-encoded. */
    public static String toQueryString(Map params) {
        if (params == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Copying into a TreeMap sorts the keys by natural order, so null keys or keys of mixed
        // types throw. For example, {b=2, a=x y} gives "a=x+y&b=2".
        for (Object o : new TreeMap(params).entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=');
            try {
                // Only values are URL-encoded and keys are appended as they are. A null value
                // becomes the text "null".
                builder.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                builder.append(entry.getValue());
            }
        }
        return builder.toString();
    }
}
