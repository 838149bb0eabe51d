/*
 * Null-tolerant wrapper over Density.md5: null stays null, other text becomes 32 lowercase hex
 * characters.
 */
package app.map;

/** Hashes of the map's cached scripts. */
public final class HashUtil {
    private HashUtil() {}

    /** MD5 of text in hex, or null for null text. */
    public static String md5(String text) {
        return text == null ? null : Density.md5(text);
    }
}
