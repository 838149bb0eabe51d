package com.daltaro.guoling.bean.user_bean;

import java.io.Serializable;

/**
 * Serializable holder for a single default image setting for goods.
 */
public class ConfigBean implements Serializable {
    public  String goods_default_imageurl;//商品默认图片

}
