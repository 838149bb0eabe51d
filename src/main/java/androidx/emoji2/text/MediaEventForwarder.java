/*
 * Runnable that carries one media event to a playlist listener. The listener is looked up when
 * run() executes, not when the task is built.
 */
package androidx.emoji2.text;

import android.util.Pair;

import com.google.android.exoplayer2.PlaylistSources;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import app.core.MapWebViewAdapter;

/**
 * Forwards a media event of a playlist source that carries only media data to the playlist's
 * listener; pair holds the window index and period id. Kind 2 is a downstream format change.
 */
public final class MediaEventForwarder implements Runnable {
    public final MapWebViewAdapter adapter;
    public final int kind;
    public final Pair pair;
    public final MediaLoadData mediaLoadData;

    public MediaEventForwarder(MapWebViewAdapter adapter, int kind, Pair pair, MediaLoadData mediaLoadData) {
        this.adapter = adapter;
        this.kind = kind;
        this.pair = pair;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public void run() {
        // adapter.secondary must be a PlaylistSources; when no listener h is set at run time, the
        // event is dropped.
        MediaSourceEventListener listener = ((PlaylistSources) adapter.secondary).h;
        if (listener == null) {
            return;
        }
        // pair.first is unboxed, so it must be a non-null Integer; pair.second must be a
        // MediaPeriodId.
        int windowIndex = (Integer) pair.first;
        MediaPeriodId id = (MediaPeriodId) pair.second;
        // Only kind 2 is a format change; every other kind, 0 or 5 alike, is sent as an upstream
        // discard.
        if (kind == 2) {
            listener.onDownstreamFormatChanged(windowIndex, id, mediaLoadData);
        } else {
            listener.onUpstreamDiscarded(windowIndex, id, mediaLoadData);
        }
    }
}
