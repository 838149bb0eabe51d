package com.daltaro.guoling.bean.redp_bean;

/**
 * Plain data for one packet entry: amount, id, name, points, sort order, status, and start, end,
 * delete and creation times as strings.
 */
public class ReadPckBean {
    public String amount;
    public int id;
    public String name;
    public int points;
    public int sort;
    public String status;
    public String start_time;
    public String end_time;
    public String del_time;
    public String create_time;

}
