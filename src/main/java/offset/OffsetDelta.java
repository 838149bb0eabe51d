/*
 * Holds one x/y move, as longs, for a sink to add to its current offsets.
 */
package offset;

/** A move posted to a sink: added to its offsets. */
public final class OffsetDelta {
    public long dx;
    public long dy;

    public OffsetDelta(long dx, long dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
