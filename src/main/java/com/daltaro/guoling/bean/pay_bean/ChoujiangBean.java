/*
 * Two public fields; pan_no is an int with no checks here.
 */
package com.daltaro.guoling.bean.pay_bean;

import java.io.Serializable;

/**
 * Lucky draw status: the entry image.
 */
public class ChoujiangBean implements Serializable {
    public String img;
    public int pan_no;
}
