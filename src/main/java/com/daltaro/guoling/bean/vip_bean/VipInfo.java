/*
 * Plain data for a user's member status, end time, text and three money amounts held as doubles.
 */
package com.daltaro.guoling.bean.vip_bean;

public class VipInfo {

    public boolean is_vip;
    public String effective_end_time;
    public String text;
    public double member_money;
    public double order_money;
    public double buy_member_money;
    public String user_name;
}
