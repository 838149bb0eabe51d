/*
 * Defaults: caching on, entries kept 86400 s (one day), 10 entries, and a distance limit of 0.
 */
package app.map;

/** Cache settings of a search path: on or off, entry lifetime (s), size, and a distance limit. */
public final class MapConfig {
    public boolean able = true;
    public long timeOffset = 86400L;
    public int num = 10;
    public double limitDistance;
}
