/*
 * A set of helpers for the web map: logging wrappers under one tag, shared static maps for phase
 * start times and request settings plus the registered SDK info, and small pure helpers for
 * comparing versions, testing a point against a polygon and collecting a view tree's text. The
 * maps are plain HashMaps with no locking.
 */
package app.map;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;

/** Logs of the web map, with the time marks and settings its statistics use. */
public final class LogUtil {
    private LogUtil() {}

    private static final String TAG = "amap-web";

    /** Start times (ms) of measured phases, such as "amap_3dmap_launchtime". */
    public static final HashMap<String, Long> timings = new HashMap<>();
    /** Settings of the map's requests, by name. */
    public static final HashMap<String, Object> settings = new HashMap<>();
    /** Description of the map SDK, set when it is registered. */
    public static AppInfo appInfo;

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static void info(String message) {
        // String.valueOf keeps a null message from reaching Log, which would throw; "null" is
        // logged instead.
        Log.i(TAG, String.valueOf(message));
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(Throwable t) {
        // log writes at warning level; logError and both error overloads write at error level.
        Log.w(TAG, String.valueOf(t), t);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(String className, String method, Throwable t) {
        Log.e(TAG, className + "." + method, t);
    }

    /**
     * Compares dotted version texts part by part as numbers ("1.10" is newer than "1.9"); a
     * missing or non-numeric part counts as 0. Returns a negative number, 0 or a positive number.
     */
    public static int compareVersion(String a, String b) {
        // split takes a regex, so the dot is escaped. A null version has no parts, so it equals
        // "0" or "0.0".
        String[] left = a == null ? new String[0] : a.split("\\.");
        String[] right = b == null ? new String[0] : b.split("\\.");
        // Looping to the longer length pads the shorter side with zeros: "1.2" equals "1.2.0" and
        // is older than "1.2.1"; "1.10" against "1.9" compares 10 with 9 and returns 1.
        int count = Math.max(left.length, right.length);
        for (int i = 0; i < count; i++) {
            int l = i < left.length ? parsePart(left[i]) : 0;
            int r = i < right.length ? parsePart(right[i]) : 0;
            if (l != r) {
                // The result here is always -1 or 1, never the size of the gap.
                return l < r ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        try {
            // trim allows spaces around a part; "1a", an empty part from "1..2" or an overflowing
            // part such as "99999999999" all count as 0.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether point lies inside the polygon (ray casting; the polygon is closed implicitly). */
    public static boolean containsPoint(List polygon, LatLng point) {
        // Fewer than three vertices cannot enclose an area, so the answer is false; elements must
        // be LatLng or the cast below throws.
        if (polygon == null || point == null || polygon.size() < 3) {
            return false;
        }
        boolean inside = false;
        int count = polygon.size();
        // j trails i by one vertex and starts at the last one, so the edge from the last vertex
        // back to the first closes the polygon.
        for (int i = 0, j = count - 1; i < count; j = i++) {
            LatLng a = (LatLng) polygon.get(i);
            LatLng b = (LatLng) polygon.get(j);
            // The first test keeps only edges that straddle the point's latitude, which also skips
            // edges of constant latitude and so avoids dividing by zero; the second asks whether
            // the crossing lies at a greater longitude. E.g. square (0,0),(0,2),(2,2),(2,0) and
            // point (1,1): two edges straddle latitude 1, crossing at longitude 0 and 2, only the
            // second lies east, one toggle gives true.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                            / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** All texts shown in view and its children, joined in drawing order. */
    public static String getViewText(View view) {
        StringBuilder builder = new StringBuilder();
        collectText(view, builder);
        return builder.toString();
    }

    /**
     * Depth-first with children in index order; a TextView, Button included, is a leaf whose text
     * is taken, other views add nothing. No separator is added, so "Title" and "Body" become
     * "TitleBody".
     */
    private static void collectText(View view, StringBuilder builder) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null) {
                builder.append(text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), builder);
            }
        }
    }
}
