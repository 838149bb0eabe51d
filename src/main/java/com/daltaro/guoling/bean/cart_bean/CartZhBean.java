/*
 * Serializable holder for one gift entry's name, price and number, with price and number kept as
 * text.
 */
package com.daltaro.guoling.bean.cart_bean;

import java.io.Serializable;

public class CartZhBean extends BaseBean implements Serializable {

	public String price;

	public String number;

	public String name;
}
