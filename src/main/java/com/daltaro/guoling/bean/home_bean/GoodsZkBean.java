/*
 * Serializable holder of a single double discount, which reads 0.0 until set.
 */
package com.daltaro.guoling.bean.home_bean;

import java.io.Serializable;

public class GoodsZkBean implements Serializable {
    public double discount;

}
