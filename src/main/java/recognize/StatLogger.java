/*
 * Writes each event name at info level under the log tag "speech" and keeps nothing else.
 */
package recognize;

import android.util.Log;

/** Logs the events of a speech recognition session ("ui_frs" first result, "ui_lrs" last result). */
public final class StatLogger {
    public void logEvent(String event) {
        Log.i("speech", event);
    }
}
