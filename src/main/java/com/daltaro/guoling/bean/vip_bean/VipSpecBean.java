/*
 * Goods plus an isCheck flag that marks this item as checked.
 */
package com.daltaro.guoling.bean.vip_bean;

import com.daltaro.guoling.bean.goods.Goods;

public class VipSpecBean extends Goods {
    public boolean isCheck;
}
