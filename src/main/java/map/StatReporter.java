/*
 * reportCode writes the code to the info log under the tag "amap-location"; the context argument
 * is not read.
 */
package map;

import android.content.Context;
import android.util.Log;

/** Counts the location service's event codes (logged; nothing is uploaded from this host). */
public final class StatReporter {
    private StatReporter() {}

    public static void reportCode(Context context, int code) {
        Log.i("amap-location", "stat " + code);
    }
}
