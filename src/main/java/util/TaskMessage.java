/*
 * obtain hands back the most recently recycled wrapper or a new one; recycle drops the message and
 * keeps the wrapper unless 50 are already pooled. Both run under the pool list's lock.
 */
package util;

import android.os.Message;

/** A message of a task executor, reused through a small pool. */
public final class TaskMessage {
    private static final java.util.ArrayList<TaskMessage> POOL = new java.util.ArrayList<>();

    public Message message;

    static TaskMessage obtain() {
        synchronized (POOL) {
            return POOL.isEmpty() ? new TaskMessage() : POOL.remove(POOL.size() - 1);
        }
    }

    /** Returns this wrapper to the pool; the message itself is left to its handler. */
    public void recycle() {
        message = null;
        synchronized (POOL) {
            if (POOL.size() < 50) {
                POOL.add(this);
            }
        }
    }
}
