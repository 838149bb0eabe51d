/*
 * Pairs an int image value with a HomeBanner gallery list; the only constructor requires both, so
 * there is no no-argument form.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class ChGalleryBean {
    public int nameImg;
    public List<HomeBanner> galleryList;

    public ChGalleryBean(int nameImg, List<HomeBanner> galleryList) {
        this.nameImg = nameImg;
        this.galleryList = galleryList;
    }
}
