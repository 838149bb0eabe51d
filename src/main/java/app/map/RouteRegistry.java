/*
 * Global flag with no lock; it starts false.
 */
package app.map;

/** Whether the search result caches have been registered. */
public final class RouteRegistry {
    private RouteRegistry() {}

    public static boolean registered;
}
