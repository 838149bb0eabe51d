package com.daltaro.guoling.bean.study_bean;

/**
 * Tab entry with id, name, icon and timestamps, plus an isCheck flag that starts false.
 */
public class StudyTabBean {

    public int id;
    public String name;
    public String icon;
    public String create_time;
    public String update_time;

    public boolean isCheck;

    public StudyTabBean() {
    }
}
