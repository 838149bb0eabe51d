/*
 * Static logger that cannot be instantiated.
 */
package tracking;

import android.util.Log;

/** Records named app events in the log. */
public final class EventTracker {
    private EventTracker() {}

    public static void track(String event) {
        // Null events are dropped silently; all others go to the info log.
        if (event != null) {
            Log.i("EventTracker", event);
        }
    }
}
