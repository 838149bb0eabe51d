/*
 * Holds one text watcher reference fixed at construction, with no behaviour around it.
 */
package com.google.android.material.textfield;

import androidx.appcompat.widget.TextWatcherRouter;

/**
 * Clear-text end icon delegate (see EndIconListener): d is the text watcher it adds to the field.
 */
public final class ClearTextIcon {
    public final TextWatcherRouter d;

    public ClearTextIcon(TextWatcherRouter watcher) {
        this.d = watcher;
    }
}
