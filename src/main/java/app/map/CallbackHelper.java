/*
 * Decides from fixed coordinate bounds alone whether a point gets the national offset.
 */
package app.map;

/** Tells which coordinates lie in the region where the national offset applies. */
public final class CallbackHelper {
    private CallbackHelper() {}

    /** Whether the point is inside the rough bounding box of China. */
    public static boolean needsOffset(double latitude, double longitude) {
        // All four bounds are inclusive. For example, (39.9, 116.4) is inside, while (48.8, 2.3)
        // fails on longitude.
        return longitude >= 73.66d && longitude <= 135.05d && latitude >= 3.86d && latitude <= 53.55d;
    }
}
