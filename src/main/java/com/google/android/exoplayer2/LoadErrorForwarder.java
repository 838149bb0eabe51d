/*
 * Delivers one load failure to the MediaSourceEventListener of the PlaylistSources held in
 * adapter.secondary. The constructor captures every argument, so the event can be delivered later
 * whenever run is called. run reads the listener only at that moment, so a listener cleared in
 * between means the event is simply not delivered.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

import app.core.MapWebViewAdapter;

/** Forwards a load error of a playlist source to the playlist's listener. */
public final class LoadErrorForwarder implements Runnable {
    public final MapWebViewAdapter adapter;
    public final Pair pair;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public LoadErrorForwarder(MapWebViewAdapter adapter, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled, int kind) {
        this.adapter = adapter;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    @Override
    public void run() {
        // adapter.secondary must be a PlaylistSources, or this cast throws ClassCastException; the
        // listener is looked up when run executes, not at construction.
        MediaSourceEventListener listener = ((PlaylistSources) adapter.secondary).h;
        if (listener != null) {
            // pair.first must be an Integer (the window index) and pair.second a MediaPeriodId; a
            // null pair.first throws NullPointerException on unboxing.
            listener.onLoadError((Integer) pair.first, (MediaPeriodId) pair.second, loadEventInfo, mediaLoadData,
                    error, wasCanceled);
        }
    }
}
