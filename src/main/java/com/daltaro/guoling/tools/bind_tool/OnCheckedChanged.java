/*
 * Marks a method run when any listed CompoundButton changes its checked state; views of other
 * types are skipped.
 */
package com.daltaro.guoling.tools.bind_tool;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnCheckedChanged {
    int[] value();
}
