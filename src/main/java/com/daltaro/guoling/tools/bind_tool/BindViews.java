/*
 * Marks a field that is given an ArrayList of the views found for each id, in id order.
 */
package com.daltaro.guoling.tools.bind_tool;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindViews {
    int[] value();
}
