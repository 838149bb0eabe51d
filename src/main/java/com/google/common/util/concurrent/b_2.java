package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableSet;

public class b_2 extends IllegalStateException{

    public b_2(final c_2 first, final c_2 second) {
        // construction always fails
        throw null;
    }
    /**
     * Zero-length array shared by all uses.
     */
    static final StackTraceElement[] EMPTY_STACK_TRACE;
    static final ImmutableSet<String> EXCLUDED_CLASS_NAMES;

    static {
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        // Holds the class names of e_2, b_2 and c_2.
        EXCLUDED_CLASS_NAMES = ImmutableSet.of(e_2.class.getName(), b_2.class.getName(), c_2.class.getName());
    }
}
