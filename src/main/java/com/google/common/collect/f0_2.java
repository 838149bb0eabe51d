package com.google.common.collect;

/** Argument checks of collection sizes. */
public final class f0_2 {

    private f0_2() {}

    /** Returns value, or throws IllegalArgumentException naming it when it is negative. */
    public static int e(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
