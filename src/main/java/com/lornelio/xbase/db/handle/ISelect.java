/*
 * Query builder: each clause call returns an ISelect for further chaining, and find or finds runs
 * the query and maps the rows onto cla.
 */
package com.lornelio.xbase.db.handle;

import java.util.List;

/**
 * Builder-style query on the table a model class maps to; implemented by MSelect.
 */
public interface ISelect {

    <T> T find(Class<T> cla);

    <T> List<T> finds(Class<T> cla);

    ISelect groupBy(String str);

    ISelect limit(int limit);

    ISelect offset(int offset);

    ISelect order(String str);

    ISelect selects(String... columns);

    /**
     * selection holds ? placeholders that selectionArgs fill in.
     */
    ISelect where(String selection, String... selectionArgs);
}
