/*
 * ListenerHolder.invoke calls this with its target once per delivered event.
 */
package util;

/** An event delivered by invoking it on each listener. */
public interface Task {
    void invoke(Object listener);
}
