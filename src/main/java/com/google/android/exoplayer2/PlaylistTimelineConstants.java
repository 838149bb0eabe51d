/*
 * Holds a single shared constant; the private constructor prevents instances.
 */
package com.google.android.exoplayer2;

/** Playlist timeline constants. */
public final class PlaylistTimelineConstants {
    private PlaylistTimelineConstants() {}

    /** Index used when a playlist has no window. */
    public static final int k = 0;
}
