package com.daltaro.guoling.bean.min_bean;

import java.io.Serializable;

/**
 * 通知公告
 */
public class NoticeData implements Serializable {

    public int id;
    public int type;
    public int targetType;
    public String title;
    public String content;
    public String startTime;
    public String endTime;
    public String url;
    public String activityStatus;
    public String creatTime;
    public int read;
    public String picture;
    public int displayLabel;
    public int readType;
}
