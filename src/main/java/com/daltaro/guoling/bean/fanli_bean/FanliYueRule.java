/*
 * Holds one rule record: a name, a limit and a point kept as strings, a start and end time, a
 * status and timestamps.
 */
package com.daltaro.guoling.bean.fanli_bean;

public class FanliYueRule {
    public int id;
    public String name;
    public String limit_money;
    public String point;
    public String start_time;
    public String end_time;
    public int status ;//状态，1启用 2停用
    public String create_time;
    public String update_time;
}
