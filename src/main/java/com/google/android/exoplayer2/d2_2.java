package com.google.android.exoplayer2;

/** Playlist timeline constants. */
public final class d2_2 {
    private d2_2() {}

    /** Index used when a playlist has no window. */
    public static final int k = 0;
}
