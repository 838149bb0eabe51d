/*
 * A Runnable built for one event; when run, it hands the event and its flag to every holder in a
 * listener set.
 */
package tasks;

import java.util.concurrent.CopyOnWriteArraySet;

import util.ListenerHolder;
import util.Task;

/** A queued event: delivers it, with its flag, to each listener registered when it was queued. */
public final class PostedTask implements Runnable {
    public final int eventFlag;
    public final CopyOnWriteArraySet listeners;
    public final Task event;
    public final int kind;

    public PostedTask(int eventFlag, CopyOnWriteArraySet listeners, Task event, int kind) {
        this.eventFlag = eventFlag;
        this.listeners = listeners;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The set's iterator is a snapshot, so holders added or removed while this loop runs are
        // not visited; each element must be a ListenerHolder.
        for (Object holder : listeners) {
            ((ListenerHolder) holder).invoke(eventFlag, event);
        }
    }
}
