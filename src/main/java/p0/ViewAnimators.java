/*
 * Keeps animators in a WeakHashMap, so an entry goes away once its view key is no longer
 * referenced.
 */
package p0;

import java.util.WeakHashMap;

/** Property animators kept per view. */
public final class ViewAnimators {
    private ViewAnimators() {}

    public static final WeakHashMap a = new WeakHashMap();
}
