/*
 * Immutable holder of a looked-up value and a hit flag, both set once by the constructor.
 */
package androidx.appcompat.app;

/** A cached lookup result: the value and whether it came straight from the cache. */
public final class CacheLookupResult {
    public final Object value;
    public final boolean hit;

    public CacheLookupResult(Object value, boolean hit) {
        this.value = value;
        this.hit = hit;
    }
}
