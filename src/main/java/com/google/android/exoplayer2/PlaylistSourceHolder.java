/*
 * Holds the record kept for each media source of a playlist. a and the uid are fixed at
 * construction, while d, e and the period list can change as the playlist is edited.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import java.util.ArrayList;
import java.util.List;

/**
 * One media source of a playlist: a the source, b its uid, c the ids of its periods in use,
 * d the index of its first window in the playlist, e whether it was removed.
 */
public final class PlaylistSourceHolder {
    public final MediaSource a;
    /**
     * A fresh Object per holder, so each uid is unique by identity even when two holders wrap the
     * same MediaSource.
     */
    public final Object b = new Object();
    public final List<MediaPeriodId> c = new ArrayList<>();
    /**
     * Starts at 0 until assigned.
     */
    public int d;
    public boolean e;
    public final boolean useLazyPreparation;

    public PlaylistSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
        this.a = mediaSource;
        this.useLazyPreparation = useLazyPreparation;
    }
}
