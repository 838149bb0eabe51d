/*
 * A serializable holder for one gallery slide, built empty or with all four values at once through
 * the second constructor, then read and changed through plain getters and setters.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * One slide of the goods gallery: type 1 video (url, cover image), 2 image.
 */
public class GoodsMedia implements Serializable {
    private int type;
    private String title;
    private String url;
    private String cover;

    public GoodsMedia() {
    }

    /**
     * The arguments go straight into the fields in the order type, title, url, cover, with no
     * checks, so a null url or cover is kept as null.
     */
    public GoodsMedia(int type, String title, String url, String cover) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
