/*
 * Set the SQL text with selects, then call find for one mapped row or finds for all of them.
 */
package com.lornelio.xbase.db.handle;

import java.util.List;

/**
 * Runs a raw SQL query and maps each row onto a model class; implemented by MSelectSql.
 */
public interface ISelectSql {

    <T> T find(Class<T> cla);

    <T> List<T> finds(Class<T> cla);

    ISelectSql selects(String sql);
}
