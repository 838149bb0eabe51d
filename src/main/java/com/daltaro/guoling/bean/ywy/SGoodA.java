/*
 * Three string values: baseline, salesman scale and master scale.
 */
package com.daltaro.guoling.bean.ywy;

public class SGoodA {

    public String baseline;
    public String scale_salesman;
    public String scale_master;
}
