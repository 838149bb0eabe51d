/*
 * Wraps one listener so events can be delivered to it and their flags gathered until the round
 * ends; only holders that got an event since their last report call the result listener. Equality
 * by target alone keeps one holder per listener in a set.
 */
package util;

import java.util.BitSet;

/**
 * One registered listener: target is the listener, holder collects the flags of the events it got
 * since the last round ended, pending says a round-end report is due, done that it was removed.
 */
public final class ListenerHolder {
    public final Object target;
    public FlagCollector holder = new FlagCollector();
    public boolean pending;
    public boolean done;

    public ListenerHolder(Object target) {
        this.target = target;
    }

    /** Delivers the event unless removed, noting its flag (-1 for none). */
    public void invoke(int eventFlag, Task event) {
        if (done) {
            return;
        }
        // -1 is kept out because BitSet.set throws on a negative index; the event still counts
        // toward the round.
        if (eventFlag != -1) {
            holder.add(eventFlag);
        }
        pending = true;
        event.invoke(target);
    }

    /** Ends a round: reports the collected flags and starts collecting anew. */
    public void iterationFinished(ResultListener listener) {
        if (done || !pending) {
            return;
        }
        ListenerResult flags = holder.get();
        // The collector is replaced and pending cleared before onResult, so events delivered
        // during the callback start the next round; flags 2 and 5 gathered give a result
        // containing both, size 2.
        holder = new FlagCollector();
        pending = false;
        listener.onResult(target, flags);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerHolder && target.equals(((ListenerHolder) other).target);
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    /** Collects event flags. */
    public static final class FlagCollector {
        private final BitSet flags = new BitSet();

        public void add(int flag) {
            flags.set(flag);
        }

        public ListenerResult get() {
            return new ListenerResult(flags);
        }
    }
}
