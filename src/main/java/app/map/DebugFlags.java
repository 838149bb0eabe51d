/*
 * Global mutable statics read by the map pieces. Both log switches start off, and userAgent has a
 * fixed default.
 */
package app.map;

/** Debug switches and the user agent of the web map's requests. */
public final class DebugFlags {
    private DebugFlags() {}

    /** Debug logs of the map pieces. */
    public static boolean enabled = false;
    /** Logs of every script call sent to the map page. */
    public static boolean logEnabled = false;
    public static String userAgent = "AMAP_SDK_Android_3DMap_lite";
}
