/*
 * Immutable value object holding a position, a count and an enabled flag, each set once in the
 * constructor.
 */
package app.state;

public final class PositionState {
    public final boolean enabled;
    public final int position, count;

    public PositionState(int position, int count, boolean enabled) {
        this.position = position;
        this.enabled = enabled;
        this.count = count;
    }
}
