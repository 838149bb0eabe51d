/*
 * One ranking row: a name, with total sales and commission as strings.
 */
package com.daltaro.guoling.bean.ywy;

public class RankBean {

    public String total_sales;
    public String name;
    public String total_commission;
}
