/*
 * Holds a single string field, buy_after_imageurl, which is null until set.
 */
package com.daltaro.guoling.bean.mod_bean;

public class GdelConfigBean {
    public String buy_after_imageurl;
    //购买完成后弹出图片
}
