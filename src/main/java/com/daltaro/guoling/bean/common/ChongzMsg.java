/*
 * Public-field entry with an int id and two strings, name and num.
 */
package com.daltaro.guoling.bean.common;

public class ChongzMsg {

    public int id;
    public String name;
    public String num;

}
