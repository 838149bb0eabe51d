/*
 * Marks a method run for every touch event on any listed view, and each event is consumed.
 */
package com.daltaro.guoling.tools.bind_tool;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnTouch {
    int[] value();
}
