/*
 * Mutable settings bag in which only kind is fixed at construction.
 */
package app.map;

import java.util.concurrent.ThreadFactory;

/**
 * Settings handed to a pool or service builder: the pool sizes, thread factory and thread name
 * prefix, or (built with a kind) a kind number with a text value.
 */
public final class PoolConfig {
    public final int kind;
    public int corePoolSize;
    public int maxPoolSize;
    public ThreadFactory threadFactory;
    public String threadNamePrefix;
    public String value;

    public PoolConfig() {
        // The no-argument form is kind 0, leaving the pool fields for the builder to fill.
        this(0);
    }

    public PoolConfig(int kind) {
        this.kind = kind;
    }
}
