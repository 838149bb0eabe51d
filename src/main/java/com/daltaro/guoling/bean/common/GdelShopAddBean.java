/*
 * Pairs a GoodsDetail with an AccountItem. The two-argument constructor stores both references as
 * given, and the empty one leaves both null.
 */
package com.daltaro.guoling.bean.common;

import com.daltaro.guoling.bean.home_bean.GoodsDetail;
import com.daltaro.guoling.bean.min_bean.AccountItem;

public class GdelShopAddBean {

    public GoodsDetail goodsDetail;
    public AccountItem accountItem;

    public GdelShopAddBean(GoodsDetail goodsDetail, AccountItem accountItem) {
        this.goodsDetail = goodsDetail;
        this.accountItem = accountItem;
    }

    public GdelShopAddBean() {
    }
}
