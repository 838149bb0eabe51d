/*
 * Pairs a title string with an int image value; the no-arg constructor leaves title null and
 * imgName 0.
 */
package com.daltaro.guoling.bean.min_bean;

public class MinCenBean {
    public String title;
    public int imgName;

    public MinCenBean(String title, int imgName) {
        this.title = title;
        this.imgName = imgName;
    }

    public MinCenBean() {

    }
}
