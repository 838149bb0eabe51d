/*
 * Goods row whose image and prices may arrive in different fields. getImg, getPrice and getYPrice
 * each return the first non-empty candidate and fall back to a fixed value.
 */
package com.daltaro.guoling.bean.home_bean;

import android.text.TextUtils;

import com.daltaro.guoling.bean.goods.Goods;

import java.util.List;

public class HomeXGoods {

    public String retailPrice;
    public String crossed_price;
    public String sellingPrice;

    public int id;

    public List<Goods.Img> list;
    public String picture;
    public String pic;
    public String name;
    public double total;
    public double quantity;
    public String specification;
    public String price;

    //组合优惠
    public String remark;
    public double diff_price;
    public List<Goods> items;

    /**
     * Checks pic, then picture, then the first Img thumbnail. For example, an empty pic and a
     * picture of "a.png" yields "a.png". With nothing set it returns an empty string, not null.
     */
    public String getImg() {

        if (!TextUtils.isEmpty(pic)) {
            return pic;
        }
        if (!TextUtils.isEmpty(picture)) {
            return picture;
        }
        if (list != null && list.size() > 0) {
            return list.get(0).getThumbnail();
        }
        return "";

    }

    /**
     * price wins over sellingPrice. When both are null or empty it returns "0", so the result is
     * never null or empty.
     */
    public String getPrice() {

        if (!TextUtils.isEmpty(price)) {
            return price;
        } else {
            if (!TextUtils.isEmpty(sellingPrice)) {
                return sellingPrice;
            }else {
                return "0";
            }

        }

    }

    public String create_time;
    public String after_discount_gift_price;

    /**
     * Uses the same fallback as getPrice, checking crossed_price first, then retailPrice, then
     * "0".
     */
    public String getYPrice() {

        if (!TextUtils.isEmpty(crossed_price)) {
            return crossed_price;
        } else {
            if (!TextUtils.isEmpty(retailPrice)) {
                return retailPrice;
            }else {
                return "0";
            }

        }
    }

    /**
     * Starts true, unlike GoodsAdd, where the same flag defaults to false.
     */
    public boolean priceEnable = true;

}
