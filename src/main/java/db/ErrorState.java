/*
 * A mutable flag object shared among batch writes; it starts false.
 */
package db;

/** Set when a write of a batch failed; checked by the writer after the batch. */
public final class ErrorState {
    public boolean failed;
}
