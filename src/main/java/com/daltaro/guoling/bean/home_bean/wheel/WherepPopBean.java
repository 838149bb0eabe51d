/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.daltaro.guoling.bean.home_bean.wheel;

public class WherepPopBean {
}
