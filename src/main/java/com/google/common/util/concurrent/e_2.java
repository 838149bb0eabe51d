package com.google.common.util.concurrent;

import com.google.common.collect.a3_2;
import com.google.common.collect.o2;

import java.util.logging.Logger;

public abstract class e_2 {
    /**
     * Shared logger named after e_2, created once when the class initializes.
     */
    public static final Logger logger;

    static {
        final o2 loggerConfig =  new o2();
        loggerConfig.d(a3_2.WEAK);
        loggerConfig.c();
        logger = Logger.getLogger(e_2.class.getName());
        final a_2 initialValue = new a_2();
    }
}
