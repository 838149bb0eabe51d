/*
 * Holds a single business_name string, which is null until set.
 */
package com.daltaro.guoling.bean.home_bean;

public class MqrqussList {

    public String business_name;

}
