/*
 * Extends Goods with extra detail values, all kept private. Each is reached through a getter and a
 * setter that read or write the field directly, with no checks and no copies. The double prices
 * read 0.0 until they are set, while cover, video, the lists and the nested beans stay null.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.bean.goods.GoodsDetailDesc;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GoodsDetail extends Goods implements Serializable {

    private String cover;
    private String mly;
    private String video;
    private double marketPrice;
    private double hg_price;//核高能
    private double networkPrice;//网兑
    private double healthCarePrice;
    /**
     * Typed with the Img class nested in Goods. The getter and setter name it as plain Img through
     * the inherited member type.
     */
    private List<Goods.Img> pictures;
    private FullListBean full_combination_info;//满减信息
    /**
     * desc keeps each entry as a raw string-to-string map, while desc_r holds typed
     * GoodsDetailDesc objects; the class keeps the two fields independent.
     */
    private List<Map<String, String>> desc;
    /**
     * Null unless set, so callers reading getGroup_purchase must handle null.
     */
    private GoodsDelPurch group_purchase;
    private List<GoodsDetailDesc> desc_r;

    public String getCover() {
        return cover;
    }

    public List<Map<String, String>> getDesc() {
        return desc;
    }

    public List<GoodsDetailDesc> getDesc_r() {
        return desc_r;
    }

    /**
     * Returns the same FullListBean object held in the field, so changes made through it show in
     * this object.
     */
    public FullListBean getFull_combination_info() {
        return full_combination_info;
    }

    public GoodsDelPurch getGroup_purchase() {
        return group_purchase;
    }

    /**
     * Reads 0.0 until set, the default for a double, so an absent value looks like a zero price.
     */
    public double getHealthCarePrice() {
        return healthCarePrice;
    }

    //核高能价
    public double getHg_price() {
        return hg_price;
    }

    //市场价
    public double getMarketPrice() {
        return marketPrice;
    }

    public String getMly() {
        return mly;
    }

    //网兑
    public double getNetworkPrice() {
        return networkPrice;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<Img> getPictures() {
        return pictures;
    }

    public String getVideo() {
        return video;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen here.
     */
    public void setDesc(List<Map<String, String>> desc) {
        this.desc = desc;
    }

    public void setDesc_r(List<GoodsDetailDesc> desc_r) {
        this.desc_r = desc_r;
    }

    public void setFull_combination_info(FullListBean full_combination_info) {
        this.full_combination_info = full_combination_info;
    }

    public void setGroup_purchase(GoodsDelPurch group_purchase) {
        this.group_purchase = group_purchase;
    }

    public void setHealthCarePrice(double healthCarePrice) {
        this.healthCarePrice = healthCarePrice;
    }

    public void setHg_price(double hg_price) {
        this.hg_price = hg_price;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setMly(String mly) {
        this.mly = mly;
    }

    public void setNetworkPrice(double networkPrice) {
        this.networkPrice = networkPrice;
    }

    public void setPictures(List<Img> pictures) {
        this.pictures = pictures;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
