/*
 * Plain mutable holder; styleId starts at 0 and jsBridge starts null.
 */
package style;

/** The map style in use and the script bridge that switches it on the map page. */
public final class MapStyleConfig {
    public int styleId;
    public Object jsBridge;
}
