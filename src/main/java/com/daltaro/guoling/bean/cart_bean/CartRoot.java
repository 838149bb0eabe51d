/*
 * Top-level cart data: the coupon, the list of CartItem baskets, and the rebate information with
 * its message.
 */
package com.daltaro.guoling.bean.cart_bean;

import com.daltaro.guoling.bean.fanli_bean.FanliRebateInfo;

import java.util.List;

public class CartRoot {

	public String rebateMessage;//满返提示文字
	public CartCoupon coupon;
	public List<CartItem> list;
	public FanliRebateInfo rebateInfo;//满返信息
}
