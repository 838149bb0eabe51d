package com.daltaro.guoling.bean.user_bean;

/**
 * Empty class with no fields or methods, usable only as a type.
 */
public class ClientBean {

}
