package com.google.android.material.textfield;

/**
 * Compiler-named password toggle end icon delegate (see b_2): d is the text watcher it adds to
 * the field.
 */
public final class p_2 {
    public h_2 d;
}
