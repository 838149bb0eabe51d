package keyboard;

/**
 * The owner told by a KeyboardVisibilityWatcher (listener type 0) that the keyboard was shown or
 * hidden.
 */
public interface KeyboardStateCallback {
}
