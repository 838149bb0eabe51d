/*
 * Single-string wrapper; WhereBean holds a list of these as rule_ins.
 */
package com.daltaro.guoling.bean.home_bean.wheel;

public class WheString {
    public  String text;
}
