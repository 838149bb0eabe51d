/*
 * Keeps its own copy of the flags, so later changes to the source BitSet don't alter it; size
 * counts distinct flags.
 */
package util;

import java.util.BitSet;

/** The set of event flags a listener received during one round of events. */
public final class ListenerResult {
    private final BitSet flags;

    public ListenerResult(BitSet flags) {
        this.flags = (BitSet) flags.clone();
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return flags.cardinality();
    }
}
