/*
 * Static access to EventBus's default instance; both getters return the same bus.
 */
package app.tagged;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus (EventBus's default instance), under both names the callers use.
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    /** Runs one queued post (animation.ActionTask kind 1, the queue of pending posts). */
    public void deliver(queue.QueueNode post) {
        // Runs the task on the calling thread before returning.
        post.task.run();
    }
}
