/*
 * Marks a method run on a long press of any listed view; the press is always reported as consumed.
 */
package com.daltaro.guoling.tools.bind_tool;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnLongClick {
    int[] value();
}
