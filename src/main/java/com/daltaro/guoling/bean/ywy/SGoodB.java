/*
 * Two string values: salesman number and master number.
 */
package com.daltaro.guoling.bean.ywy;

public class SGoodB {

    public String number_salesman;
    public String number_master;
}
