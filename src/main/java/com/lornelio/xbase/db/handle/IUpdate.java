/*
 * Update builder: set an optional where clause, then call update with either a model or raw
 * ContentValues.
 */
package com.lornelio.xbase.db.handle;

import android.content.ContentValues;

/**
 * Updates rows of one table; implemented by MUpdate.
 */
public interface IUpdate {

    /**
     * Writes the model's annotated fields to its row, matched by id unless a where clause is set.
     */
    int update(Object model);

    int update(ContentValues values);

    /**
     * selection holds ? placeholders that selectionArgs fill in.
     */
    IUpdate where(String selection, String... selectionArgs);
}
