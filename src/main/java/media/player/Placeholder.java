/*
 * A shared, stateless INSTANCE whose only method, noop, does nothing.
 */
package media.player;

public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();

    public final void noop() { }
}
