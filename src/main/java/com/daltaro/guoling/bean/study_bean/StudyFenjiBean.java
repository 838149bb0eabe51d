package com.daltaro.guoling.bean.study_bean;

import java.io.Serializable;

/**
 * Serializable record for one item under a course, linked by course_id. It holds lecturer name,
 * description and avatar, a video, a description and timestamps. It also has an isCheck flag that
 * is false until set.
 */
public class StudyFenjiBean implements Serializable {

    public int id;
    public int course_id;
    public String name;
    public String lecturer;
    public String lecturer_description;
    public String avatar;
    public String video;
    public String create_time;
    public String update_time;
    public int sort;
    public int status;

    public String description;
    public boolean isCheck;
}
