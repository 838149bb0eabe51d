/*
 * Mutable state holder with public fields; g only records the open flag in checked and triggers
 * nothing else.
 */
package com.google.android.material.textfield;

/**
 * Drop-down end icon delegate (see EndIconListener): d its text watcher, i whether the popup state
 * changed since the icon was last set, g(open) shows the icon checked while the popup is open.
 */
public final class DropdownIcon {
    public EndIconTextWatcher d;
    public boolean i;
    public boolean checked;

    public void g(boolean open) {
        checked = open;
    }
}
