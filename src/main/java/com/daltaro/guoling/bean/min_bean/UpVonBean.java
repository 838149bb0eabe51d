/*
 * Holds an uploaded record's ids, remarks, image URL and two time strings, kept as text rather
 * than parsed dates.
 */
package com.daltaro.guoling.bean.min_bean;

public class UpVonBean {

    public int id;
    public int user_id;
    public int order_id;
    public String remarks;
    public String img_url;
    public String update_time;
    public String create_time;
}
