/*
 * One row with commission, time and mark as strings, plus an int status.
 */
package com.daltaro.guoling.bean.ywy;

//右边列表
public class AsseRightList {

    public String commission;
    public String create_time;
    public String mark;
    public int status;
}
