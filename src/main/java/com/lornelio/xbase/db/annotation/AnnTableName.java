/*
 * Type-level runtime annotation with one required member; because that member is named value, it
 * can be written as @AnnTableName("name").
 */
package com.lornelio.xbase.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the table a model class is stored in; without it the lower-cased simple class name is
 * used. Read by reflection, so it is kept at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AnnTableName {
    String value();
}
