/*
 * Static accessors, placed in the layout's package, that read and replace a
 * ScrimInsetsFrameLayout's insets rectangle, read its inset foreground drawable and invoke its
 * insets callback.
 */
package com.google.android.material.internal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.view.WindowInsetsCompat;

/**
 * Reaches the package-level insets state of a ScrimInsetsFrameLayout for the insets listener that
 * stands in for the layout's own (FileDownloader).
 */
public final class ScrimInsetsAccess {

    private ScrimInsetsAccess() {
    }

    public static Rect getInsets(ScrimInsetsFrameLayout layout) {
        return layout.insets;
    }

    public static void setInsets(ScrimInsetsFrameLayout layout, Rect insets) {
        // Stores the given Rect object itself, so later changes the caller makes to it are seen by
        // the layout.
        layout.insets = insets;
    }

    public static Drawable getInsetForeground(ScrimInsetsFrameLayout layout) {
        return layout.insetForeground;
    }

    public static void onInsetsChanged(ScrimInsetsFrameLayout layout, WindowInsetsCompat insets) {
        layout.onInsetsChanged(insets);
    }
}
