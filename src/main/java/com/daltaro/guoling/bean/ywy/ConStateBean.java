/*
 * Pairs a text label with an isCheck selection flag.
 */
package com.daltaro.guoling.bean.ywy;

public class ConStateBean {
    public String txt;
    public boolean isCheck;
}
