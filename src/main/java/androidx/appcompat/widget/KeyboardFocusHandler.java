/*
 * Implementers decide how and when each of the two actions happens.
 */
package androidx.appcompat.widget;

/** Keyboard and focus handling of a view: hide the keyboard, or move focus to an editor. */
public interface KeyboardFocusHandler {
    void hideKeyboard();

    void requestFocusDelayed();
}
