/*
 * Two static concatenation helpers overloaded under one name, shaped like StringConcat's p and u.
 * The String pair starts a builder, and the builder form finishes it with a value and a suffix.
 */
package com.google.android.exoplayer2;

/**
 * String-joining helper of the app's build (compiler-made, lost with it); not part of ExoPlayer.
 */
public final class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    /** Appends value and end to builder and returns the whole text. */
    public static String concat(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** A StringBuilder holding a then b, to append more to. */
    public static StringBuilder concat(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }
}
