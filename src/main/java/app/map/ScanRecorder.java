/*
 * add queues scans in waiting and flush moves them into records; pending tells whether queued
 * scans may remain.
 */
package app.map;

import java.util.ArrayList;

/** Scans collected by the location collector, with those not yet added to the records. */
public final class ScanRecorder {
    /**
     * Raw lists, so any object can be stored.
     */
    public final ArrayList records = new ArrayList();
    public final ArrayList waiting = new ArrayList();
    public boolean pending;

    /** Moves the waiting scans into the records. */
    public synchronized void flush(boolean all) {
        if (!waiting.isEmpty()) {
            records.addAll(waiting);
            waiting.clear();
        }
        pending = !all && !waiting.isEmpty();
    }

    /**
     * Any add sets pending, even for a null scan.
     */
    public synchronized void add(Object scan) {
        waiting.add(scan);
        pending = true;
    }
}
