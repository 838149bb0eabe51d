/*
 * Holds only a pay type, kept as a string.
 */
package com.daltaro.guoling.bean.vip_bean;

public class WelfPayBean {

    public String pay_type;
}
