/*
 * Wraps a single delegate typed as Object so that any of the three delegate classes fits; callers
 * must cast b to the right class to use it.
 */
package com.google.android.material.textfield;

/**
 * Listener of a text field's end icon (animation.ActionTask kinds 6, 8, 9): b is the end icon's
 * delegate (ClearTextIcon clear text, DropdownIcon drop-down, PasswordToggleIcon password toggle).
 * Material 1.9 keeps its end icons to itself; nothing in the app builds one of these.
 */
public final class EndIconListener {
    public final Object b;

    public EndIconListener(Object delegate) {
        this.b = delegate;
    }
}
