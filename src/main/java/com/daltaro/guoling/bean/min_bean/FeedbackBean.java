/*
 * Serializable feedback record with content, contact mobile, type, ImageItem pictures, create
 * time, and the reply with its time. Every field is public and has a getter, but read is the only
 * field with a setter. Marking an item read therefore goes through setRead or writes the field
 * directly.
 */
package com.daltaro.guoling.bean.min_bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackBean implements Serializable {
    public String content;
    public String createTime;
    public int id;
    public String mobile;
    public List<ImageItem> picture;
    public int read;
    public String reply;
    public String replyTime;
    public int type;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public List<ImageItem> getPicture() {
        return picture;
    }

    public int getRead() {
        return read;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public int getType() {
        return type;
    }

    /**
     * Only setter in the class; the other fields change only through direct field access.
     */
    public void setRead(int read) {
        this.read = read;
    }
}
