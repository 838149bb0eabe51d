/*
 * Declares no fields or methods, so each instance holds no data.
 */
package com.daltaro.guoling.bean.home_bean;

public class HomeCommList {

}
