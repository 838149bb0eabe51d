/*
 * Gathers the home page data: lists of banners, navigation and entries, plus the sale, group
 * purchase, brand and coupon sections, each null until filled. Two methods derive values from
 * these fields: getApp_entry_num substitutes a default count, and getListTj filters the
 * promotional list.
 */
package com.daltaro.guoling.bean.home_bean;

import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.bean.common.HomeNav;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class NewHomeItem {


    public List<HomeBanner> appTopNotice;
    public List<HomeBanner> banner;
    public List<HomeBanner> indexTopApp;
    public List<HomeBanner> indexTopAppRight;
    public List<HomeBanner> recommendPic;

    public List<HomeBanner> index_content;
    public List<HomeBanner> index_under_item;

    public List<HomeNav> app_top_menu;
    public List<HomeEntry> app_entry;
    /**
     * A stored 0 counts as unset, so the getter can never return 0.
     */
    public int app_entry_num;

    public List<HomeBanner> mainpushmiddle;
    public List<HomeBanner> mainpushappA;
    public List<HomeBanner> mainpushappB;
    public List<HomeBanner> mainpushappC;
    public List<HomeBanner> mainpushappD;
    public List<HomeBanner> mainpushappE;


    // defaults to 4 entries when the server sends none
    public int getApp_entry_num() {
        if (app_entry_num == 0) {
            return 4;
        }
        return app_entry_num;
    }

    public List<HomeBanner> customize;

    //社区数据
    public List<MqrqussList> Broadcast;

    public List<OtherPosition> otherPosition;
    public List<HomeBanner> appBottomMenu;

    public IndexFlashSale index_flash_sale;
    public List<PtBean> groupPurchase;
    public BrandBean brand;
    public List<HomeItem> coupon;
    public List<HomeBanner> middle_diy;
    public List<HomeBanner> promotional;

    /**
     * Defaults to false until set.
     */
    public boolean show_service;

    /**
     * Builds a new list on each call. It copies every promotional banner only when ListUtils
     * reports that neither promotional nor the first banner's list is empty; otherwise it returns
     * an empty list. For example, [A, B] where A.list has 2 goods gives [A, B] even if B.list is
     * empty, while an empty A.list gives [].
     */
    public List<HomeBanner> getListTj() {
        List<HomeBanner> banners = new ArrayList<>();
        if (!ListUtils.isEmpty(promotional)) {
            if (!ListUtils.isEmpty(promotional.get(0).list)) {
                banners.addAll(promotional);
            }
        }
        return banners;
    }

}
