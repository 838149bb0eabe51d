/*
 * Two static pass-throughs in the button's package that expose the collapsed size and padding
 * getters ExtendedFloatingActionButton keeps package-private; each call reads the current value.
 */
package com.google.android.material.floatingactionbutton;

/**
 * The collapsed size and padding of an ExtendedFloatingActionButton, which the button keeps
 * package-private; its size callbacks (size.SizeSpec) read them from here.
 */
public final class ExtendedFabSizes {

    private ExtendedFabSizes() {
    }

    public static int collapsedSize(ExtendedFloatingActionButton button) {
        return button.getCollapsedSize();
    }

    public static int collapsedPadding(ExtendedFloatingActionButton button) {
        return button.getCollapsedPadding();
    }
}
