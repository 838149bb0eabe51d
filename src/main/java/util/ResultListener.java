/*
 * Implemented by whatever needs, per listener, the flags of a finished round.
 */
package util;

/** Told, after a round of events, which event flags a listener received. */
public interface ResultListener {
    void onResult(Object listener, ListenerResult flags);
}
