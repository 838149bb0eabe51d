/*
 * Immutable pair of a holder and a kind number, both fixed at construction.
 */
package map;

/** Links the wheels of an options picker to the holder they belong to, by kind. */
public final class WheelHelper {
    public final Object holder;
    public final int kind;

    public WheelHelper(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
