package com.daltaro.guoling.bean.study_bean;

import java.io.Serializable;

/**
 * Serializable record for one item under a course, linked by course_id. It holds lecturer details,
 * cover, avatar, video, description, timestamps, sort order and status, with no selection flag.
 */
public class StudyPayBean implements Serializable {

    public int id;
    public int course_id;
    public String name;
    public String lecturer;
    public String cover;
    public String avatar;
    public String lecturer_description;
    public String video;
    public String description;
    public String create_time;
    public String update_time;
    public int sort;
    public int status;

}
