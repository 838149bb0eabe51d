/*
 * Holds one coupon-group order: its id, order number, amount, creation time and pay status, plus a
 * list of description tips.
 */
package com.daltaro.guoling.bean.coupon;

import java.util.ArrayList;
import java.util.List;

// 券组支付订单信息
public class CouponShopOrder {
    public int id;
    //    订单号
    public String order_number;
    //    金额,元为单位
    public String total_amount;
    public String create_time;
    public int pay_status;//充值按钮状态  int类型 1 可以购买   2 已购买
    /**
     * Starts as an empty list, so it is not null unless something assigns null to it.
     */
    public List<CouponShopMsg> des=new ArrayList<>();


}
