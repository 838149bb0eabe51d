package com.google.android.material.textfield;

import androidx.appcompat.widget.y2_2;

/**
 * Compiler-named clear-text end icon delegate (see b_2): d is the text watcher it adds to the
 * field.
 */
public final class e_2 {
    public final y2_2 d;

    public e_2(y2_2 watcher) {
        this.d = watcher;
    }
}
