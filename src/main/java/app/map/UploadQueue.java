/*
 * Process-wide list that collects records for a later upload; submit appends them while holding
 * the list's own lock.
 */
package app.map;

import java.util.ArrayList;

/** Records waiting to be sent to the location statistics service; nothing is sent from here. */
public final class UploadQueue {
    private UploadQueue() {}

    /**
     * Code that reads or drains this list needs to hold its lock too, as submit does.
     */
    public static final ArrayList pending = new ArrayList();

    /** Queues a copy of the records. */
    public static void submit(ArrayList records) {
        // Null or empty batches leave the queue untouched.
        if (records == null || records.isEmpty()) {
            return;
        }
        synchronized (pending) {
            pending.addAll(records);
        }
    }
}
