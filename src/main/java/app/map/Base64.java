/*
 * Wrapper over android.util.Base64 that uses NO_WRAP in both directions and passes null through as
 * null; decode throws IllegalArgumentException on malformed text.
 */
package app.map;

/** Base64 (without line breaks) of the map's stored and sent data. */
public final class Base64 {
    private Base64() {}

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }
}
