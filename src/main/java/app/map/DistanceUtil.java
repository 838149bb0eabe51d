/*
 * Computes the great-circle distance between two search points with the haversine formula, and
 * offers four logging entry points that all write the same error line under one tag.
 */
package app.map;

import android.util.Log;

import com.amap.api.services.core.LatLonPoint;

/** Distances between points, and the error log of the search pieces. */
public final class DistanceUtil {
    private DistanceUtil() {}

    /**
     * Radius in metres of the sphere the distance is measured on.
     */
    private static final double EARTH_RADIUS = 6378137.0d;

    /** Great-circle distance in metres between two points. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // min(1, sqrt(h)) keeps asin from getting a value nudged above 1 by rounding for nearly
        // opposite points, which would give NaN. E.g. points 1 degree of longitude apart on the
        // equator give about 111,319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0d, Math.sqrt(h)));
    }

    /**
     * All four methods behave alike: error level, tag "amap-search", message "Class.method" and
     * the stack trace.
     */
    public static void logException(String className, String method, Throwable t) {
        Log.e("amap-search", className + "." + method, t);
    }

    public static void logError(String className, String method, Throwable t) {
        Log.e("amap-search", className + "." + method, t);
    }

    public static void reportError(String className, String method, Throwable t) {
        Log.e("amap-search", className + "." + method, t);
    }

    public static void reportException(String className, String method, Throwable t) {
        Log.e("amap-search", className + "." + method, t);
    }
}
