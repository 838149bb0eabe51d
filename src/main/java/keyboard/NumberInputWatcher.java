/*
 * Plain holder; target and type are fixed at construction, and type alone tells a reader how to
 * cast target.
 */
package keyboard;

/**
 * One listener of a KeyboardVisibilityWatcher: type 0 holds a KeyboardStateCallback; any other
 * type holds the EditText that loses its focus when the keyboard hides.
 */
public final class NumberInputWatcher {
    public final Object target;
    public final int type;

    public NumberInputWatcher(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
