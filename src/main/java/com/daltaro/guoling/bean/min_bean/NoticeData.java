/*
 * Holds one notice record as public fields, with read-only getters for most of them. read is the
 * only field with a setter, so code can mark a notice as read on the same object it got back.
 * activityStatus and displayLabel have no getter and are reached only as public fields. Being
 * Serializable, an instance can be passed whole wherever Java serialization is used.
 */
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
    /**
     * Plain int with no range check here; setRead stores whatever value it is given.
     */
    public int read;
    public String picture;
    public int displayLabel;
    public int readType;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUrl() {
        return url;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public int getRead() {
        return read;
    }

    public String getPicture() {
        return picture;
    }

    public int getReadType() {
        return readType;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
