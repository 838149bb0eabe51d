/*
 * A single method taking an untyped Object; the receiver must know its actual type.
 */
package consumer;

/** Receives one result, posted back to its thread (animation.ActionTask kind 19). */
public interface ResultConsumer {
    void accept(Object result);
}
