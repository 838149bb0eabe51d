/*
 * Holds one log entry's time and message strings.
 */
package com.daltaro.guoling.bean.mod_bean;

public class ExpQsList {
    public String time;
    public String message;
}
