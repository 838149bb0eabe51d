package com.daltaro.guoling.bean.redyu_bean;

import java.io.Serializable;

/**
 * Serializable record of one award entry in a round: ids, type, number, sort order, status, award
 * value, draw id, image, name and timestamps.
 */
public class RedyuBean implements Serializable {

    public int id;
    public int type;
    public int number;
    public int sort;
    public String create_time;
    public String update_time;
    public int status;
    public int award;
    public int draw_id;
    public String img;
    public String name;
}
