/*
 * Button entry of a title and an int image resource; the no-argument constructor leaves title null
 * and imgName 0.
 */
package com.daltaro.guoling.bean.min_bean;

public class MinButBean {
    public int imgName;
    public String title;

    public MinButBean(String title, int img) {
        this.title = title;
        this.imgName = img;
    }

    public MinButBean() {
    }
}
