/*
 * Describes an image slot by a type flag and a path. The boolean and no-arg constructors set
 * imgPath to an empty string, while the String constructor stores the given path as is, including
 * null.
 */
package com.daltaro.guoling.bean.mod_bean;

public class UpImgsBean {
    public boolean type;
    public String imgPath;

    public UpImgsBean(boolean type) {
        imgPath = "";
        this.type = type;
    }

    public UpImgsBean(String imgPath) {
        this.type = false;
        this.imgPath = imgPath;
    }

    public UpImgsBean() {
        type = false;
        imgPath = "";
    }
}
