package com.lornelio.xbase.db.handle;

/**
 * Deletes rows; handed out by DbManger.createDelete and implemented by MDelete.
 */
public interface IDelete {

    /**
     * Deletes the rows of the table matching where, with its ? filled from whereArgs; returns the
     * number of rows removed.
     */
    int dell(String where, String... whereArgs);

    /**
     * Deletes every row of the table.
     */
    int dellAll();

    /**
     * Deletes each model's row, found by the table of its class and its id.
     */
    int dell(Object... models);
}
