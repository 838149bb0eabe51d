package com.google.common.util.concurrent;

import com.google.common.collect.f0_2;

import java.util.ArrayList;

/**
 * Each thread gets its own ArrayList, created with capacity 3 on first get().
 */
public final class a_2 extends ThreadLocal{

    @Override
    public final Object initialValue() {
        int initialArraySize = 3;
        f0_2.e(3, "initialArraySize");
        return new ArrayList<Object>(initialArraySize);
    }
}
