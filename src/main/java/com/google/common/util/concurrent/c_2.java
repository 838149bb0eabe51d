package com.google.common.util.concurrent;

/** A node of the lock-order graph, one per named lock. */
public class c_2 {
    public final String lockName;

    public c_2(String lockName) {
        this.lockName = lockName;
    }
}
