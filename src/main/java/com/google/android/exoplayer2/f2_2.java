package com.google.android.exoplayer2;

/**
 * String-joining helper of the app's build (compiler-made, lost with it); not part of ExoPlayer.
 */
public final class f2_2 {

    private f2_2() {
    }

    /**
     * A StringBuilder started with s.
     */
    public static StringBuilder s(String s) {
        return new StringBuilder(s);
    }
}
