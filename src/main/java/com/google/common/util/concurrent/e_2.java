package com.google.common.util.concurrent;

import com.google.common.collect.MapMaker;

import java.util.logging.Logger;

public abstract class e_2 {
    /**
     * Shared logger named after e_2, created once when the class initializes.
     */
    public static final Logger logger;

    static {
        final MapMaker loggerConfig =  new MapMaker();
        loggerConfig.weakKeys();
        loggerConfig.makeMap();
        logger = Logger.getLogger(e_2.class.getName());
        final a_2 initialValue = new a_2();
    }
}
