/*
 * Carries one item's submission: the qualification id, its picture strings, a number and a date
 * string.
 */
package com.daltaro.guoling.bean.min_bean.qual_new;

import java.util.List;

/**
 * 单个item
 */
public class QualSanPost {
    public int user_qualification_id;
    public List<String> picture;
    public String number;
    public String dateTime;

    /**
     * Stores the given list reference directly, so later changes to that list show up in this
     * object.
     */
    public QualSanPost(int user_qualification_id, List<String> picture, String number, String dateTime) {
        this.user_qualification_id = user_qualification_id;
        this.picture = picture;
        this.number = number;
        this.dateTime = dateTime;
    }
    /**
     * Leaves the id at 0 and the other fields null.
     */
    public QualSanPost() {
    }
}
