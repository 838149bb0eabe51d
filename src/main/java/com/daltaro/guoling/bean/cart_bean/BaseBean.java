/*
 * Serializable base type with no members, used as the payload slot BaseCartBean.baseBean.
 */
package com.daltaro.guoling.bean.cart_bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
