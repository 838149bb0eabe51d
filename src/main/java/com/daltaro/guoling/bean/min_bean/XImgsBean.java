/*
 * Describes one image slot, either a marker slot chosen by type or an image path flagged as local
 * or remote.
 */
package com.daltaro.guoling.bean.min_bean;

public class XImgsBean {
    public boolean type;
    public String imgPath;
    public boolean isLocal;
    /**
     * Starts true in all three constructors because of this field initializer.
     */
    public boolean isShowClear=true;

    public XImgsBean(boolean type) {
        this.type = type;
    }

    public XImgsBean() {
        type = false;
    }

    /**
     * A path not starting with "http" is marked local, and "https" counts as remote too; a null
     * path throws NullPointerException at startsWith.
     */
    public XImgsBean(String imgPath) {
        this.imgPath = imgPath;
        type = false;
        this.isLocal = !imgPath.startsWith("http");
    }


}
