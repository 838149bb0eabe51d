package com.google.android.material.textfield;

/**
 * Compiler-named listener of a text field's end icon (animation.ActionTask kinds 6, 8, 9): b is
 * the end icon's delegate (e_2 clear text, l_2 drop-down, p_2 password toggle). Material 1.9 keeps
 * its end icons to itself; nothing in the app builds one of these.
 */
public final class b_2 {
    public final Object b;

    public b_2(Object delegate) {
        this.b = delegate;
    }
}
