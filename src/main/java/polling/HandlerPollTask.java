/*
 * Plain holder of the countdown's timer, handler, listener and remaining ticks; the first three
 * are typed Object, so users cast them.
 */
package polling;

/**
 * State of the splash countdown: the Timer that drives a CountdownTask once a second, the handler
 * the task posts to (a CountdownListener), the listener that holds the screen, and the ticks left.
 * While count is not 0 each tick sends message 1 (count goes down by one); at 0 it sends 2.
 */
public final class HandlerPollTask {
    public Object timer;
    public Object handler;
    public Object listener;
    public int count;
}
