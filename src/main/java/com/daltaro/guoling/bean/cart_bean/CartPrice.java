/*
 * Accumulates three cart price totals in public double fields that start at zero, and formats
 * price and couPrice as text through CommonUtils.formatNumber.
 */
package com.daltaro.guoling.bean.cart_bean;

import com.daltaro.guoling.tools.CommonUtils;

public class CartPrice {


	
	public CartPrice(){
		price = 0;
		couPrice = 0;
		noCouPrice = 0;
	}
	
	public double price;
	public double couPrice;
	public double noCouPrice;
	
	public String getCouPrice() {
		return CommonUtils.formatNumber(couPrice);
	}

	public String getPrice() {
		return CommonUtils.formatNumber(price);
	}

}
