/*
 * Runtime field annotation read by reflection when a model is mapped to its table; both members
 * are required because neither has a default.
 */
package com.lornelio.xbase.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a model field to a column. type is the SQLite column type (TEXT, INTEGER or REAL); a
 * column named "id" is the table's primary key. Fields without it are not stored.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AnnFiled {
    String columnName();

    String type();
}
