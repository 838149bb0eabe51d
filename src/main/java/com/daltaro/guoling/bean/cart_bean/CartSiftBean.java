/*
 * Describes one cart filter option and decides, from its goodsLabel and an item's tag, whether a
 * CartItem passes that filter. In every item check, a goodsLabel of 0 lets the item pass. An
 * exception, such as a null item or tag, also lets the item pass.
 */
package com.daltaro.guoling.bean.cart_bean;

import java.io.Serializable;

public class CartSiftBean implements Serializable {

	
	
	public boolean isClick;
	
	public String name;
	
	/**
	 * Initialised so the keyword is non-null before any value is assigned.
	 */
	public String keyword="";
	
	public int goodsLabel;
	
	public boolean isZhibo(){
		try {
			if (goodsLabel == 36) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	
	/**
	 * Label 18 matches only when the item's tag equals "组合购" exactly. A null tag throws inside the
	 * try, and the catch returns true.
	 */
	public boolean isZuhe(CartItem item){
		try {
			if (goodsLabel == 0) {
				return true;
			}

			if (goodsLabel == 18 && item.getTag().equals("组合购")) {
				return true;
			}

		} catch (Exception e) {
			return true;
		}
		return false;
	}
	
	/**
	 * Label 22 matches only when the tag equals "组合满赠". As in isZuhe, a null item or tag ends in
	 * the catch and passes.
	 */
	public boolean isZuhemanz(CartItem item){
		try {
			if (goodsLabel == 0) {
				return true;
			}
			
			if (goodsLabel == 22 && item.getTag().equals("组合满赠")) {
				return true;
			}
			
		} catch (Exception e) {
			return true;
		}
		return false;
	}
	
	/**
	 * This check does not test goodsLabel beyond 0: any other label passes every item except those
	 * tagged "秒杀", "组合包" or "组合满赠". Example: label 18 with tag "组合购" passes. A null tag makes
	 * equals throw, and the empty catch falls through to true.
	 */
	public boolean isXiaoyan(CartItem item){
		try {
			
			if (goodsLabel == 0) {
				return true;
			}
			
			if (item.getTag().equals("秒杀")) {
				return false;
			}
			
			if (item.getTag().equals("组合包")) {
				return false;
			}
			
			if (item.getTag().equals("组合满赠")) {
				return false;
			}
			
		} catch (Exception e) {
		}
		
		return true;
	}
	
	/**
	 * Label 36 matches only items tagged "秒杀"; any other non-zero label rejects every item with a
	 * non-null tag.
	 */
	public boolean isMiaosha(CartItem item){
		try {
			if (goodsLabel == 0) {
				return true;
			}
			
			if (goodsLabel == 36 && item.getTag().equals("秒杀")) {
				return true;
			}
			
		} catch (Exception e) {
			return true;
		}
		
		return false;
	}
}
