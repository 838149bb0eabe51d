/*
 * Pairs an award name with a user name, both strings.
 */
package com.daltaro.guoling.bean.home_bean.wheel;

public class WheelMqrqussList {
    public String award_name;
    public String user_name;
}
