package com.google.android.material.textfield;

/**
 * Compiler-named drop-down end icon delegate (see b_2): d its text watcher, i whether the popup
 * state changed since the icon was last set, g(open) shows the icon checked while the popup is
 * open.
 */
public final class l_2 {
    public h_2 d;
    public boolean i;
    public boolean checked;

    public void g(boolean open) {
        checked = open;
    }
}
