/*
 * Base link of a singly linked chain of cache checks. update walks forward to the last link.
 * isExpired returns true at the first link that has no next, unless a subclass overrides it.
 */
package app.map;

/**
 * A link of the checks that decide when a cached thing is due: a link is expired when it or the
 * link after it says so, and update records the time in every link.
 */
public class CacheStore {
    public final CacheStore next;

    public CacheStore(CacheStore next) {
        this.next = next;
    }

    public CacheStore() {
        this(null);
    }

    public void update() {
        if (next != null) {
            next.update();
        }
    }

    public boolean isExpired() {
        // A chain made only of this base class is always expired, because its last link has no
        // next.
        return next == null || next.isExpired();
    }
}
