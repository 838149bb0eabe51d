/*
 * Adds a count and a byte total into two per-session maps, listener.g and listener.h, when a
 * ListenerSet dispatches this event. The session key comes from listener.b for the state's
 * timeline and media period. When there is no media period, nothing is recorded.
 */
package app.player;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.HashMap;

import app.player.PlaybackMetricsListener;

public final class PlaybackCounterUpdater implements ListenerSet.Event {
    public final int count;
    public final long bytesRead;
    public final PlaybackPositionState state;

    /**
     * The fourth argument is not stored or used.
     */
    public PlaybackCounterUpdater(PlaybackPositionState playbackPositionState, int count, long bytesRead, long ignored) {
        this.state = playbackPositionState;
        this.count = count;
        this.bytesRead = bytesRead;
    }

    @Override
    public final void invoke(Object o) {
        PlaybackMetricsListener listener = (PlaybackMetricsListener) o;
        PlaybackPositionState playbackPositionState = this.state;
        MediaPeriodId mediaPeriodId = playbackPositionState.mediaPeriodId;
        if (mediaPeriodId == null) {
            return;
        }
        Timeline timeline = playbackPositionState.timeline;
        String oldKey = listener.b.getSessionForMediaPeriodId(timeline, mediaPeriodId);

        HashMap<String, Long> HashMapCounts = listener.g;
        HashMap<String, Long> HashMapBytes = listener.h;

        // A missing key starts from 0. For example, a stored 3 plus a count of 2 becomes 5, and a
        // new key stores just the count.
        HashMapCounts.put(oldKey, (HashMapCounts.get(oldKey) == null ? 0 : HashMapCounts.get(oldKey)) + count);
        HashMapBytes.put(oldKey, (HashMapBytes.get(oldKey) == null ? 0 : HashMapBytes.get(oldKey)) + bytesRead);
    }
}
