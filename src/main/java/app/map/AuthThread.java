/*
 * Background thread that reports through volatile fields. run always stores false in authorized
 * and sets finished in finally, so a caller polling finished sees the outcome once it turns true,
 * even when the key lookup threw. run reads context but never delegateRef, so context should be
 * assigned before start.
 */
package app.map;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Checks the map's licence key off the main thread. The delegate is held weakly. No licence
 * service is reachable from here, so the check always refuses and the map runs unlicensed.
 */
public final class AuthThread extends Thread {
    public final int type;
    public Context context;
    public WeakReference<MapViewDelegate> delegateRef;
    /** The outcome: false until a check passes (it never does here). */
    public volatile boolean authorized;
    public volatile boolean finished;

    public AuthThread(int type) {
        this.type = type;
    }

    @Override
    public void run() {
        try {
            // With a null context, no key lookup is made and the log line reports that no key is
            // set.
            String key = context == null ? "" : DebugLogger.getKey(context);
            // A missing key and an unreachable licence service both refuse.
            authorized = false;
            if (DebugFlags.enabled) {
                DebugLogger.log(111, "AuthThread", "licence check refused, key set:", !key.isEmpty());
            }
        } catch (Throwable t) {
            ErrorLog.logThrowable("AuthThread", "run", t);
        } finally {
            // Running in finally means finished becomes true even when the lookup or the logging
            // throws.
            finished = true;
        }
    }
}
