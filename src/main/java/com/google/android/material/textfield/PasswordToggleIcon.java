/*
 * Holds one mutable watcher reference, null until assigned.
 */
package com.google.android.material.textfield;

/**
 * Password toggle end icon delegate (see EndIconListener): d is the text watcher it adds to the
 * field.
 */
public final class PasswordToggleIcon {
    public EndIconTextWatcher d;
}
