/*
 * Replays one load event for a playlist member onto the listener of the PlaylistSources in
 * adapter.secondary. Everything is captured at construction. run then fetches the listener,
 * unpacks pair and picks the callback from kind.
 */
package com.google.android.exoplayer2;

import android.util.Pair;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import app.core.MapWebViewAdapter;

/**
 * Forwards one load event of a playlist source to the playlist's listener; pair holds the window
 * index and period id. kind 0 load started, 1 upstream discarded, 2 load completed.
 */
public final class LoadEventForwarder implements Runnable {
    public final MapWebViewAdapter adapter;
    public final Pair pair;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final int kind;

    public LoadEventForwarder(MapWebViewAdapter adapter, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.adapter = adapter;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaSourceEventListener listener = ((PlaylistSources) adapter.secondary).h;
        // With no listener set, the event is dropped without any error.
        if (listener == null) {
            return;
        }
        // Unboxing throws NullPointerException if pair.first is null; a wrong type in either half
        // of pair throws ClassCastException.
        int windowIndex = (Integer) pair.first;
        MediaPeriodId id = (MediaPeriodId) pair.second;
        switch (kind) {
            case 0:
                listener.onLoadStarted(windowIndex, id, loadEventInfo, mediaLoadData);
                break;
            case 1:
                // onUpstreamDiscarded takes no LoadEventInfo, so loadEventInfo goes unused for
                // kind 1.
                listener.onUpstreamDiscarded(windowIndex, id, mediaLoadData);
                break;
            // Every kind other than 0 and 1, including negative or large values, reports a
            // completed load; for example kind 5 calls onLoadCompleted.
            default:
                listener.onLoadCompleted(windowIndex, id, loadEventInfo, mediaLoadData);
                break;
        }
    }
}
