/*
 * Plain data with an id, a name, a remark, and start and end times as strings.
 */
package com.daltaro.guoling.bean.vip_bean;

public class VipktingBean {

    public String name;
    public String remark;
    public String start_time;
    public int id;
    public String end_time;
}
