/*
 * Holds an int is_tag value and a message string.
 */
package com.daltaro.guoling.bean.home_bean;

public class JudgePass {

    public int is_tag;
    public String msg;
}
