/*
 * Holds the shared state of a playlist: the ordered holder list, plus the listener and executor
 * that the event forwarders read when they run.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.util.ArrayList;
import java.util.List;

import executor.TaskExecutor;

/**
 * The media sources of a playlist, with the listener their events are forwarded to (h) and the
 * executor those events are posted on (j).
 */
public final class PlaylistSources {
    public final List<PlaylistSourceHolder> holders = new ArrayList<>();
    /**
     * Null until assigned; both forwarders skip delivery while it is null.
     */
    public MediaSourceEventListener h;
    public TaskExecutor j;
}
