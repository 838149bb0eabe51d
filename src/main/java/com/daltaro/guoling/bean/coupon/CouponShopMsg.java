package com.daltaro.guoling.bean.coupon;

//券组信息代码块
public class CouponShopMsg {
//    golang string
//    description: 券组描述信息
//    example: 满减券
    public String tips;

}
