/*
 * Pairs two MqrqussList entries, mqr1 and mqr2.
 */
package com.daltaro.guoling.bean.home_bean;

public class MqrqussListX {

    public MqrqussList mqr1;
    public MqrqussList mqr2;

}
