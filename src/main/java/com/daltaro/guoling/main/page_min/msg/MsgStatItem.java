/*
 * Plain serializable holder, with getters and setters, for one message kind's unread count and
 * latest title.
 */
package com.daltaro.guoling.main.page_min.msg;

import java.io.Serializable;

/**
 * One message kind in the unread summary: how many are unread and the latest title.
 */
public class MsgStatItem implements Serializable {
    private int number;
    private String title;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
