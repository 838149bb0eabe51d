/*
 * reportStatus stores the value in a volatile static, so other threads see the latest status, and
 * writes it to the debug log.
 */
package map;

import android.util.Log;

/** Reports whether a feature configuration ended enabled (1) or disabled (0). */
public class StatusCallback {
    /** The status last reported, -1 before any. */
    public static volatile int lastStatus = -1;

    public static void reportStatus(int status) {
        lastStatus = status;
        Log.d("StatusCallback", "status " + status);
    }
}
