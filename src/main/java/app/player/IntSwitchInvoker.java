package app.player;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IntSwitchInvoker implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    public final int type;

    public IntSwitchInvoker(int type) {
        this.type = type;
    }

    /**
     * The cast fails with ClassCastException for any argument that is not an AnalyticsListener.
     */
    @Override
    public void invoke(Object o) {
        // every event type maps to a listener callback without work
        AnalyticsListener listener = (AnalyticsListener) o;
    }

    @Override
    public void invoke(Object o, FlagSet events) {
        AnalyticsListener listener = (AnalyticsListener) o;
    }
}
