/*
 * a() makes four edge comparisons, pairing child edges e and f with parent edges c and d. Each
 * result is one of 1, 2 or 4, shifted into its own 4-bit group and masked against b. A group whose
 * low three bits are all clear in b is not checked at all.
 */
package androidx.recyclerview.widget;

/**
 * Compares a child's edges with its parent's: b holds the wanted relations as flag groups
 * (bits 0-3 child start vs parent start, 4-7 child start vs parent end, 8-11 child end vs parent
 * start, 12-15 child end vs parent end; in each group 1 greater, 2 equal, 4 less), c and d are the
 * parent's start and end, e and f the child's.
 */
public final class ChildBoundsFlags {
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;

    public ChildBoundsFlags(int flags) {
        this.b = flags;
    }

    /**
     * Returns exactly one flag bit, so a group in b can accept several relations at once; for
     * example, 3 in a group means greater or equal.
     */
    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    /** Whether every relation asked for in b holds. */
    public boolean a() {
        // Example: b = 0x2 asks only that the child start equal the parent start. With e = c = 10,
        // compare gives 2 and 0x2 & 2 is nonzero, so the check passes; with e = 12 it gives 1 and
        // a() returns false.
        if ((b & 0x7) != 0 && (b & (compare(e, c))) == 0) {
            return false;
        }
        if ((b & 0x70) != 0 && (b & (compare(e, d) << 4)) == 0) {
            return false;
        }
        if ((b & 0x700) != 0 && (b & (compare(f, c) << 8)) == 0) {
            return false;
        }
        if ((b & 0x7000) != 0 && (b & (compare(f, d) << 12)) == 0) {
            return false;
        }
        return true;
    }
}
