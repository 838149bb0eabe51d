/*
 * Wraps a picked LocalMedia with an int state, an int type and an upload path string. These change
 * only through setters, apart from the public localMedia field.
 */
package com.daltaro.guoling.bean.common;

import com.luck.picture.lib.entity.LocalMedia;

public class ChoiceMedia {

    /**
     * Explicitly 0, the same as the int default. type has no initializer and also starts at 0.
     */
    private int state = 0;
    private int type;
    /**
     * Public as well as exposed through a getter and setter, so it can be replaced either way.
     */
    public LocalMedia localMedia;
    //视频或图片的上传地址
    private String upPath = "";

    public ChoiceMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public LocalMedia getLocalMedia() {
        return localMedia;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getUpPath() {
        return upPath;
    }

    public void setLocalMedia(LocalMedia localMedia) {
        this.localMedia = localMedia;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpPath(String upPath) {
        this.upPath = upPath;
    }
}
