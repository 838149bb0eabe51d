/*
 * A new node's next is null, which marks the tail until another node is linked after it.
 */
package queue;

/**
 * One entry of a first-in first-out queue of pending work: its task, and the entry queued after
 * it.
 */
public final class QueueNode {

    public final Runnable task;
    public QueueNode next;

    public QueueNode(Runnable task) {
        this.task = task;
    }
}
