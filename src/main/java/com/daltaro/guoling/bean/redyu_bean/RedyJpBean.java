package com.daltaro.guoling.bean.redyu_bean;

/**
 * Plain record of one prize: name, type, image, get time and description.
 */
public class RedyJpBean {
    public String name;
    public int type;
    public String img;
    public String get_time;
    public String sys_des;

}
