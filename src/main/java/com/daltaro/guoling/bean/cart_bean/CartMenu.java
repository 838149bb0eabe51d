/*
 * Carries one public boolean flag, isBanji, which starts out false.
 */
package com.daltaro.guoling.bean.cart_bean;

public class CartMenu {

        public boolean isBanji = false;
}
