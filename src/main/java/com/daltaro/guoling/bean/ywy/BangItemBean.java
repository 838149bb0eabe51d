/*
 * Serializable ranking item; rank_data starts non-null, and the one-argument constructor sets only
 * name, leaving the amounts null.
 */
package com.daltaro.guoling.bean.ywy;

import java.io.Serializable;

public class BangItemBean implements Serializable {

    public BangRankBean rank_data = new BangRankBean();
    public String order_amount;
    public String goods_name;
    public String name;
    public String amount;


    public BangItemBean(String name){
        this.name = name;
    }

    public BangItemBean() {
    }
}
