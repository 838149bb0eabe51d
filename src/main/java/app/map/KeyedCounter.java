/*
 * Holds a fixed string key, a changeable string value and an AtomicInteger count started from the
 * constructor argument.
 */
package app.map;

import java.util.concurrent.atomic.AtomicInteger;

public final class KeyedCounter {
    public final String key;
    public final AtomicInteger count;
    public String value;

    public KeyedCounter(String key, String value, int count) {
        this.key = key;
        this.value = value;
        this.count = new AtomicInteger(count);
    }
}
