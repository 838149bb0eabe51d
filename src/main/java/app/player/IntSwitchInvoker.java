package app.player;

import app.player.b_2;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IntSwitchInvoker implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    public final int type;

    public IntSwitchInvoker(int type) {
        this.type = type;
    }

    /**
     * The cast fails with ClassCastException for any argument that is not a b_2.
     */
    @Override
    public void invoke(Object o) {
        // every event type maps to a listener callback without work
        b_2 listener = (b_2) o;
    }

    @Override
    public void invoke(Object o, FlagSet events) {
        b_2 listener = (b_2) o;
    }
}
