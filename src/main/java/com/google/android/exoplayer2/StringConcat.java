/*
 * Static helpers that build strings, one-entry maps and one interpolated float. Each is a one-line
 * wrapper over StringBuilder, string concatenation, substring or HashMap. Methods that return a
 * StringBuilder let a caller keep appending, then finish with p or q, which append a value and a
 * suffix and return the text.
 */
package com.google.android.exoplayer2;

import java.util.HashMap;

/**
 * String-joining helper of the app's build (compiler-made, lost with it); not part of ExoPlayer.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /**
     * A StringBuilder started with s.
     */
    public static StringBuilder s(String s) {
        return new StringBuilder(s);
    }

    /** A StringBuilder holding a then b, to append more to. */
    public static StringBuilder u(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Plain concatenation; a null argument becomes the text "null".
     */
    public static String m(String a, String b) {
        return a + b;
    }

    /**
     * a then b then c, with null arguments written as "null".
     */
    public static String n(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Same result as n.
     */
    public static String F(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends value and end to builder and returns the whole text. */
    public static String p(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /**
     * Same result as p.
     */
    public static String q(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** prefix then value, as in a two-digit clock field: l(5, "0") is "05". */
    public static String l(long value, String prefix) {
        return prefix + value;
    }

    /**
     * The int form of l, for example i(7, "0") gives "07".
     */
    public static String i(int value, String prefix) {
        return prefix + value;
    }

    /** text without its last dropEnd characters, from start. */
    public static String h(int dropEnd, int start, String text) {
        // Throws StringIndexOutOfBoundsException when start is greater than length minus dropEnd;
        // for example h(2, 1, "abcdef") takes substring(1, 4) and returns "bcd".
        return text.substring(start, text.length() - dropEnd);
    }

    /** A map holding the one pair key, value. */
    public static HashMap<String, String> v(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Linear interpolation: (to - from) * fraction + base. */
    public static float e(float to, float from, float fraction, float base) {
        // Worked example: e(10, 2, 0.5f, 2) gives 8 * 0.5 + 2 = 6; passing from again as base
        // gives the usual blend from from toward to.
        return (to - from) * fraction + base;
    }
}
