/*
 * Each call starts a fresh builder and appends in argument order, so concatThree("a", "b", "c")
 * holds "abc"; a null string appends as "null".
 */
package util;

/**
 * Joins strings into a StringBuilder that the caller can go on appending to.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static StringBuilder concatThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
