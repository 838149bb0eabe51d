/*
 * Has a single abstract method, so each event can be written as a lambda over the listener.
 */
package media;

/** An event that is delivered by invoking it on each listener. */
public interface EventInvoker {
    void invoke(Object listener);
}
