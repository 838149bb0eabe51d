package com.daltaro.guoling.bean.study_bean;

import java.io.Serializable;

/**
 * Serializable record of one course entry: category id and name, cover, type, start and end times,
 * timestamps, sort order and status.
 */
public class StudyBean implements Serializable {

    public int id;
    public String name;
    public int category_id;
    public String category_name;
    public String cover;
    public int type;
    public String start_time;
    public String end_time;
    public String create_time;
    public String update_time;
    public int sort;
    public int status;

}
