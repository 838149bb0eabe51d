package com.google.android.material.textfield;

import androidx.appcompat.widget.TextWatcherRouter;

/**
 * Compiler-named clear-text end icon delegate (see b_2): d is the text watcher it adds to the
 * field.
 */
public final class e_2 {
    public final TextWatcherRouter d;

    public e_2(TextWatcherRouter watcher) {
        this.d = watcher;
    }
}
