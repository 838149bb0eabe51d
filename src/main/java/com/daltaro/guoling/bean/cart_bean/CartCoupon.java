/*
 * Cart coupon and amount totals. All amounts default to 0.0 and msg to null until assigned.
 */
package com.daltaro.guoling.bean.cart_bean;

public class CartCoupon {
    /**
     * 当前可用优惠卷价格
     */
    public double couponAmount = 0.0;
    public double unCouponAmount = 0.0;
    public double totalAmount = 0.0;
    public double freightGapAmount = 0.0;
    public String msg;

}
