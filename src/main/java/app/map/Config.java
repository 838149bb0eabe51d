/*
 * Two global static switches, both off by default and writable from any code.
 */
package app.map;

/** Debug switches of the map helpers (coordinate offsets, info windows). */
public final class Config {
    private Config() {}

    public static boolean debug = false;
    public static boolean debugEnabled = false;
}
