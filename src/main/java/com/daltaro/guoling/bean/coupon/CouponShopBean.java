package com.daltaro.guoling.bean.coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon group as delivered to the shop page. Money and times are kept as strings exactly as
 * received, so they are parsed where they are used.
 */
public class CouponShopBean {
    public int id;
//    golang string
//    description: 券组名称
//    example: 满减券
    public String name;
//    items:
//    des:
//    description: 券组描述
    public List<CouponShopMsg> des=new ArrayList<>();
//    status:
//    type: int
//    description: 券组状态
    public int status;
//    start_time:
//    type: string
//    description: 券组生效时间
//    end_time:
//    type: string
//    description: 卷组过期时间
    public String start_time;
    /**
     * start_time and end_time bound when the group is in effect. Both are plain strings, so any
     * comparison must parse them first.
     */
    public String end_time;
    public String create_time;
    public String update_time;
//    recharge_amount:
//    description: 充值金额, 单位 元
    public String recharge_amount;//多少钱
    public int pay_status;//充值按钮状态  int类型 1 可以购买   2 已购买
    //    coupon_info:
//    type: object
//    description: 券组信息
    public List<CouponShopItem> coupon_info=new ArrayList<>();
}
