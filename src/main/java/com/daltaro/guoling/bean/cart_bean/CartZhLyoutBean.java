/*
 * Describes a gift pool with two integer status flags, a threshold kept as text, and its entries
 * as CartZhInfoBean items.
 */
package com.daltaro.guoling.bean.cart_bean;

import java.io.Serializable;
import java.util.List;

public class CartZhLyoutBean extends BaseBean implements Serializable {

	public int poolStatus;
	
	public int openStatus;

	public String threshold;

	public List<CartZhInfoBean> poolInfo;
}
