/*
 * Wraps a Runnable; each deliver call runs it once on the calling thread.
 */
package event;

/**
 * A message handed to another thread: its action runs there once the message is delivered.
 */
public class MessageEvent {

    public final Runnable action;

    public MessageEvent(Runnable action) {
        this.action = action;
    }

    public void deliver() {
        action.run();
    }
}
