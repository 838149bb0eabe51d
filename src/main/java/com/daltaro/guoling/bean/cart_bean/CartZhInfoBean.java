/*
 * Serializable holder for one gift pool entry, with its goods id, counts, prices, picture,
 * specification, discount and combination ids; CartZhLyoutBean lists these in poolInfo.
 */
package com.daltaro.guoling.bean.cart_bean;

import java.io.Serializable;

public class CartZhInfoBean extends BaseBean implements Serializable {

	public int goodsId;
	
	public int quantity;
	
	public String name;
	
	public double giftPrice;
	
	public String picture;
	
	public int discountType;

	public int select;
	
	public String specification;
	
	public int number;
	
	public int discountId;
	
	public int combinationId;
	
	public double sellingPrice;
}
