/*
 * Holds delivery_sn, delivery_company and quantity, with quantity kept as a string.
 */
package com.daltaro.guoling.bean.mod_bean;

public class ExpQsTitle {
    public String delivery_sn;
    public String delivery_company;
    public String quantity;
}
