/*
 * Pairs a title and an int image value with a QBadgeView instance and a count; the three-argument
 * constructor leaves number at 0, so callers set it separately.
 */
package com.daltaro.guoling.bean.min_bean;

import com.lornelio.xbase.badge.QBadgeView;

public class MinTopBean {
    public String title;
    public int imgName;
    public int number;
    public QBadgeView qBadgeView;

    public MinTopBean(String title, int imgName, QBadgeView qBadgeView) {
        this.title = title;
        this.imgName = imgName;
        this.qBadgeView = qBadgeView;
    }

    public MinTopBean( ) {

    }
}
