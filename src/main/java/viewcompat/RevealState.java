/*
 * Holds a single mutable progress value in a nested object; setProgress stores it as given,
 * without clamping it to 0-1.
 */
package viewcompat;

/**
 * How far a view is revealed: circle.progress runs from 0 (hidden) to 1 (fully shown).
 */
public final class RevealState {

    public final Circle circle = new Circle();

    public static final class Circle {
        public float progress;

        public void setProgress(float progress) {
            this.progress = progress;
        }
    }
}
