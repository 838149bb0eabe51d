package com.lornelio.xbase.db.handle;

/**
 * Inserts a model into the table its class maps to; implemented by MInsert.
 */
public interface IInsert {

    /**
     * Returns the new row id, or -1 on failure.
     */
    int insert(Object model);
}
