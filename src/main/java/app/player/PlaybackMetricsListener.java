package app.player;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.PlaybackSessionManager;

import java.util.HashMap;

/**
 * Playback metrics listener: per playback session, the time spent loading and the bytes loaded,
 * plus the type of the last load error.
 */
public final class PlaybackMetricsListener implements AnalyticsListener {
    /** Names the playback session of a media period. */
    public PlaybackSessionManager b;
    /** Load time in ms per session id. */
    public final HashMap<String, Long> g = new HashMap<>();
    /** Bytes loaded per session id. */
    public final HashMap<String, Long> h = new HashMap<>();
    /** Type of the last load error, 0 when none. */
    public int v;
}
