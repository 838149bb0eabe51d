/*
 * Declares an empty type with no fields or methods.
 */
package com.daltaro.guoling.bean.mod_bean;

public class JoinTopBean {

}
